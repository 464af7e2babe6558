/*
 * Composable lambdas for the limit sheet. One draws a radio button marked from the mode held in a
 * shared (count, size, mode) state. The other prints a state's value, or two values joined by a
 * slash, in a padded row. Both read Compose State values inside composition, so they recompose
 * when those states change.
 */
package options

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media2.SelectionLimitType
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.theme.LocalAppTheme
import runtime.composeWith

/**
 * The check mark of one of the limit sheet's options: on while the option's mode is the chosen one
 * in [state] (a (count, size, mode) triple): [kind] 0 the count option, 1 and 2 the size option.
 */
class SelectionIcon(private val state: State<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // The state must hold a Triple, or the cast throws; its third element is compared by
        // identity with the enum constants.
        val mode = (state.value as Triple<*, *, *>).third
        // Any kind but 0 is marked on SIZE, so kinds 1 and 2 behave alike; a null onClick leaves
        // the button display-only.
        RadioButton(
            selected = mode === (if (kind == 0) SelectionLimitType.COUNT else SelectionLimitType.SIZE),
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = LocalAppTheme.current.accentColor),
        )
    }
}

/**
 * The detail under a chosen option of the limit sheet, or the limit shown in its bar: the current
 * value of the option's state ([valueState]) in the scheme's text colour. Built as the animated
 * panel of an option ([kind] 0 count, 1 and 2 size, with the sheet's [sortState]) or as the bar's
 * actions (the count and size values).
 */
class OptionPanel private constructor(
    private val valueState: State<Any?>,
    private val theme: AppTheme,
    private val otherState: State<Any?>?,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    constructor(valueState: State<Any?>, sortState: State<Any?>, theme: AppTheme, kind: Int) : this(valueState, theme, null, kind)

    /**
     * The bar form: kind -1, with the size state shown after the count.
     */
    constructor(countState: State<Any?>, theme: AppTheme, sizeState: State<Any?>) : this(countState, theme, sizeState, -1)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // The theme must be an AppThemeColors, or the cast throws.
        val colors = theme as AppThemeColors
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(text = (valueState.value ?: "").toString(), color = colors.textColor, fontSize = 14.sp)
            // Only the bar form has a second state; count 5 and size 200 give "5" and then " /
            // 200" in grey, and a null value shows as empty text.
            if (otherState != null) {
                Text(text = " / " + (otherState.value ?: "").toString(), color = colors.grayText, fontSize = 14.sp)
            }
        }
    }
}
