/*
 * Builds the permission dialog used on newer Android versions. TiramisuPermissionDialog owns three
 * Any?-typed MutableStates: storage granted, notifications granted, and whether the skip button
 * may show. They start from UiHelper's checks, PermissionLifecycleEffect refreshes them from
 * lifecycle events, and the launcher's result also writes the notification state. The states,
 * actions and configuration go to RateUsScreenContent inside a transparent Scaffold. The landscape
 * and portrait functions each draw the shared header, then two switch cards through
 * ComposableLambda, with a kind that picks the card, and then a button that runs onSkip.
 */
package app.screens

import android.content.res.Configuration
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.LifecycleObserverEffect
import app.lifecycle.LifecycleOwnerHolder
import app.settings.ui.AppRouteLambda
import app.settings.ui.ContextAction
import app.settings.ui.FlowAction
import app.theme.LocalAppTheme
import app.ui2.UiHelper
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.uncheckedCast

/** The storage card's switch handler of the permission dialog (logs the tap, then runs the storage action). */
typealias ContextActionHandler = StorageGrantListener

/** The notification card's switch handler of the permission dialog (logs the tap, then runs the notification action). */
typealias FlowActionHandler = NotificationGrantListener

/** The permission dialog's skip / close handler (logs the tap, then closes the dialog). */
typealias DismissHandler = DismissAction

/** The permission dialog's title and explanation. */
@Composable
private fun ColumnScope.PermissionDialogHeader() {
    val colors = LocalAppTheme.current
    // Both texts fill the width, so TextAlign.Center centres them across the dialog rather than
    // within their own measured width.
    Text(
        text = stringResource(R.string.permission_title),
        color = colors.textColor,
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.font_semibold)),
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
    )
    // The 8 dp vertical padding adds space around the message on top of the column's own spacing.
    Text(
        text = stringResource(R.string.permission_message),
        color = colors.grayText,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    )
}

/**
 * The permission dialog in landscape (the compiled c_2.B): the storage and notification cards with
 * their switches ([storageState], [notificationState]; ComposableLambda kinds 3 and 2) and, once
 * storage access is granted ([showSkipState]), the button that closes it ([onSkip]).
 */
@Composable
fun PermissionDialogLandscape(
    storageState: State<Any?>,
    notificationState: State<Any?>,
    showSkipState: State<Any?>,
    storageHandler: ContextActionHandler,
    notificationHandler: FlowActionHandler,
    onSkip: DismissHandler,
) {
    // A surface with 20 dp rounded corners in the theme background; the dialog's content is drawn
    // on it rather than on whatever lies behind.
    Surface(shape = RoundedCornerShape(20.dp), color = LocalAppTheme.current.backgroundColor) {
        // Only the landscape column scrolls vertically, so its header, cards and button can be
        // taller than the screen without being cut off.
        Column(
            modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PermissionDialogHeader()
            // The storage card comes first and the notification card second. The kind number picks
            // which card ComposableLambda draws, and each card gets the state its switch shows and
            // the handler that a tap runs.
            ComposableLambda(3, storageState, storageHandler).invoke(this, currentComposer, 0)
            ComposableLambda(2, notificationState, notificationHandler).invoke(this, currentComposer, 0)
            // The state is Any?, so this is an equality test with true: null or any non-Boolean
            // value hides the button, exactly as false does.
            if (showSkipState.value == true) {
                TextButton(onClick = onSkip) { Text(stringResource(R.string.ok), color = LocalAppTheme.current.accentColor) }
            }
        }
    }
}

/**
 * The permission dialog in portrait (the compiled c_2.C): the storage and notification cards with
 * their switches (ComposableLambda kinds 1 and 0), and the button that closes it ([onSkip]).
 */
@Composable
fun PermissionDialogPortrait(
    storageState: State<Any?>,
    notificationState: State<Any?>,
    onSkip: DismissHandler,
    storageHandler: ContextActionHandler,
    notificationHandler: FlowActionHandler,
) {
    Surface(shape = RoundedCornerShape(20.dp), color = LocalAppTheme.current.backgroundColor) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PermissionDialogHeader()
            ComposableLambda(1, storageState, storageHandler).invoke(this, currentComposer, 0)
            ComposableLambda(0, notificationState, notificationHandler).invoke(this, currentComposer, 0)
            // In portrait the button is always shown and always runs onSkip. Its label reads OK
            // once storage is granted and Later before that.
            TextButton(onClick = onSkip) {
                Text(
                    text = stringResource(if (storageState.value == true) R.string.ok else R.string.later),
                    color = LocalAppTheme.current.accentColor,
                )
            }
        }
    }
}

/**
 * The permission dialog of Android 13 and later (the compiled c_2.A), full screen over the theme's
 * gradient (RateUsScreenContent): two switches, all-files access ([storageAction]: opens its settings
 * page) and notifications ([notificationAction]: asks for the permission, or opens the settings when
 * it may not be asked again), laid out for the orientation (RateUsDialogContent kind 0). The switches
 * follow the grants each time the app resumes (PermissionLifecycleEffect), and the dialog closes
 * ([onDismiss]) once both are granted; its skip button runs [onSkip]. Without a given action the
 * dialog builds its own.
 */
@Composable
fun TiramisuPermissionDialog(
    onDismiss: () -> Unit,
    storageAction: ContextAction?,
    notificationAction: FlowAction?,
    onSkip: () -> Unit,
) {
    val context = LocalContext.current
    // remember seeds each state once from the current grant and keeps it across recompositions.
    // Later values come only from the lifecycle effect and the launcher callback.
    val storageState = remember { mutableStateOf<Any?>(UiHelper.hasStoragePermission(context)) }
    val notificationState = remember { mutableStateOf<Any?>(UiHelper.hasNotificationPermission(context)) }
    // The skip flag starts out equal to the storage grant, so the landscape skip button is visible
    // from the first frame only when storage access is already held.
    val showSkipState = remember { mutableStateOf<Any?>(UiHelper.hasStoragePermission(context)) }
    // The launcher callback and the default FlowAction share this state, so a denial recorded by
    // one decides what the next tap does in the other. It starts true, which lets the first tap
    // ask.
    val canAskState: MutableState<Boolean> = remember { mutableStateOf(true) }
    val activity = LocalActivity.current
    // The result writes the grant straight into notificationState, so the switch moves right away
    // instead of waiting for the next resume.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        notificationState.value = granted
        // After a denial the next tap asks again only while the system would still show its
        // prompt (AppRouteLambda kind 0); otherwise it opens the app's settings page.
        AppRouteLambda(canAskState, 0, activity, "android.permission.POST_NOTIFICATIONS").invoke(granted)
    }
    // An action passed in by the caller takes priority. Otherwise a default is remembered, and the
    // notification default is rebuilt only when the launcher instance changes.
    val storage = storageAction ?: remember { ContextAction(context, 0) }
    val notification = notificationAction
        ?: remember(launcher) { FlowAction(canAskState, launcher, "android.permission.POST_NOTIFICATIONS", context, 0) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The holder is remembered per lifecycle owner, so a new owner gets a new holder. The three
    // states are cast to the effect's parameter types before being passed in.
    LifecycleObserverEffect(
        lifecycleOwner,
        remember(lifecycleOwner) { LifecycleOwnerHolder(lifecycleOwner.lifecycle) },
        PermissionLifecycleEffect(
            runtime.uncheckedCast(storageState), context, runtime.uncheckedCast(notificationState),
            runtime.uncheckedCast(showSkipState), onDismiss, 1,
        ),
    )
    val configuration: Configuration = LocalConfiguration.current
    // This cast throws if the theme is not an AppTheme. The Scaffold is transparent so that the
    // gradient RateUsScreenContent builds from these two colours shows through.
    val theme = LocalAppTheme.current as AppTheme
    Scaffold(
        containerColor = Color.Transparent,
        content = uncheckedCast(
            RateUsScreenContent(
                theme.gradientStart, theme.gradientEnd, configuration, storageState, notificationState, showSkipState,
                context, storage, notification, onSkip,
            ),
        ),
    )
}
