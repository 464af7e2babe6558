/*
 * Renders one of two composable bodies chosen by kind and serves as a content lambda handed to
 * Compose. Kinds 0, 1 and 2 draw the same pair of radio options, which write a show/hide choice
 * into isVisible and reset otherState to false. Any other kind, such as the 3 set by the secondary
 * constructor, draws a badged overflow button that sets otherState to true, and only while
 * isVisible is false. Both MutableState values are shared with the caller, so writes here
 * recompose whatever reads them. Compose reaches invoke through invokeErased, which hands the
 * composer and change flags to composeWith.
 */
package app.filter

import app.ui3.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

// Kinds 0-2: two radio options shown inside an AnimatedVisibility; kind 3: top app bar actions.
class AnimatedContentLambda(
    private val isVisible: MutableState<Boolean>,
    private val otherState: MutableState<Boolean>,
    private val model: AppTheme,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    /**
     * Takes model before otherState, the reverse of the primary constructor's order, and forwards
     * them in primary order with kind fixed at 3, which lands in the else branch.
     */
    constructor(isVisible: MutableState<Boolean>, model: AppTheme, otherState: MutableState<Boolean>) :
        this(isVisible, otherState, model, 3)

    @Composable
    override fun invoke(scope: Any) {
        // Kinds 0, 1 and 2 produce identical UI; every other value falls through to else.
        when (kind) {
            0 -> {
                // selectableGroup marks the row as one single-choice group for accessibility
                // services.
                Row(modifier = Modifier.selectableGroup()) {
                    // weight(1f) gives each option half the row width, and a click anywhere on the
                    // option row acts like a click on its radio button.
                    Row(
                        modifier = Modifier.weight(1f).clickable {
                            // Each choice also sets otherState back to false, undoing the true
                            // written by the overflow button.
                            isVisible.value = true
                            otherState.value = false
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Bound to isVisible while the second radio is bound to its negation, so
                        // exactly one of the two is shown selected.
                        RadioButton(
                            selected = isVisible.value,
                            onClick = {
                                isVisible.value = true
                                otherState.value = false
                            },
                            colors = RadioButtonDefaults.colors(selectedColor = model.accent),
                        )
                        // The label comes from a string resource and is tinted with the theme's
                        // text color.
                        Text(text = stringResource(R.string.option_show), color = model.textColor)
                    }
                    // The hide option: it writes false into isVisible and also clears otherState.
                    Row(
                        modifier = Modifier.weight(1f).clickable {
                            isVisible.value = false
                            otherState.value = false
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Selected exactly when isVisible is false.
                        RadioButton(
                            selected = !isVisible.value,
                            onClick = {
                                isVisible.value = false
                                otherState.value = false
                            },
                            colors = RadioButtonDefaults.colors(selectedColor = model.accent),
                        )
                        Text(text = stringResource(R.string.option_hide), color = model.textColor)
                    }
                }
            }
            // Same body as kind 0.
            1 -> {
                Row(modifier = Modifier.selectableGroup()) {
                    Row(
                        modifier = Modifier.weight(1f).clickable {
                            isVisible.value = true
                            otherState.value = false
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = isVisible.value,
                            onClick = {
                                isVisible.value = true
                                otherState.value = false
                            },
                            colors = RadioButtonDefaults.colors(selectedColor = model.accent),
                        )
                        Text(text = stringResource(R.string.option_show), color = model.textColor)
                    }
                    Row(
                        modifier = Modifier.weight(1f).clickable {
                            isVisible.value = false
                            otherState.value = false
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = !isVisible.value,
                            onClick = {
                                isVisible.value = false
                                otherState.value = false
                            },
                            colors = RadioButtonDefaults.colors(selectedColor = model.accent),
                        )
                        Text(text = stringResource(R.string.option_hide), color = model.textColor)
                    }
                }
            }
            // Same body as kind 0.
            2 -> {
                Row(modifier = Modifier.selectableGroup()) {
                    Row(
                        modifier = Modifier.weight(1f).clickable {
                            isVisible.value = true
                            otherState.value = false
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = isVisible.value,
                            onClick = {
                                isVisible.value = true
                                otherState.value = false
                            },
                            colors = RadioButtonDefaults.colors(selectedColor = model.accent),
                        )
                        Text(text = stringResource(R.string.option_show), color = model.textColor)
                    }
                    Row(
                        modifier = Modifier.weight(1f).clickable {
                            isVisible.value = false
                            otherState.value = false
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = !isVisible.value,
                            onClick = {
                                isVisible.value = false
                                otherState.value = false
                            },
                            colors = RadioButtonDefaults.colors(selectedColor = model.accent),
                        )
                        Text(text = stringResource(R.string.option_hide), color = model.textColor)
                    }
                }
            }
            else -> {
                // Actions are hidden while isVisible is set.
                if (!isVisible.value) {
                    // A Badge with no content draws a small dot in the accent color over the
                    // button.
                    BadgedBox(
                        badge = { Badge(containerColor = model.accent) },
                    ) {
                        // Sets otherState to true; the radio options of kinds 0-2 are the only
                        // code in this class that set it back to false.
                        IconButton(onClick = { otherState.value = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null, tint = model.textColor)
                        }
                    }
                    // Leaves a 12 dp gap after the button; it is emitted only together with the
                    // button, so no gap remains while the actions are hidden.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }

    /**
     * Function3's erased invoke(Any?, Any?, Any?), which the Compose compiler leaves out for a class with
     * a composable supertype: Compose calls the content through it.
     */
    @JvmName("invoke")
    fun invokeErased(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Casts the erased arguments to Composer and Int for composeWith, then runs invoke; a null
        // scope throws at the non-null assertion.
        composeWith(composer as androidx.compose.runtime.Composer, changed as Int) { invoke(scope!!) }
        // Returns Unit because the erased Function3 signature returns Any?.
        return Unit
    }
}
