package items

/** What the limit sheet reports the chosen limit to: called with the sheet's (count, size, mode) triple. */
typealias ItemCallback = (Any?) -> Any?
