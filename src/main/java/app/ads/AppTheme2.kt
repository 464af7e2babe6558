package app.ads

/** The theme holder (app.theme.AppTheme2) under the name NativeAdSection uses without an import. */
typealias AppTheme2 = app.theme.AppTheme2
