/*
 * Builds one of two composable screens from a single function type, chosen by a mode fixed at
 * construction. Mode 0 hands everything to ComposeRouteUtils.SettingsMenuContent. Mode 1 lays out
 * three 50 dp rows separated by dividers, centred and capped at 1000 dp wide when the wide-layout
 * flag is set. The first two rows fire ContextClickAction. The third opens an alert dialog, which
 * is composed only while the shared isDialogShown flag is true. Each mode reads its inputs back
 * out of three untyped slots, owner, state and holder, so a slot's meaning depends on which
 * constructor filled it.
 */
package app.filter

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.ContextClickAction
import app.settings.SettingsModel
import app.settings.StateToggleAction
import app.settings.StateUpdateCallback
import app.ui.AppTheme
import app.ui2.UiHelper
import app.ui3.ExcludeTypePrefs
import app.util.ComposeViewHelpers
import com.bumptech.glide.ComposeRouteUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The primary constructor is private, so mode is only ever 0 or 1. Slots mean different things per
 * mode. In mode 0, owner is the Activity, state is ExcludeTypePrefs and holder is the settings
 * object. In mode 1, owner is isDialogShown, state is isWideLayout and holder is the Context.
 */
class ExcludeWpSettingsScreen private constructor(
    private val mode: Int,
    private val owner: Any,
    private val state: Any,
    private val theme: AppTheme,
    private val holder: Any
) : (Any, Any, Int) -> Unit {

    /**
     * Builds mode 1. The screen reads both MutableStates on every composition, so changing their
     * values recomposes it without a new instance.
     */
    constructor(
        isDialogShown: MutableState<Boolean>,
        isWideLayout: MutableState<Boolean>,
        theme: AppTheme,
        context: Context
    ) : this(1, isDialogShown, isWideLayout, theme, context)

    /**
     * Builds mode 0, storing prefs in state and settingsModel in holder.
     */
    constructor(
        activity: Activity,
        theme: AppTheme,
        prefs: ExcludeTypePrefs,
        settingsModel: SettingsModel
    ) : this(0, activity, prefs, theme, settingsModel)

    /**
     * Mode 0 as the home top bar builds it: the home navigator (a DispatchingLambda) takes the
     * SettingsModel slot.
     */
    constructor(
        activity: Activity,
        theme: AppTheme,
        prefs: ExcludeTypePrefs,
        navigator: app.settings.ui.DispatchingLambda,
    ) : this(0, activity, prefs, theme, navigator)

    /**
     * In mode 0 the receiver is ignored. In mode 1 it must be the PaddingValues applied to the
     * outer column. rawComposer must be a Composer in both modes, or the cast throws.
     */
    override fun invoke(receiver: Any, rawComposer: Any, changed: Int) {
        // Every mode other than 0 takes the else branch, which is mode 1 given the constructors.
        when (mode) {
            0 -> {
                val composer = rawComposer as Composer
                // Skips the whole group when the flags report no relevant change and the composer
                // is skipping. For example, changed 16 gives 16 and 81 = 16, so the group is
                // skipped.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The casts rely on the mode 0 constructors having put ExcludeTypePrefs in
                    // state and the Activity in owner.
                    val content = state as ExcludeTypePrefs
                    ComposeRouteUtils.SettingsMenuContent(
                        activity = owner as Activity,
                        theme = theme,
                        settingsHelper = content,
                        settingsModel = holder as app.settings.ui.DispatchingLambda,
                        composer = composer,
                        changed = 520
                    )
                }
            }
            else -> {
                // The receiver has to be a PaddingValues here, or the cast throws.
                val paddingValues = receiver as PaddingValues
                val composer = rawComposer as Composer
                var dirty = changed
                // When the caller gives no information about the padding, the composer's own
                // comparison decides: 4 if the padding changed, 2 if not.
                if ((dirty and 14) == 0) {
                    dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
                }
                // Example: changed 16 with unchanged padding gives dirty 18. 18 and 91 = 18, so
                // the screen is skipped while the composer is skipping. Changed padding gives 20,
                // and 20 and 91 = 16, so it recomposes.
                if ((dirty and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runtime.composeWith(composer, 0) {
                    @Suppress("UNCHECKED_CAST")
                    val isDialogShown = owner as MutableState<Boolean>
                    @Suppress("UNCHECKED_CAST")
                    val isWideLayout = state as MutableState<Boolean>
                    val context = holder as Context
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Narrow layouts fill the width. Wide layouts use a fixed 1000 dp
                            // column, which the Box centres.
                            Column(
                                modifier = if (!isWideLayout.value) Modifier.fillMaxWidth() else Modifier.width(1000.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Tapping the first row fires ContextClickAction built with code
                                // 14. The second row fires the same action type with code 15.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .clickable(onClick = ContextClickAction(context, 14)),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = ComposeViewHelpers.getStringResource(R.string.whatsapp_images, composer),
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = theme.textColor,
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.font_regular)),
                                        textAlign = TextAlign.Center
                                    )
                                }
                                HorizontalDivider(
                                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                    thickness = 1.dp,
                                    color = theme.dividerColor
                                )
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .clickable(onClick = ContextClickAction(context, 15)),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = ComposeViewHelpers.getStringResource(R.string.whatsapp_videos, composer),
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = theme.textColor,
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.font_regular)),
                                        textAlign = TextAlign.Center
                                    )
                                }
                                HorizontalDivider(
                                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                    thickness = 1.dp,
                                    color = theme.dividerColor
                                )
                                // Remembered without keys, so the action keeps the isDialogShown
                                // object it was first built with across recompositions.
                                val openDialog = remember { StateToggleAction(isDialogShown, 24) }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .clickable(onClick = openDialog),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = ComposeViewHelpers.getStringResource(R.string.whatsapp_folders_info, composer),
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = theme.textColor,
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.font_regular)),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                    // The dialog is composed after the column and only while this flag holds. The
                    // open action above and the dismiss callback below both act on this same flag.
                    if (isDialogShown.value) {
                        val title = ComposeViewHelpers.getStringResource(R.string.whatsapp_folders_title, composer)
                        val message = ComposeViewHelpers.getStringResource(R.string.whatsapp_folders_message, composer)
                        // Also remembered without keys, so it stays bound to the first
                        // isDialogShown instance.
                        val onDismiss = remember { StateUpdateCallback(isDialogShown, 15) }
                        UiHelper.showAlertDialog(
                            title = title,
                            message = message,
                            onDismissRequest = onDismiss,
                            composer = composer,
                            changed = 384
                        )
                    }
                    }
                }
            }
        }
    }
}
