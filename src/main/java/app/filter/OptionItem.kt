package app.filter

/** One choice of an options dialog: its [index] among the choices and the [label] shown. */
class OptionItem(@JvmField val index: Int, @JvmField val label: String)
