/*
 * Two public entry points that draw the same themed Material 3 switch through the private Toggle.
 * Each passes the caller's composer and changed flags to composeWith. The switch keeps no state of
 * its own: it shows checked and reports every flip through onChange. It only moves when the caller
 * feeds back a new checked value.
 */
package app.widgets

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.LocalAppTheme
import runtime.composeWith

/**
 * The two switches of the permission screen's bar: the leading one and the trailing one each show
 * [checked] and report a flip to their onChange, in the app's accent colour.
 */
object TopBarActions {
    @Composable
    private fun Toggle(checked: Boolean, onChange: (Any?) -> Unit) {
        // The theme is read from a composition local, so a change of theme recomposes the switch
        // with the new colours.
        val colors = LocalAppTheme.current
        // onChange receives the new Boolean as Any?. Only the checked track and the unchecked
        // border take theme colours; every other colour is SwitchDefaults'.
        Switch(
            checked = checked,
            onCheckedChange = { onChange(it) },
            colors = SwitchDefaults.colors(checkedTrackColor = colors.accentColor, uncheckedBorderColor = colors.grayText),
        )
    }

    /** The leading switch. */
    @JvmStatic
    fun LeadingToggleAction(checked: Boolean, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { Toggle(checked, onChange) }

    /** The trailing switch. */
    @JvmStatic
    fun TrailingToggleAction(checked: Boolean, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { Toggle(checked, onChange) }
}
