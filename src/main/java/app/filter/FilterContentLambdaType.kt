package app.filter

/**
 * The exclude-types sheet's result callback (what [FilterContentLambda]'s first form builds, for
 * Java callers too): true saves the choice, false only closes the sheet.
 */
interface FilterContentLambda : (Boolean) -> Unit
