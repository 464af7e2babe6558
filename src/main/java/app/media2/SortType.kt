package app.media2

/** The result groups' sort key (SelectionLimitType: COUNT, SIZE) under the name the sort dialogs use. */
typealias SortType = SelectionLimitType
