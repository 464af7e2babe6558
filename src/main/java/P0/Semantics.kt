/*
 * Gives Compose's semantics types, keys and modifier short names so other code can read and set
 * accessibility semantics. Role values convert to and from small integers through one shared list.
 * A node's configuration is reached through c and queried with g, using the action and property
 * keys held in h_2 and p_2. The file-level suppression lets the non-public members used here, such
 * as ContentType, resolve.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package P0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose UI's semantics Role. */
typealias f_2 = Role

/** The Role with the given library value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
fun f_2(value: Number): Role = ROLES[value.toInt()]

/**
 * The order is the contract: f_2 reads by position and Role.a gives the position back, so f_2(3)
 * is RadioButton and RadioButton.a is 3. Reordering or inserting an entry changes every stored
 * number. A Role not in the list gives -1 from a, and an index outside 0 to 6 makes f_2 throw. f_2
 * truncates a fractional value first, so 2.9 selects Switch.
 */
private val ROLES = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

/** The Role's library value (its index in the list above). */
val Role.a: Int get() = ROLES.indexOf(this)

/** Compose UI's SemanticsNode. */
typealias i_2 = SemanticsNode

/** SemanticsNode.config. */
val SemanticsNode.c: SemanticsConfiguration get() = config

/** SemanticsConfiguration.getOrElseNullable(key) { null }: the key's value, or null. */
fun <T> SemanticsConfiguration.g(key: SemanticsPropertyKey<T>): T? = getOrElseNullable(key) { null }

/** Compose UI's SemanticsPropertyKey. */
typealias s_2 = SemanticsPropertyKey<*>

/** Compose UI's SemanticsActions keys under their short names. */
object h_2 {
    @JvmField val a = SemanticsActions.GetTextLayoutResult
    @JvmField val b = SemanticsActions.OnClick
    @JvmField val c = SemanticsActions.OnLongClick
    @JvmField val j = SemanticsActions.SetText
    @JvmField val u = SemanticsActions.RequestFocus
}

/** Compose UI's SemanticsProperties keys under their short names. */
object p_2 {
    /**
     * Each field holds the library key object itself, so g(p_2.a) reads the same entry Compose
     * writes under ContentDescription.
     */
    @JvmField val a = SemanticsProperties.ContentDescription
    @JvmField val i = SemanticsProperties.Disabled
    @JvmField val k = SemanticsProperties.Focused
    /** SemanticsProperties.ContentType (internal in Compose 1.7; public in the bytecode). */
    @JvmField val p: SemanticsPropertyKey<*> = SemanticsProperties.ContentType
    /** SemanticsProperties.ContentDataType (internal in Compose 1.7; public in the bytecode). */
    @JvmField val q: SemanticsPropertyKey<*> = SemanticsProperties.ContentDataType
    @JvmField val v = SemanticsProperties.Role
    @JvmField val y = SemanticsProperties.Text
    @JvmField val C = SemanticsProperties.EditableText
    @JvmField val E = SemanticsProperties.Selected
    @JvmField val F = SemanticsProperties.ToggleableState
    @JvmField val G = SemanticsProperties.Password
    @JvmField val K = SemanticsProperties.MaxTextLength
}

/** Compose UI's SemanticsModifierKt.semantics(mergeDescendants, properties). */
object j_2 {
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
