package app.sheets

/** What a sort sheet does with the chosen order. */
typealias SheetOpen = (Any?) -> Unit
