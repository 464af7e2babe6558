package app.details

/** The select-all checkbox of a top bar: [SelectAllToggle] under the name the app bar builds it by. */
typealias CheckedChangeAction = SelectAllToggle
