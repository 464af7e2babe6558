package app.launcher

/** The activity-result launcher (app.permission.PermissionLauncher) under another name the code imports. */
typealias PermissionLauncher = app.permission.PermissionLauncher
