/*
 * Provides the promo card's callbacks and slot contents as small objects that the card composables
 * take. Some actions open the promoted app or its store page. Others report the user's choice to a
 * shared callback, with true meaning install and false meaning decline. Composable wrappers draw
 * the close button, the button labels and a spacer for the collapsed state, and a draw lambda
 * fills the card's background.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.PromoRegistry
import app.model.CardItem
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.uncheckedCast

/**
 * A promo item's button: opens the promoted app, or its store page when it is not installed
 * (LaunchAppAction); [shownState] is set when neither could be opened.
 */
class ItemClickAction(
    private val activity: Activity,
    private val item: CardItem,
    private val shownState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Builds a new LaunchAppAction on every tap and hands it the state cast to the type it
     * expects; the choice between app and store page is made there.
     */
    override fun invoke() {
        LaunchAppAction(activity, item, uncheckedCast(shownState)).invoke()
    }
}

/**
 * The label of a promo item's button ([kind] 0): open when the app is installed (the first of
 * [labels]), install otherwise (ComposeLambdaContent kind 0).
 */
class ItemButtonContent(
    private val kind: Int,
    private val context: Context,
    private val item: CardItem,
    private val labels: Array<String>,
    private val theme: AppThemeColors,
    private val compact: Boolean,
) {
    /**
     * Called as a plain composable with the row scope, forwarding to ComposeLambdaContent under
     * the current composer with 0 as its changed mask.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        ComposeLambdaContent(kind, context, item, labels, theme, compact).invoke(scope, currentComposer, 0)
    }
}

/** The close button at the top of the promo card; a tap runs [onClick]. */
class ExpandedHeaderContent(
    private val compact: Boolean,
    private val context: Context,
    private val onClick: () -> Unit,
    private val theme: AppThemeColors,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The tap target is 45 dp when compact and 48 dp otherwise, while the collapsed spacer in
        // TrashCardLambdas is always 48 dp.
        IconButton(onClick = onClick, modifier = Modifier.size(if (compact) 45.dp else 48.dp)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = theme.iconTint)
        }
    }
}

/** The fixed slots of the promo card: the header's collapsed state and its button's label. */
object TrashCardLambdas {
    /** Shown in place of the close button while the card is collapsed: a spacer of its height. */
    val collapsedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(Modifier.size(48.dp))
    }

    /** The header button's label (Explore). */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.explore),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The promo card's header button ([kind] 0): opens the store page of the featured promoted app
 * (PromoRegistry.defaultTool).
 */
class ActivityAction(private val kind: Int, private val context: Context, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val packageName = PromoRegistry.defaultTool.packageName
        // The market scheme needs an installed store app. If no activity handles it,
        // ActivityNotFoundException sends the same package name to the store's web page instead.
        try {
            // The intent is started from the given activity, so it needs no new-task flag.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: android.content.ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
            )
        }
    }
}

/** The promo card's install button ([kind] 6): tells [onClick] the user chose to install (true). */
class ContextAction(private val context: Context, private val onClick: Function1<Any?, Any?>, private val kind: Int) : () -> Unit {
    /**
     * Always passes true, and whatever onClick returns is ignored.
     */
    override fun invoke() {
        onClick(true)
    }
}

/**
 * The promo card's "not now" button ([kind] 1): tells [onClick] the user declined (false);
 * [promo] is the promoted app the card shows.
 */
class PromoAction(
    private val context: Context,
    private val kind: Int,
    private val promo: CardItem,
    private val onClick: Function1<Any?, Any?>,
) : () -> Unit {
    /**
     * Always passes false, so a single shared callback can tell decline from install by its
     * argument alone.
     */
    override fun invoke() {
        onClick(false)
    }
}

/** Paints the promo card's area in the scheme's background colour ([kind] 0), behind its texts and buttons. */
class BackgroundDrawLambda(private val theme: AppTheme, private val kind: Int) : (Any?) -> Any? {
    /**
     * The scope arrives untyped and is cast to DrawScope. drawRect with only a colour fills the
     * whole draw area, which here is the card's full size.
     */
    override fun invoke(scope: Any?): Any? {
        (scope as androidx.compose.ui.graphics.drawscope.DrawScope).drawRect((theme as AppThemeColors).backgroundColor)
        // Returning Unit satisfies the (Any?) -> Any? type this class implements.
        return Unit
    }
}
