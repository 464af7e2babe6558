/*
 * Shares fixed permission and screen texts as composable lambdas. ComposableContent has a private
 * constructor, so its instances exist only as companion fields, and each fixes a kind. The when in
 * invoke maps that kind either to the storage icon or to a string resource and a title flag.
 * ScreenSlots works the same way but holds the resource and the flag directly. Both read the
 * scheme from LocalAppTheme at composition, so the shared instances follow theme changes. Titles
 * get textColor in semibold and bodies get grayText in regular.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The fixed pieces of the permission screens, shared as composable lambdas (PermissionComposables,
 * PermissionComposableGroup, PermissionComposableCache, PermissionTextComposables): titles, texts
 * and the storage icon, in the scheme's colours. [kind] picks the piece.
 */
class ComposableContent private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * LocalAppTheme is read inside invoke rather than at construction, so one static instance
     * draws correctly in either scheme.
     */
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        when (kind) {
            // ICON is the only kind that draws an image: 40 dp, with no content description.
            ICON -> Image(painterResource(R.drawable.ic_storage), contentDescription = null, modifier = Modifier.size(40.dp))
            else -> {
                // Each text kind gives a pair of string resource and title flag; a kind with no
                // branch of its own falls to the else and shows permission_message in body style.
                val (text, title) = when (kind) {
                    PERMISSION -> R.string.permission_message to false
                    GROUP_HEADER -> R.string.storage_permission_title to true
                    GROUP_LABEL -> R.string.storage_permission_summary to false
                    GROUP_FOOTER -> R.string.notification_permission_summary to false
                    CACHE_TITLE -> R.string.notification_permission_title to true
                    CACHE_MESSAGE -> R.string.notification_permission_message to false
                    TEXT_TITLE -> R.string.permission_title to true
                    else -> R.string.permission_message to false
                }
                // The title flag drives three things together: the colour, 18 sp versus 14 sp, and
                // the font weight.
                Text(
                    text = stringResource(text),
                    color = if (title) colors.textColor else colors.grayText,
                    fontSize = if (title) 18.sp else 14.sp,
                    fontFamily = FontFamily(Font(if (title) R.font.font_semibold else R.font.font_regular)),
                )
            }
        }
    }

    /**
     * Kind numbers only select a branch in invoke; two kinds sharing a number would draw the same
     * piece.
     */
    companion object {
        private const val PERMISSION = 0
        private const val GROUP_HEADER = 1
        private const val ICON = 2
        private const val GROUP_LABEL = 3
        private const val GROUP_FOOTER = 4
        private const val CACHE_TITLE = 5
        private const val CACHE_MESSAGE = 6
        private const val TEXT_TITLE = 7
        private const val TEXT_BODY = 8

        /** Why the app asks for storage access. */
        @JvmField val permissionContent = ComposableContent(PERMISSION)

        /** The storage permission's title. */
        @JvmField val groupHeaderContent = ComposableContent(GROUP_HEADER)

        /** The storage icon. */
        @JvmField val groupIconContent = ComposableContent(ICON)

        /** The storage permission's summary. */
        @JvmField val groupLabelContent = ComposableContent(GROUP_LABEL)

        /** The notification permission's summary. */
        @JvmField val groupFooterContent = ComposableContent(GROUP_FOOTER)

        /** The notification permission's title. */
        @JvmField val cacheTitleContent = ComposableContent(CACHE_TITLE)

        /** Why the app asks to post notifications. */
        @JvmField val cacheMessageContent = ComposableContent(CACHE_MESSAGE)

        /** The permission dialog's title. */
        @JvmField val textTitleContent = ComposableContent(TEXT_TITLE)

        /** The permission dialog's text. */
        @JvmField val textBodyContent = ComposableContent(TEXT_BODY)
    }
}

/**
 * The fixed texts of the no-data and home screens, shared as composable lambdas (BannerLambdas,
 * ContentLambdas, DialogLambdas, HeaderLambdas), in the scheme's colours.
 */
class ScreenSlots private constructor(private val text: Int, private val title: Boolean) : (Composer, Int) -> Unit {
    /**
     * Same title rule as ComposableContent but larger: titles are 20 sp semibold in textColor, the
     * rest 15 sp regular in grayText.
     */
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        Text(
            text = stringResource(text),
            color = if (title) colors.textColor else colors.grayText,
            fontSize = if (title) 20.sp else 15.sp,
            fontFamily = FontFamily(Font(if (title) R.font.font_semibold else R.font.font_regular)),
        )
    }

    /**
     * Each field pairs a string resource with the title flag; only TITLE and HEADER draw as
     * titles.
     */
    companion object {
        /** The line of the folder picker's title bar. */
        @JvmField val BANNER = ScreenSlots(R.string.select_all_folders, false)

        /** The note under the recycle bin. */
        @JvmField val FOOTER = ScreenSlots(R.string.free_up_a_large_amount_of_free_space, false)

        /** The no-duplicates message. */
        @JvmField val CONTENT = ScreenSlots(R.string.no_duplicates_message, false)

        /** The no-duplicates title. */
        @JvmField val TITLE = ScreenSlots(R.string.no_duplicates_title, true)

        /** The error message. */
        @JvmField val MESSAGE = ScreenSlots(R.string.error_message, false)

        /** The app's name as a header. */
        @JvmField val HEADER = ScreenSlots(R.string.app_name, true)
    }
}
