/*
 * Draws one of three layouts, picked in invoke by mode, from untyped fields that each constructor
 * fills with different types. Mode 0 wraps a mode-0 TrashCardContent in a rounded, elevated Card.
 * Mode 1 nests a mode-0 HomeScreenContent inside a full-size transparent Surface. Mode 2 draws a
 * 45dp title bar holding a select-all checkbox bound to MainViewModel. Each branch casts source,
 * firstExtra and secondExtra back to the types its constructor stored, so a mode paired with the
 * wrong field types throws ClassCastException while composing.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media2.MainViewModel
import app.util.AppTheme
import app.ui3.ShowPermissionPrompt
import app.util.CheckedChangeHandler
import app.settings.ui.ContextAction
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The fields are shared across modes. source holds either a MutableInteractionSource or a
 * MainViewModel. firstExtra and secondExtra hold either a click callback and an Activity, or two
 * h0.s_2 values. Because this constructor is private, only the two constructors below can fill
 * these fields.
 */
class HomeScreenContent private constructor(
    val mode: Int,
    val theme: AppTheme,
    val source: Any?,
    val visibilityState: MutableState<Boolean>,
    val isCompact: Boolean,
    val context: Context,
    val firstExtra: Any?,
    val secondExtra: Any?
) {

    /**
     * The given mode is stored unchanged. A value other than 0 or 1 reaches the else branch of
     * invoke, which casts the interaction source to MainViewModel and fails.
     */
    constructor(
        theme: AppTheme,
        interactionSource: MutableInteractionSource,
        visibilityState: MutableState<Boolean>,
        isCompact: Boolean,
        context: Context,
        onClick: () -> Unit,
        activity: Activity,
        mode: Int
    ) : this(mode, theme, interactionSource, visibilityState, isCompact, context, onClick, activity)

    /**
     * Always stores mode 2, so invoke takes the else branch. The view model goes into source, and
     * the two h0.s_2 values go into firstExtra and secondExtra.
     */
    constructor(
        theme: AppTheme,
        visibilityState: MutableState<Boolean>,
        viewModel: MainViewModel,
        context: Context,
        firstList: h0.s_2,
        secondList: h0.s_2,
        isCompact: Boolean
    ) : this(2, theme, viewModel, visibilityState, isCompact, context, firstList, secondList)

    @Composable
    operator fun invoke() {

        // Only 0 and 1 are matched explicitly; every other value, including the 2 set by the
        // second constructor, is treated as the checkbox layout.
        when (mode) {
            0 -> {
                Box(
                    modifier = Modifier.background(Color.Transparent, RectangleShape)
                ) {
                    Card(
                        shape = RoundedCornerShape(28),
                        colors = CardDefaults.cardColors(containerColor = theme.cardBackground),
                        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                    ) {
                        // Card gives its content a ColumnScope, and the TrashCardContent instance
                        // is invoked with it right away, so the card's children are laid out as a
                        // column.
                        TrashCardContent(
                            theme,
                            source as MutableInteractionSource,
                            visibilityState,
                            isCompact,
                            context,
                            firstExtra as () -> Unit,
                            secondExtra as Activity
                        )(this)
                    }
                }
            }
            1 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Transparent
                ) {
                    // A nested instance is built from the same arguments with mode 0, so mode 1
                    // draws exactly what mode 0 draws, only inside a Surface that fills the
                    // available space.
                    HomeScreenContent(
                        theme,
                        source as MutableInteractionSource,
                        visibilityState,
                        isCompact,
                        context,
                        firstExtra as () -> Unit,
                        secondExtra as Activity,
                        0
                    )()
                }
            }
            else -> {
                // This cast succeeds only for instances made by the MainViewModel constructor,
                // which is the only one that stores a view model in source.
                val viewModel = source as MainViewModel

                // Title bar with the prompt and the select-all checkbox
                Row(
                    modifier = Modifier
                        .height(45.dp)
                        .background(theme.barBackground, RectangleShape)
                        .fillMaxWidth()
                        .alpha(0.8f)
                        .padding(horizontal = 5.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label whatever width the checkbox group leaves.
                    // maxLines = 1 keeps it on one line inside the fixed 45dp bar.
                    Text(
                        text = stringResource(R.string.select_all_folders),
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .weight(1f),
                        color = theme.text,
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.font_body)),
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )

                    Row(
                        modifier = Modifier
                            .height(45.dp)
                            .padding(horizontal = 5.dp, vertical = 3.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reading visibilityState.value here makes the bar recompose when the flag
                        // changes, adding or removing the prompt.
                        if (visibilityState.value) {
                            ShowPermissionPrompt(ContextAction(context, 12))
                        }

                        // Comparing with true means a null isAllSelected, if the value can be
                        // null, shows as unchecked. Both colors use theme.accent, so checked and
                        // unchecked boxes look alike in color. Toggling is handled by
                        // CheckedChangeHandler, which receives the view model, the context, both
                        // h0.s_2 values and isCompact.
                        Checkbox(
                            checked = viewModel.isAllSelected.value == true,
                            onCheckedChange = CheckedChangeHandler(
                                viewModel,
                                context,
                                firstExtra as h0.s_2,
                                secondExtra as h0.s_2,
                                isCompact
                            ),
                            colors = CheckboxDefaults.colors(
                                checkedColor = theme.accent,
                                uncheckedColor = theme.accent
                            )
                        )
                    }
                }
            }
        }

    }

}
