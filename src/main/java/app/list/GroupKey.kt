package app.list

import app.item.MainClass

/**
 * The lazy-list key of a group's item: the group's list type and number plus the group object's
 * identity, so equal numbers in different lists stay apart. A String, as lazy-list keys must be
 * storable in a Bundle. [kind] tells the call sites apart.
 */
fun GroupKey(group: MainClass, kind: Int): String =
    group.listType + "#" + group.group + "#" + System.identityHashCode(group)
