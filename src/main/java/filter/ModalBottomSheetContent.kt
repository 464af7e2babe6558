package filter

import W.W_2
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The WhatsApp exclude sheet's body ([kind] 2): the explanation, the titled grid of the options
 * ([selection] holds the excluded indices) and the button that applies them ([apply]); the body
 * scrolls with [scrollState] and its grid is taller on tablets.
 */
class ModalBottomSheetContent(
    private val scrollState: ScrollState,
    private val options: Array<String>,
    private val selection: W_2,
    private val context: Context,
    private val isTablet: Boolean,
    private val apply: () -> Unit,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        check(kind == 2) { "unknown sheet body $kind" }
        composeWith(composer, 0) { Body() }
    }

    @Composable
    private fun Body() {
        val colors = LocalAppTheme.current
        // Two options per row, 48 dp rows 10 dp apart.
        val rows = (options.size + 1) / 2
        val gridHeight = rows * (if (isTablet) 58f else 48f) + (rows - 1) * 10f
        Column(Modifier.fillMaxWidth().verticalScroll(scrollState).padding(bottom = 16.dp)) {
            Text(
                stringResource(R.string.whatsapp_folders_message),
                color = colors.textSecondary,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            ComposeViewHelpers.titledOptionsGrid(
                stringResource(R.string.whatsapp_folders_title), options, selection, gridHeight, context, currentComposer, 0,
            )
            Button(
                onClick = apply,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp).height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor, contentColor = Color.White),
            ) { Text(stringResource(R.string.ok)) }
        }
    }
}
