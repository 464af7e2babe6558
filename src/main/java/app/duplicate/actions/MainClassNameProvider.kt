/*
 * Returns `mainClass.group` for every kind and ignores the argument, so `kind` never changes the
 * result.
 */
package app.duplicate.actions

import app.item.MainClass

class MainClassNameProvider(
    val mainClass: MainClass,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The argument, usually an item index, is never read, so any value, null included, gives the
     * same group.
     */
    override fun invoke(index: Any?): Any? {
        return when (kind) {
            0 -> {
                mainClass.group
            }

            1 -> {
                mainClass.group
            }

            2 -> {
                mainClass.group
            }

            3 -> {
                mainClass.group
            }

            4 -> {
                mainClass.group
            }

            5 -> {
                mainClass.group
            }

            else -> {
                mainClass.group
            }
        }
    }

}
