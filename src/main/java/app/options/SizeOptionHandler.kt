package app.options

/** What the file-size sheet does when closed: true saves the chosen size, false only closes. */
typealias SizeOptionHandler = (Boolean) -> Unit
