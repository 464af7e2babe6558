/*
 * Computes lazy-grid keys from a group's contents and accepts only kind 14.
 */
package navigation

import app.item.MainClass

/**
 * The key of a result group in a lazy grid ([kind] 14 is the duplicate-video grid): its list type
 * and the path of its first file, stable while the group is shown, with the index for empty groups.
 */
class ItemKeyProvider(private val kind: Int) : (Int, MainClass) -> Any {
    override fun invoke(index: Int, group: MainClass): Any {
        check(kind == 14) { "unknown key provider $kind" }
        // An empty group at index 3 gets the list type, '#' and 3. A filled group gets the type,
        // ':' and its first file's path.
        val first = group.list.firstOrNull() ?: return "${group.listType}#$index"
        return "${group.listType}:${first.path}"
    }
}
