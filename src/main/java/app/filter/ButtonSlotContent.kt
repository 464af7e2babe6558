/*
 * Supplies the small composable labels and icon drawn inside buttons and cards, each chosen by an
 * integer kind fixed at construction. The companion holds one shared instance per kind from 0 to
 * 11 and wraps each again as a three-argument function taking a scope, a Composer and a changed
 * mask, which hands the composer and mask to composeWith and draws the content inside it. Kinds
 * only pick among three outputs, so several instances render identically.
 */
package app.filter

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.LocalAppColors
import androidx.compose.runtime.Composer
import runtime.composeWith

class ButtonSlotContent(private val kind: Int) {
    /**
     * scope is never read; what is drawn depends on kind alone.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // Kinds 0, 2, 5 and 8 render the same startNow text in the primary color from
            // LocalAppColors, so those four instances are interchangeable.
            0, 2, 5, 8 -> {
                Text(
                    text = stringResource(id = R.string.startNow),
                    color = LocalAppColors.current.primaryColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Kind 7 is the only non-text output: a 24dp icon inset by 5dp padding and cropped to
            // fill, left without a content description so it carries no spoken label.
            7 -> {
                val defaultModifier = Modifier
                    .padding(5.dp)
                    .size(24.dp)
                Image(
                    painter = painterResource(id = R.drawable.ic_triple_dot),
                    contentDescription = null,
                    modifier = defaultModifier,
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {
                // Any kind not matched above, including values outside 0..11, falls here and shows
                // the folder-search text in fixed white.
                Text(
                    text = stringResource(id = R.string.text_folder_search),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    // Shared slot instances: kinds 0, 2, 5 and 8 are outlined-button labels, 7 is the card icon,
    // all others are filled-button labels.
    companion object {
        /**
         * These instances must stay above the slot fields below: companion properties initialise
         * top to bottom, so a slot built before its instance would capture null.
         */
        @JvmField
        val startNowFirst = ButtonSlotContent(0)

        @JvmField
        val folderSearchFirst = ButtonSlotContent(1)

        @JvmField
        val startNowSecond = ButtonSlotContent(2)

        @JvmField
        val folderSearchSecond = ButtonSlotContent(3)

        @JvmField
        val folderSearchThird = ButtonSlotContent(4)

        @JvmField
        val startNowThird = ButtonSlotContent(5)

        @JvmField
        val folderSearchFourth = ButtonSlotContent(6)

        @JvmField
        val tripleDotIcon = ButtonSlotContent(7)

        @JvmField
        val startNowFourth = ButtonSlotContent(8)

        @JvmField
        val folderSearchFifth = ButtonSlotContent(9)

        @JvmField
        val folderSearchSixth = ButtonSlotContent(10)

        @JvmField
        val folderSearchSeventh = ButtonSlotContent(11)

        // The same slots under the names the Java slot holders (DialogLambdas, SheetLambdas, ...)
        // read, as compiled-shape slots (scope, composer, changed) that ComposableLambdaWrapper can
        // call: OUTLINED_BUTTON_n are the outlined buttons' "Start Now" labels, BUTTON_n the filled
        // buttons' "Search folders" labels and CARD_ICON_7 the card icon.
        @JvmField val OUTLINED_BUTTON_0 = slot(startNowFirst)
        @JvmField val BUTTON_1 = slot(folderSearchFirst)
        @JvmField val OUTLINED_BUTTON_2 = slot(startNowSecond)
        @JvmField val BUTTON_3 = slot(folderSearchSecond)
        @JvmField val BUTTON_4 = slot(folderSearchThird)
        @JvmField val OUTLINED_BUTTON_5 = slot(startNowThird)
        @JvmField val BUTTON_6 = slot(folderSearchFourth)
        @JvmField val CARD_ICON_7 = slot(tripleDotIcon)
        @JvmField val OUTLINED_BUTTON_8 = slot(startNowFourth)
        @JvmField val BUTTON_9 = slot(folderSearchFifth)
        @JvmField val BUTTON_10 = slot(folderSearchSixth)
        @JvmField val BUTTON_11 = slot(folderSearchSeventh)

        /**
         * The scope is forced non-null with !!, so a null scope throws NullPointerException when
         * the content runs, even though invoke never reads it.
         */
        private fun slot(content: ButtonSlotContent): (Any?, Composer, Int) -> Unit =
            { scope, composer, changed -> composeWith(composer, changed) { content(scope!!) } }
    }
}
