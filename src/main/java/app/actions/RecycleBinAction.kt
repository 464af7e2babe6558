package app.actions

/** What the recycle bin tells its caller when it is left (app.settings.ui.AppRouteLambda: kind 2 reloads and resets the bin). */
typealias RecycleBinAction = app.settings.ui.AppRouteLambda
