package app.filter




/** A tap on an exclude-type row with a switch: the same toggle as [OptionRowClick]. */
typealias ItemClickHandler = OptionRowClick

/** The switch change of an exclude-type row: the same toggle as [OptionCheckedChange]. */
typealias SelectableItem = OptionCheckedChange
