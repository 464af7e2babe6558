package model

/** The key a result list is limited or sorted by (app.media2.SelectionLimitType: COUNT, SIZE). */
typealias SortMode = app.media2.SelectionLimitType
