package app.comparator

/** The result lists' size orders (app.sort.GroupComparator) under the name the thumbnail scan imports. */
typealias GroupComparator = app.sort.GroupComparator
