package app.handlers

/** The folder picker's list content (app.details.FolderListContent) under the name the picker imports. */
typealias FolderListContent = app.details.FolderListContent
