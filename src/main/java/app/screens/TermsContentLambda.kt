/*
 * Draws the terms-and-privacy consent screen as a composable function object. When caseIndex is 0
 * it lays out a top-end icon button, a title, a scrollable pair of paragraphs, the agreement
 * options and a row of two underlined links. Any other caseIndex wraps a new instance with
 * caseIndex 0 inside AppTheme. Sizes switch on isCompact, showExtra and isTablet(). selectedState
 * is read here for padding and also handed to AgreementOptions, so a change to its value
 * recomposes this layout.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ContextClickLambda
import app.ui.AgreementOptions
import app.util.AppTheme
import app.utils.isTablet
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Implements (Composer, Int) -> Unit so it can be passed where a composable lambda is expected,
 * with every input captured as a constructor field.
 */
class TermsContentLambda(
    val isCompact: Boolean,
    val showExtra: Boolean,
    val context: Context,
    val onOptionSelected: (String) -> Unit,
    val selectedState: MutableState<Boolean>,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The body runs through runtime.composeWith with the caller's composer and flags. For example,
     * caseIndex 1 falls to the else branch, which builds an equal instance with caseIndex 0 and
     * calls it, so both paths end up drawing the same layout.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = runtime.composeWith(composer, changed) {
        if (caseIndex == 0) {
            val modifier = Modifier.fillMaxSize()
            Column(modifier = modifier) {
                Row(
                    modifier = Modifier
                        .padding(
                            top = if (isCompact) 15.dp else 20.dp,
                            end = if (isCompact) 15.dp else 20.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Click handling goes to OptionClickLambda, which gets the context and the
                    // onOptionSelected callback; the icon itself comes from
                    // TermsDialogSlots.iconButtonContent.
                    IconButton(
                        onClick = OptionClickLambda(context, onOptionSelected, 8),
                        modifier = Modifier.size(
                            if (isCompact) {
                                22.dp
                            } else {
                                30.dp
                            }
                        ),
                        content = TermsDialogSlots.iconButtonContent
                    )
                }
                // showExtra is checked first and gives 35dp; otherwise the padding is 25dp on
                // regular layouts and 18dp on compact ones, e.g. isCompact true with showExtra
                // false gives 18dp on every side. SpaceEvenly spreads the title, body, options and
                // links over the height that is left.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            if (showExtra) {
                                35.dp
                            } else {
                                if (!isCompact) 25.dp else 18.dp
                            }
                        ),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.terms_title),
                        color = colorResource(R.color.white),
                        fontSize = if (isCompact) 22.sp else 27.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.font_extra_bold)),
                        textAlign = TextAlign.Center
                    )
                    Spacer(
                        modifier = Modifier.height(if (isTablet()) 13.dp else 10.dp)
                    )
                    // weight(1f, fill = false) caps this block at the space its siblings leave
                    // without forcing it to fill that space. verticalScroll lets long paragraphs
                    // scroll, so the options and links below stay on screen. Horizontal padding
                    // jumps to 100dp whenever selectedState is true.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = if (selectedState.value) 100.dp else 0.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.terms_paragraph_files),
                            color = colorResource(R.color.white),
                            fontSize = if (isTablet()) 16.sp else 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.font_regular)),
                            textAlign = TextAlign.Start
                        )
                        Spacer(
                            modifier = Modifier.height(
                                if (isCompact) {
                                    20.dp
                                } else {
                                    25.dp
                                }
                            )
                        )
                        Text(
                            text = stringResource(R.string.terms_paragraph_ads),
                            color = colorResource(R.color.white),
                            fontSize = if (isTablet()) 16.sp else 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.font_regular)),
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(
                            10.dp
                        )
                    )
                    // AgreementOptions receives the same selectedState instance, so any write to
                    // it there also changes the paragraph padding above.
                    AgreementOptions(context, isTablet(), selectedState)
                    Spacer(
                        modifier = Modifier.height(
                            10.dp
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Link size checks isTablet() first: a tablet gets 16sp even when
                        // isCompact is true, a compact phone gets 12sp, and any other device gets
                        // 14sp. Each link's click goes to ContextClickLambda with the context and
                        // a different integer.
                        Text(
                            text = stringResource(R.string.privacy_policy),
                            modifier = Modifier.clickable(onClick = ContextClickLambda(context, 8)),
                            color = colorResource(R.color.white),
                            fontSize = if (isTablet()) 16.sp else if (isCompact) 12.sp else 14.sp,
                            fontFamily = FontFamily(Font(R.font.font_regular)),
                            textDecoration = TextDecoration.Underline
                        )
                        // Height is set before the 20dp horizontal padding, so the padding spaces
                        // the two links apart instead of shrinking the line.
                        VerticalDivider(
                            modifier = Modifier
                                .height(if (!isCompact) 30.dp else 25.dp)
                                .padding(horizontal = 20.dp)
                                .align(Alignment.CenterVertically),
                            color = colorResource(R.color.white)
                        )
                        Text(
                            text = stringResource(R.string.terms_of_use),
                            modifier = Modifier.clickable(onClick = ContextClickLambda(context, 9)),
                            color = colorResource(R.color.white),
                            fontSize = if (isTablet()) 16.sp else if (isCompact) 12.sp else 14.sp,
                            fontFamily = FontFamily(Font(R.font.font_regular)),
                            textDecoration = TextDecoration.Underline
                        )
                        // This Spacer carries only vertical padding, so it adds 20dp of minimum
                        // height to the row and no width.
                        if (showExtra) {
                            Spacer(
                                modifier = Modifier.padding(
                                    vertical = 10.dp
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // The nested instance is invoked with currentComposer and changed 0, passing no
            // changed-parameter bits from this caller.
            AppTheme {
                TermsContentLambda(
                    isCompact,
                    showExtra,
                    context,
                    onOptionSelected,
                    selectedState,
                    0
                )(currentComposer, 0)
            }
        }
    }
}
