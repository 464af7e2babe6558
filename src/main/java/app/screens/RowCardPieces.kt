/*
 * Click handlers and a label composable for the two-button message card. The handlers turn a
 * button's kind into the Boolean sent to the card's callback. NodeMeasurer draws a button label in
 * a colour passed as a packed Long.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * A button of the message card (RowCardContent): [kind] 2 is its cancel button (reports false to
 * [action]), 3 its confirm button (reports true).
 */
class ItemClickHandler(
    private val context: Context,
    private val action: Function1<Any?, Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 2 reports true. For example, kind 3 sends true and kind 2 sends
        // false.
        action(kind != 2)
    }
}

/** The single button of the message card's short footer ([kind] 4): reports true to [action]. */
fun ClickAction(action: Function1<Any?, Any?>, kind: Int): () -> Unit = { action(true) }

/**
 * A button label of the message card: [text] in [color] ([kind] 0 the cancel button, 1 and 2 the
 * confirm button), on one line.
 */
class NodeMeasurer(private val text: String, private val color: Long, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    /**
     * The Long carries a Compose colour's packed bits. toULong keeps those bits and gives the
     * unsigned value that Color's constructor takes.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        Text(
            text = text,
            color = Color(color.toULong()),
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
