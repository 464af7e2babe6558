package app.filter

/**
 * Click on one type of an exclude-types category ([MultiTargetAction]): adds the index to the set
 * of excluded type indices the selection holds, or removes it; excluding every type is refused
 * with a toast (keep_one_option), so each category keeps at least one type to scan.
 */
typealias OptionRowClick = MultiTargetAction

/** Checkbox change of one type of an exclude-types category: the same toggle ([MultiTargetBooleanAction]). */
typealias OptionCheckedChange = MultiTargetBooleanAction
