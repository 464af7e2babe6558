package app.filter

/**
 * A button of the exclude-types sheet ([BoolCallbackAction]): kind 0 is the left button (close
 * without saving, callbacks(false)), any other kind the right one (save the choice and close,
 * callbacks(true)).
 */
typealias FilterButtonAction = BoolCallbackAction
