package app.screens

/** The answer of a trash-screen confirmation: true confirms (restore / delete), false cancels. */
interface TrashActionLambda : (Boolean) -> Unit
