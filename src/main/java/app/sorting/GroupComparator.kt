package app.sorting

/** The result lists' size orders (app.sort.GroupComparator) under the name the scan completion imports. */
typealias GroupComparator = app.sort.GroupComparator
