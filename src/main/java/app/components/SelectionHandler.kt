package app.components

/** What a select-all checkbox does with its new state. */
typealias SelectionHandler = (Boolean) -> Unit
