package app.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The labels of a dialog's two buttons: the left one closes without saving, the right one saves. */
object ButtonSlots {
    /** The left button's label, "Cancel", in the theme's text colour. */
    val filledContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), color = LocalAppTheme.current.textColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    /** The right button's label, "OK", in white on the button's colour. */
    val outlinedContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The exclude-types sheet's shared button labels. */
object FilterSheetSingletons {
    /** The right button's label ([ButtonSlots.outlinedContent]). */
    @JvmField
    val secondButtonContent: @Composable RowScope.() -> Unit = ButtonSlots.outlinedContent
}
