package app.screens

/** The scheme's text colour under R8's name for that field (the sixth of the scheme's colours). */
val app.theme.AppTheme.f: Long
    get() = text
