package model

/**
 * A result group (app.item.MainClass) under the name the video screen uses for the group whose
 * file is previewed; ListType("ListTypeGroupByDocs") is an empty group of that list type.
 */
typealias ListType = app.item.MainClass
