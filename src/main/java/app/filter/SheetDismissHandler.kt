package app.filter

/**
 * What closing UiHelpers.ShowMainOptionsMenu (the folder-scan media type sheet) does:
 * FolderTypeToggleHandler type 0, which saves the selected types when the sheet was closed by its
 * button and hides the sheet.
 */
typealias SheetDismissHandler = FolderTypeToggleHandler
