package app.item

/** A duplicate group picked for deletion: MainClass under the name the scan connection uses. */
typealias CheckedItem = MainClass
