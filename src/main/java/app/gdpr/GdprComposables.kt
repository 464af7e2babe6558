package app.gdpr

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The welcome (GDPR) screen's button contents. */
object GdprComposables {
    /** The accept button's label in the wide (landscape) layout. */
    @JvmField
    val acceptButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.accept_and_continue),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296258)),
            textAlign = TextAlign.Center,
        )
    }

    /** The accept button's label in the compact (portrait) layout. */
    @JvmField
    val acceptButtonLabelCompact: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.accept_and_continue),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(2131296258)),
            textAlign = TextAlign.Center,
        )
    }
}
