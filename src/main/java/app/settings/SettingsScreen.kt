/*
 * Builds the settings screen. It keeps its state in remembered states and holders and loads the
 * trash size, the view model state and the language once on entry. All of this goes to the top bar
 * and to LanguageSettingsContent, which draws the list. The list and the top bar set Boolean
 * states that open the consent progress, the no-internet notice and the rating question. A
 * remove-ads tap sets purchase, which starts the Play billing flow; purchase is reset once that
 * flow is launched or fails.
 */
package app.settings

import actions.ActivityActions
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.common.MessageDialog
import app.media2.MainViewModel
import app.screens.ClickAction
import app.screens.PermissionScreenContent
import app.settings.ui.AppRouteLambda
import app.settings.ui.DialogStateSetterLambda
import app.settings.ui.SettingsContentLambda
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import app.ui3.BillingClientHelper
import app.ui3.NetworkCapabilityCollector
import app.ui3.NetworkConnected
import app.ui3.RecycleBin
import app.utils.AppComposeUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.uncheckedCast
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.u_2
import kotlin.jvm.internal.w_2

/**
 * The settings route: the top bar (title, back, remove-ads button) over the settings list
 * (LanguageSettingsContent: the remove-ads card, the sections, the about row and the ad footer),
 * with the dialogs the list opens: the consent progress, the no-internet notice (while offline) and
 * the rating question. [themeState] is the app's dark-theme state, which the theme switch changes.
 */
@Composable
fun SettingsScreen(mainViewModel: MainViewModel, navController: NavHostController, themeState: MutableState<Boolean>) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The cast throws if the provided theme is not an AppTheme.
    val theme = LocalAppTheme.current as AppTheme
    val prefs = AppPreferences

    // Top bar and remove-ads card: the button shows while ads are on; a tap starts the purchase
    // (purchase) or, without a network, shows the notice (noInternet).
    val adsOn = remember { mutableStateOf(!prefs.isRemoveAdsAll(context)) }
    // purchase and noInternet hold Booleans typed as Any?, because the top bar and the list take
    // untyped states. Both start as false.
    val purchase = remember { mutableStateOf<Any?>(false) }
    val noInternet = remember { mutableStateOf<Any?>(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // The scale swings between 1 and 1.06 over 700ms, reversing each time, for as long as the
    // screen is shown.
    val pulse = rememberInfiniteTransition(label = "removeAds")
        .animateFloat(1f, 1.06f, infiniteRepeatable(tween(700), RepeatMode.Reverse), label = "removeAdsScale")

    // General section: the trash size, the language name and the theme.
    val trashSize = remember { mutableStateOf("") }
    // A missing stored name becomes an empty string, which SettingsRow still shows as an empty
    // value line.
    val languageName = remember { mutableStateOf(prefs.getLanguageName(context) ?: "") }
    // The box is created once and keeps the same languageName state, so the list always reads the
    // current name through it.
    val languageBox = remember { w_2().also { it.c = languageName } }
    val wideLayout = remember { mutableStateOf(false) }
    // This is set during composition, outside any effect, so the flag follows isTabletLayout on
    // every recomposition.
    wideLayout.value = AppComposeUtils.isTabletLayout()

    // Consent flow state (ActivityCallback, ConsentLauncher, ConsentRetryRunnable).
    val handler = remember { Handler(Looper.getMainLooper()) }
    val formBox = remember { w_2() }
    val retryBox = remember { w_2() }
    // The wait counters start at 5 and 20 and are remembered, so the values ActivityCallback
    // writes back after a click carry over to the next click.
    val waitBox = remember { u_2().also { it.c = 5 } }
    val maxWaitBox = remember { u_2().also { it.c = 20 } }
    val consentProgress = remember { mutableStateOf<Any?>(false) }
    val privacyShown = remember { mutableStateOf<Any?>(false) }
    val rateDialog = remember { mutableStateOf<Any?>(false) }

    val languageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        app.settings.ui.ActivityResultHandler(activity, prefs, context).invoke(it)
    }
    val moreAppsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ActivityResultHandler(activity, 0).invoke(it)
    }

    // Runs once when the screen enters composition. The steps run in order, so loadState waits
    // until the trash size has been read.
    LaunchedEffect(Unit) {
        // The size is read on the IO dispatcher, and the state is written only after withContext
        // returns. Until then the trash row shows an empty value.
        trashSize.value = withContext(Dispatchers.IO) { RecycleBin(context).getRecycleBinSizeText(context) }
        mainViewModel.loadState(context)
        LanguageTagLoader(prefs, context, Ref.ObjectRef<androidx.compose.runtime.MutableState<String>>().also { it.element = languageName })
            .invoke(this)
    }
    // Leaving the screen hides the consent progress and drops a pending consent retry.
    LifecycleStartEffect(Unit) {
        // The start effect must return a stop-or-dispose result, and the cast throws if
        // AppRouteLambda returns anything else.
        AppRouteLambda(consentProgress, 11, handler, retryBox).invoke(this) as LifecycleStopOrDisposeEffectResult
    }
    // The effect sits inside the condition. When onDone sets purchase back to false, the branch
    // leaves composition and the effect is dropped, so the next tap starts a new purchase. Without
    // an activity, the flag stays true and nothing starts.
    if (purchase.value == true && activity != null) {
        LaunchedEffect(Unit) { launchRemoveAdsPurchase(activity) { purchase.value = false } }
    }

    Scaffold(
        topBar = {
            PermissionScreenContent(
                theme, navController, activity, prefs, context,
                uncheckedCast(adsOn), uncheckedCast(purchase), mainViewModel, uncheckedCast(noInternet),
            ).invoke(currentComposer, 0)
        },
        containerColor = (theme as AppThemeColors).backgroundColor,
    ) { padding ->
        val body = LanguageSettingsContent(
            prefs, context, lifecycleOwner, theme,
            MainViewModel.isSyncing,
            CardDefaults.cardColors(containerColor = (theme as AppThemeColors).cardColor),
            CardDefaults.cardElevation(defaultElevation = 2.dp),
            (theme as AppThemeColors).gradientStart.value.toLong(),
            (theme as AppThemeColors).gradientEnd.value.toLong(),
            56f, 130f, 40f,
            interactionSource,
            purchase,
            mainViewModel,
            noInternet,
            uncheckedCast(pulse),
            purchase,
            stringResource(R.string.plus),
            uncheckedCast(wideLayout),
            navController,
            uncheckedCast(themeState),
            languageBox,
            activity,
            trashSize,
            languageLauncher,
            formBox,
            consentProgress,
            waitBox,
            maxWaitBox,
            handler,
            retryBox,
            privacyShown,
            moreAppsLauncher,
            rateDialog,
            consentProgress,
        )
        // The list receives the Scaffold's inner padding, so it is laid out below the top bar.
        body.invoke(padding, currentComposer, 0)
    }

    if (consentProgress.value == true) {
        // The empty dismiss handler keeps the dialog open on back presses and outside taps. It
        // closes only when consentProgress turns false.
        Dialog(onDismissRequest = {}) { SettingsContentLambda(theme, 4).invoke() }
    }
    // The no-internet notice closes once the device is online again (the live network state).
    val network = produceState<Any>(NetworkConnected, NetworkCapabilityCollector(context.applicationContext))
    // The derived value is recomputed only when the network state changes. The lambda's result is
    // cast to Boolean.
    val online = remember { derivedStateOf { DialogStateSetterLambda(uncheckedCast(network), 19).invoke() as Boolean } }
    // Keyed on online.value, so the effect reruns on each change. Going online clears the notice,
    // but going offline never opens it.
    LaunchedEffect(online.value) {
        if (online.value) noInternet.value = false
    }
    if (noInternet.value == true) {
        MessageDialog { noInternet.value = false }
    }
    // ActivityActions needs the activity, so without one the dialog is not shown even while
    // rateDialog is true.
    if (rateDialog.value == true && activity != null) {
        val actions = ActivityActions(activity, context, prefs, moreAppsLauncher)
        // Both buttons and a dismissal close the dialog. The confirm button closes it before
        // calling rateApp.
        AlertDialog(
            onDismissRequest = { rateDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    rateDialog.value = false
                    actions.rateApp()
                }) { Text(stringResource(R.string.happy)) }
            },
            dismissButton = { TextButton(onClick = { rateDialog.value = false }) { Text(stringResource(R.string.unhappy)) } },
            text = { Text(stringResource(R.string.how_would_you_rate_our_app)) },
        )
    }
}

/**
 * Starts the Play purchase of the remove-ads product over [activity] (BillingClientHelper's client,
 * whose purchase listener saves the purchase); [onDone] runs once the flow was launched or could
 * not be.
 */
private fun launchRemoveAdsPurchase(activity: Activity, onDone: () -> Unit) {
    // A new BillingClientHelper is built for every purchase attempt, and its billingClient is the
    // one connected below.
    val helper = BillingClientHelper(activity)
    val client = helper.billingClient
    // Every exit goes through done, which posts onDone to the UI thread whichever thread calls
    // done.
    val done = { activity.runOnUiThread(onDone) }
    client.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            // A failed setup ends the attempt at once, without querying the product.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                done()
                return
            }
            client.queryProductDetailsAsync(helper.productParams) { detailsResult, details ->
                val product = details.firstOrNull()
                // An empty details list gives a null product, so no flow is launched and only done
                // runs.
                if (detailsResult.responseCode == BillingClient.BillingResponseCode.OK && product != null) {
                    val params = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build())
                        )
                        .build()
                    activity.runOnUiThread { client.launchBillingFlow(activity, params) }
                }
                // done runs once the launch has been posted, not once the purchase completes, so
                // purchase is reset while the flow may still be open.
                done()
            }
        }

        override fun onBillingServiceDisconnected() {
            // A lost connection also ends the attempt, so done can run a second time after a
            // successful launch.
            done()
        }
    })
}
