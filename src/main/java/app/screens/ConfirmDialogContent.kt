/*
 * Draws a two-button confirmation card: a surface that holds a centered title, a message and a row
 * of buttons. Every padding, size and corner radius is picked by isLargeScreen first and
 * isExpanded second. The only output is the onDelete callback, which gets false from the left
 * button and true from the right one. The composable keeps no state of its own, so closing the
 * dialog is left to whoever handles that callback. Colors come from LocalThemeColors and color
 * resources, so the card follows the theme in effect where it is composed.
 */
package app.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Dialog content with a title, a message and two action buttons.
 */
@Suppress("ResourceType")
@Composable
private fun ConfirmDialogContent(
    isLargeScreen: Boolean,
    isExpanded: Boolean,
    title: String,
    message: String,
    onDelete: (Boolean) -> Unit
) {
    // The horizontal margin has three cases, checked in order. A large screen uses
    // corner_radius_large as its margin even when isExpanded is also true; an expanded screen uses
    // dialog_margin_expanded; anything else uses margin_default.
    Surface(
        modifier = Modifier.padding(
            horizontal = if (isLargeScreen) dimensionResource(R.dimen.corner_radius_large)
            else if (isExpanded) dimensionResource(R.dimen.dialog_margin_expanded)
            else dimensionResource(R.dimen.margin_default)
        ),
        shape = if (isLargeScreen) RoundedCornerShape(dimensionResource(R.dimen.corner_radius_card))
        else RoundedCornerShape(dimensionResource(R.dimen.margin_medium)),
        color = LocalThemeColors.current.surface
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This fixed 20dp top gap adds to the title's own vertical padding, so a phone shows
            // 30dp above the title text and a large screen 35dp.
            Spacer(Modifier.height(20.dp))
            // On a large screen the font size comes from text_size_large, whose numeric value is
            // reused as sp, so a 24dp dimension would give 24.sp; other screens use a fixed 20.sp.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = if (isLargeScreen) 15.dp else 10.dp,
                        vertical = if (isLargeScreen) 15.dp else 10.dp
                    ),
                color = LocalThemeColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = if (isLargeScreen) dimensionResource(R.dimen.text_size_large).value.sp else 20.sp,
                    fontFamily = FontFamily(Font(R.font.font_semibold))
                )
            )
            // The message has no bottom padding; the gap below it comes from the button row's top
            // padding, which is 15dp on phones and 30dp on large screens.
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isLargeScreen) 20.dp else 15.dp,
                        top = if (isLargeScreen) 15.dp else 10.dp,
                        end = if (isLargeScreen) 20.dp else 15.dp

                    ),
                color = LocalThemeColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = if (isLargeScreen) dimensionResource(R.dimen.text_size_message).value.sp else 16.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    lineHeight = if (isLargeScreen) 25.sp else 23.sp
                )
            )
            // Three equal spacers flank the two buttons, and the buttons share what is left at
            // weight 0.5 each. On a phone, a row 300dp wide loses 40dp to padding and 60dp to
            // spacers, which leaves 200dp, so each button is 100dp wide.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isLargeScreen) 25.dp else 20.dp,
                        top = if (isLargeScreen) 30.dp else 15.dp,
                        end = if (isLargeScreen) 25.dp else 20.dp,
                        bottom = if (isLargeScreen) 35.dp else 20.dp

                    ),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(if (isLargeScreen) 50.dp else 20.dp))
                // This button reports false to onDelete. Its height is 55dp on large screens, 35dp
                // when expanded and 40dp otherwise, so an expanded layout gets a shorter button
                // than the default. It differs from the right button only in its secondary
                // container color and its 2dp gradient border.
                Button(
                    onClick = { onDelete(false) },
                    modifier = Modifier
                        .weight(0.5f)
                        .height(if (isLargeScreen) 55.dp else if (isExpanded) 35.dp else 40.dp),
                    shape = if (isLargeScreen) RoundedCornerShape(dimensionResource(R.dimen.corner_radius_large))
                    else RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = LocalThemeColors.current.buttonSecondary),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 5.dp),
                    border = BorderStroke(
                        2.dp,
                        Brush.linearGradient(listOf(colorResource(R.color.theme_gradient_start), colorResource(R.color.theme_gradient_end)))
                    )
                ) {
                    ConfirmDialogButtonLabel(isLargeScreen, 1)
                }
                Spacer(Modifier.width(if (isLargeScreen) 50.dp else 20.dp))
                // This button reports true to onDelete, is filled with theme_color and has no
                // border. Its height, shape and elevation match the left button, so the pair stays
                // the same size.
                Button(
                    onClick = { onDelete(true) },
                    modifier = Modifier
                        .weight(0.5f)
                        .height(if (isLargeScreen) 55.dp else if (isExpanded) 35.dp else 40.dp),
                    shape = if (isLargeScreen) RoundedCornerShape(dimensionResource(R.dimen.corner_radius_large))
                    else RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.theme_color)),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 5.dp)
                ) {
                    ConfirmDialogButtonLabel(isLargeScreen, 2)
                }
                Spacer(Modifier.width(if (isLargeScreen) 50.dp else 20.dp))
            }
        }
    }
}
