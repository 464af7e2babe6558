/*
 * Emits card content in one of two modes, chosen by the constructor used. Mode 0 shows an animated
 * header that swaps between an expanded and a collapsed form, driven by visibilityState. Below the
 * header come a title, a description and a filled button that runs ActivityAction. Mode 1 shows a
 * CardItem as an icon, a single-line title and an outlined button whose click and label come from
 * ItemClickAction and ItemButtonContent. invoke receives the caller's ColumnScope, so mode 0's
 * texts and button sit directly in the caller's column, while mode 1 wraps everything in its own
 * Column.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.CardItem
import app.util.AppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * source holds either a MutableInteractionSource or a CardItem. extra holds either a click
 * callback or the label array. Only the two constructors below can reach this one.
 */
class TrashCardContent private constructor(
    val mode: Int,
    val source: Any?,
    val theme: AppTheme,
    val isCompact: Boolean,
    val activity: Activity,
    val visibilityState: MutableState<Boolean>,
    val context: Context,
    val extra: Any?
) {

    /**
     * Stores mode 1, which invoke handles in its else branch. The item goes into source and the
     * labels go into extra.
     */
    constructor(
        item: CardItem,
        theme: AppTheme,
        isCompact: Boolean,
        activity: Activity,
        visibilityState: MutableState<Boolean>,
        context: Context,
        labels: Array<String>
    ) : this(1, item, theme, isCompact, activity, visibilityState, context, labels)

    /**
     * Stores mode 0. The interaction source goes into source and onClick goes into extra, which is
     * a different argument order from the parameter list.
     */
    constructor(
        theme: AppTheme,
        interactionSource: MutableInteractionSource,
        visibilityState: MutableState<Boolean>,
        isCompact: Boolean,
        context: Context,
        onClick: () -> Unit,
        activity: Activity
    ) : this(0, interactionSource, theme, isCompact, activity, visibilityState, context, onClick)

    @Composable
    operator fun invoke(scope: ColumnScope) {

        // Only mode 0 is matched explicitly; every other value takes the CardItem layout.
        when (mode) {
            0 -> {
                val interactionSource = source as MutableInteractionSource
                // This cast checks only that extra is a zero-argument function.
                val onClick = extra as () -> Unit

                // Header that switches between the expanded and the collapsed content
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The two AnimatedVisibility blocks read the same flag with opposite
                    // conditions. One hides while the other shows, so the end-aligned expanded
                    // header trades places with TrashCardLambdas.collapsedContent.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = visibilityState.value,
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(top = 10.dp, end = 10.dp)
                    ) {
                        // Invoked with this block's AnimatedVisibilityScope, so its content
                        // animates together with the header.
                        ExpandedHeaderContent(isCompact, context, onClick, theme)(this)
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = !visibilityState.value,
                        content = TrashCardLambdas.collapsedContent
                    )
                }

                // This text and the ones below are emitted outside the header Column, straight
                // into the caller's layout, so their order follows the header.
                Text(
                    text = stringResource(R.string.trash),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 5.dp),
                    color = theme.text,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(R.string.trash_info_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    color = theme.secondaryText,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )

                // The button uses the interactionSource handed in by the caller, so press state
                // can be observed outside this class. A click runs ActivityAction with 0, the
                // context and the activity.
                Button(
                    onClick = ActivityAction(0, context, activity),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 18.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.theme_color)),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 5.dp),
                    interactionSource = interactionSource,
                    content = TrashCardLambdas.buttonContent
                )
            }
            else -> {
                val item = source as CardItem
                val labels = extra as Array<String>

                Column {
                    // weight(1f, fill = false) lets the icon shrink when the column is short,
                    // leaving room for the title and the 40dp button, without stretching it to
                    // fill the leftover space. FillWidth scales the image to the available width.
                    Image(
                        painter = painterResource(item.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                            .weight(1f, fill = false)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.FillWidth
                    )

                    // Compact layouts use 10sp instead of 14sp. Long titles are cut with an
                    // ellipsis on one line instead of wrapping.
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp, vertical = 6.dp),
                        color = theme.text,
                        fontSize = if (isCompact) 10.sp else 14.sp,
                        fontFamily = FontFamily(Font(R.font.font_regular)),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )

                    // A click hands the activity, the item and visibilityState to ItemClickAction.
                    // A content padding of zero leaves the label all the height left inside 40dp
                    // after the 10dp bottom padding.
                    OutlinedButton(
                        onClick = ItemClickAction(activity, item, visibilityState),
                        modifier = Modifier
                            .height(40.dp)
                            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                            .fillMaxWidth(),
                        border = BorderStroke(1.dp, Color(0xFF10C7FF)),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // Invoked with the button's RowScope. ItemButtonContent receives mode 0,
                        // the context, the item, the labels, the theme and isCompact.
                        ItemButtonContent(0, context, item, labels, theme, isCompact)(this)
                    }
                }
            }
        }

    }

}
