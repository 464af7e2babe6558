package model

/** The result list a sorting sheet works on, named by its list type (e.g. "ListTypeGroupByThumbs"). */
data class ListItemInfo(val listType: String)
