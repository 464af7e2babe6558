/*
 * Holds the building blocks of the result, folder-picker and trash screens: fonts, a shared tap
 * debounce, file opening, top bars, dialogs, group headers, thumbnail cells and file rows. Most
 * entry points take a composer and changed flags and run their body through composeWith; the rest
 * are ordinary composables. Selection moves through shared state. In the flat lists,
 * ScanActionLambda changes item.selected and the selected list. folderItem edits its chosen list
 * and writes the chosen paths to the SelectedCustomFolderList preference on every toggle.
 * lastAcquired is the object's only mutable field used here, and every debounced caller shares it.
 */
package app.ui3

import android.app.Activity
import kotlinx.coroutines.launch
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.details.AdBanner
import app.details.ResultFileRow
import app.details.ResultGroupHeader
import app.details.formatBytes
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import app.screens.HomeScreenContent
import app.screens.TrashActionLambda
import app.theme.AppTheme
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import runtime.composeWith
import runtime.uncheckedCast

/**
 * R8-merged static helpers under the name the code uses: the cells, rows, bars and dialogs of the
 * result lists, the folder picker and the trash screen, and a few plain helpers (fonts, the click
 * debounce, opening a file).
 */
object DetailsComposables {
    /** Set once the details screens may run their deferred work (DeferredAction kind 0). */
    @JvmField
    var isActive: Boolean = false

    /** The caption font (font_regular). */
    @JvmField
    val captionFontFamily: FontFamily = FontFamily(Font(R.font.font_regular))

    /** The button font (font_semibold). */
    @JvmField
    val buttonFontFamily: FontFamily = FontFamily(Font(R.font.font_semibold))

    /** The body font (font_regular). */
    @JvmField
    val fontFamily: FontFamily = FontFamily(Font(R.font.font_regular))

    /** The app's title font (font_medium). */
    @JvmField
    val appFontFamily: FontFamily = FontFamily(Font(R.font.font_medium))

    /**
     * The elapsedRealtime of the last successful debounce, in ms. 0 means there was none yet, so
     * the first call always succeeds. The field is shared by every caller, so a tap on one button
     * also blocks a tap on another button within the interval.
     */
    private var lastAcquired = 0L

    /**
     * True when at least [intervalMs] passed since the last call that returned true, so a double
     * tap runs its action once.
     */
    @JvmStatic
    fun tryAcquireDebounce(intervalMs: Long): Boolean {
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so a change to the wall
        // clock cannot open or close the window early.
        val now = SystemClock.elapsedRealtime()
        // Take intervalMs 500 and lastAcquired 10000. At now 10300 the gap is 300, which is under
        // 500, so the call returns false and lastAcquired stays 10000. At now 10600 the gap is
        // 600, so the call returns true. While lastAcquired is 0 the check is skipped.
        if (lastAcquired != 0L && now - lastAcquired < intervalMs) return false
        // Only a successful call moves the window start, so rejected taps in a row do not stretch
        // the wait.
        lastAcquired = now
        return true
    }

    /**
     * Opens [item] in an app that views its kind of file, or offers the share chooser when none
     * does (OpenFileCoroutine, run off the main thread).
     */
    @JvmStatic
    fun startScan(context: Context, item: AllFileDetailsData) {
        // Each call makes a fresh IO scope that no lifecycle owns, so the open keeps running even
        // if the screen that started it is gone.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { OpenFileCoroutine(item, context).invoke() }
    }

    /** The banner ad at the foot of the file-details body. */
    @Composable
    fun startScan(context: Context) = AdBanner(context as? Activity)

    /** The banner ad at the foot of the grouped result body. */
    @Composable
    fun ShowTermsPrivacy(context: Context) = AdBanner(context as? Activity)

    /** The banner ad at the foot of the folder picker. */
    @JvmStatic
    fun footer(context: Context, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // The as? cast gives null instead of throwing when the context is not itself an Activity,
        // for example a ContextWrapper.
        AdBanner(context as? Activity)
    }

    /** The sizes of a result body's bottom action, for large ([isLarge]) and narrow ([isSmall]) screens. */
    class ActionDimens(
        val horizontalPadding: Dp,
        val verticalPadding: Dp,
        val height: Dp,
        val titleSize: TextUnit,
        val subtitleSize: TextUnit,
    )

    /** The bottom action's sizes from the dimension resources (a narrow screen wins for the subtitle). */
    @Composable
    fun versionDimens(isLarge: Boolean, isSmall: Boolean): ActionDimens = ActionDimens(
        horizontalPadding = dimensionResource(if (isLarge) R.dimen.button_padding_horizontal_large else R.dimen.button_padding_horizontal),
        verticalPadding = dimensionResource(if (isLarge) R.dimen.margin_default else R.dimen.padding_vertical_small),
        height = dimensionResource(if (isLarge) R.dimen.button_height_large else R.dimen.button_height),
        titleSize = dimensionResource(if (isLarge) R.dimen.text_size_medium else R.dimen.text_size_body).value.sp,
        subtitleSize = when {
            /**
             * The narrow check comes first, so a screen flagged both narrow and large gets the
             * message size, not the caption size.
             */
            isSmall -> dimensionResource(R.dimen.text_size_message).value.sp
            /**
             * A large screen that is not narrow gets the caption size. Neither flag falls through
             * to text_size_medium.
             */
            isLarge -> dimensionResource(R.dimen.text_size_caption).value.sp
            else -> dimensionResource(R.dimen.text_size_medium).value.sp
        },
    )

    /** The drawable [tag] as an icon (the restart body of TagLambda). */
    @JvmStatic
    fun DrawIcon(tag: Int, changed: Int, composer: Composer) = composeWith(composer, changed) {
        // The tag is used directly as a drawable resource id and is drawn at a fixed 24 dp with no
        // content description, so screen readers skip it.
        Image(painterResource(tag), contentDescription = null, modifier = Modifier.size(24.dp))
    }

    /** A file's name, size and the time span it was found in ([start] to [end], epoch ms). */
    @JvmStatic
    fun PlainDetailsRow(item: AllFileDetailsData, start: Long, end: Long, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // The context is needed only by formatBytes, to render the size.
            val context = LocalContext.current
            // Date and time in the device's default locale and style. The formatter is created
            // again on every recomposition.
            val format = DateFormat.getDateTimeInstance()
            Column(Modifier.fillMaxWidth().padding(8.dp)) {
                // A blank title falls back to the last path segment, so /sdcard/DCIM/a.jpg shows
                // a.jpg.
                Text(item.title.ifEmpty { File(item.path).name }, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(formatBytes(context, item.byteSize), fontSize = 12.sp)
                // Both ends are formatted the same way and joined by an en dash, so a scan span
                // shows as two full timestamps.
                Text(format.format(Date(start)) + " – " + format.format(Date(end)), fontSize = 12.sp)
            }
        }

    /**
     * The top bar of a result screen: back ([onBack]), the screen's [text], and under it the texts
     * held by [title] and [message] (when they hold non-empty strings). [showSummary] adds the
     * selection summary. [color] 0 takes the theme's text colour.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun listItem(
        text: String,
        title: MutableState<Any?>,
        message: MutableState<Any?>,
        color: Long,
        showSummary: Boolean,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        // Bit 0x8 of default, or a color of 0, selects the theme's text colour. Any other value is
        // taken as a Color's packed bits and turned back into a Color through toULong.
        val textColor = if (default and 0x8 != 0 || color == 0L) colors.textColor else Color(color.toULong())
        // Collecting pendingTitle makes the bar recompose whenever the selection summary changes,
        // even while the summary is hidden.
        val summary = MainViewModel.pendingTitle.collectAsState().value
        TopAppBar(
            title = {
                Column {
                    Text(text, color = textColor, fontSize = 20.sp, maxLines = 1)
                    // The subtitles run in the order title, message, summary. Values that are not
                    // Strings are dropped by the casts. Bit 0x10 of default hides the summary even
                    // when showSummary is true. For example, title "3 groups", an empty message
                    // and summary "2 selected" give two grey lines, because the empty string is
                    // filtered out.
                    listOfNotNull(title.value as? String, message.value as? String, if (default and 0x10 == 0 && showSummary) summary else null)
                        .filter { it.isNotEmpty() }
                        .forEach { Text(it, color = colors.grayText, fontSize = 12.sp, maxLines = 1) }
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The back label comes from R.string.back for accessibility, and the
                    // AutoMirrored arrow flips in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
        )
    }

    /**
     * The trash screen's top bar: back ([onBack]), the screen [label], and while [showSelectAll]
     * holds true the [title] ("Select All") with the checkbox bound to [selectAll], whose changes
     * go to [onSelectAll].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun selectionBar(
        title: String,
        showSelectAll: MutableState<Any?>?,
        label: String,
        selectAll: MutableState<Any?>,
        color: Long,
        onBack: () -> Unit,
        onSelectAll: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        // Unlike listItem there is no default mask here; only a color of 0 selects the theme's
        // text colour.
        TopAppBar(
            title = { Text(label, color = if (color == 0L) colors.textColor else Color(color.toULong()), fontSize = 20.sp, maxLines = 1) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                }
            },
            actions = {
                if (showSelectAll?.value as? Boolean != false) {
                    // This is reached when showSelectAll is null, holds true or holds a
                    // non-Boolean; only an explicit false hides the label and the checkbox.
                    Text(title, color = colors.textColor, fontSize = 14.sp)
                    // A null or non-Boolean selectAll shows as unchecked. The checkbox only
                    // reports to onSelectAll and never writes selectAll, so the tick changes only
                    // when selectAll's value is changed.
                    Checkbox(
                        checked = selectAll.value as? Boolean ?: false,
                        onCheckedChange = { checked -> onSelectAll(checked) },
                        colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
        )
    }

    /** The folder icon of the folder picker's empty state. */
    @JvmStatic
    fun FolderIcon(changed: Int, composer: Composer) = composeWith(composer, changed) {
        // Accent-tinted and decorative, with no content description, at 72 dp so it fills the
        // empty state.
        Icon(Icons.Filled.Folder, contentDescription = null, tint = LocalAppTheme.current.accentColor, modifier = Modifier.size(72.dp))
    }

    /** A centred progress indicator over the available space. */
    @JvmStatic
    fun LoadingIndicator(changed: Int, composer: Composer) = composeWith(composer, changed) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The Box fills all the space it is given, so the spinner is centred in that space,
            // not in the screen.
            CircularProgressIndicator(color = LocalAppTheme.current.accentColor)
        }
    }

    /**
     * Keeps phones in portrait while the screen is shown (tablets, told by the isTablet resource,
     * keep the sensor orientation), and gives the activity its orientation back afterwards.
     */
    @JvmStatic
    fun ApplyOrientationEffect(changed: Int, composer: Composer) = composeWith(composer, changed) {
        // Null when the composition's context is not an Activity; in that case nothing is changed
        // or restored.
        val activity = LocalContext.current as? Activity
        // Keyed on the activity, so a new activity reruns the effect after the old run's onDispose
        // has restored the earlier orientation.
        DisposableEffect(activity) {
            // The orientation requested before this screen, kept so that onDispose can put it
            // back. With no activity it is UNSPECIFIED, which is never applied.
            val previous = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // isTablet is a boolean resource and can vary by configuration qualifier. Phones are
            // locked to portrait, and tablets keep whatever was requested before.
            if (activity != null && !activity.resources.getBoolean(R.bool.isTablet)) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Runs when the screen leaves the composition or the activity key changes, so later
            // screens are not left locked to portrait.
            onDispose { activity?.requestedOrientation = previous }
        }
    }

    /**
     * The restore confirmation of the trash screen: [title] over [message]; confirming runs
     * [action] with true, cancelling with false.
     */
    @JvmStatic
    fun restoreDialog(
        context: Context?,
        title: String?,
        message: String,
        action: TrashActionLambda?,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // AlertDialog does not hide itself, so it stays until the caller stops composing it. Back
        // and an outside tap count as cancel and pass false. A null title leaves out the title
        // slot, and a null action makes all three actions do nothing.
        AlertDialog(
            onDismissRequest = { action?.invoke(false) },
            title = if (title != null) { { Text(title) } } else null,
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { action?.invoke(true) }) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton(onClick = { action?.invoke(false) }) { Text(stringResource(R.string.cancel)) } },
        )
    }

    /** The header of one duplicate group with its select-all checkbox ([ResultGroupHeader]). */
    @JvmStatic
    fun GroupedItemsContent(
        group: MainClass,
        isSelected: MutableState<*>?,
        viewModel: MainViewModel,
        context: Context,
        groups: List<*>,
        deleteList: List<*>,
        theme: AppTheme?,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) { ResultGroupHeader(group, viewModel, context) }

    /** The header of one duplicate group ([GroupedItemsContent]) in the plain-list layout. */
    @JvmStatic
    fun GroupedItemsList(
        group: MainClass,
        isSelected: MutableState<*>?,
        viewModel: MainViewModel,
        context: Context,
        groups: List<*>,
        deleteList: List<*>,
        theme: AppTheme?,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) { ResultGroupHeader(group, viewModel, context) }

    /** The header of one duplicate group ([GroupedItemsContent]) without a theme argument. */
    @JvmStatic
    fun ItemGroupContent(
        group: MainClass,
        isSelected: MutableState<*>?,
        viewModel: MainViewModel,
        context: Context,
        groups: List<*>,
        deleteList: List<*>,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) { ResultGroupHeader(group, viewModel, context) }

    /** The header of one duplicate group ([GroupedItemsContent]) in the plain-list layout. */
    @JvmStatic
    fun ItemGroupListContent(
        group: MainClass,
        isSelected: MutableState<*>?,
        viewModel: MainViewModel,
        context: Context,
        groups: List<*>,
        deleteList: List<*>,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) { ResultGroupHeader(group, viewModel, context) }

    /** The "Ad" mark of a native ad; tapping it reports the ad's icon click (no ad object) when [clickable]. */
    @JvmStatic
    fun IconHeader(clickable: Boolean, onIconClick: (Nothing?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // The click is attached only when clickable is true; otherwise the mark shows no
            // ripple and takes no taps. The callback always gets null.
            Image(
                painterResource(R.drawable.ic_ad_label),
                contentDescription = null,
                modifier = Modifier.size(24.dp).then(if (clickable) Modifier.clickable { onIconClick(null) } else Modifier),
            )
        }

    /** The top-bar button that opens the screen's options ([onClick]). */
    @JvmStatic
    fun actionButton(onClick: () -> Any?, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // onClick returns Any?, so it is wrapped in a Unit lambda for IconButton and its result is
        // dropped.
        IconButton(onClick = { onClick() }) {
            Icon(painterResource(R.drawable.ic_triple_dot), contentDescription = null, tint = LocalAppTheme.current.iconColor)
        }
    }

    /**
     * The results' options: while [show] holds, a dialog explaining which copy is kept and how
     * selection works; closing it calls [onDismiss].
     */
    @JvmStatic
    fun optionsDialog(show: Boolean, onDismiss: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // Composed only while show is true. The dialog closes only if the caller clears the
            // flag in onDismiss.
            if (show) {
                // Back, an outside tap and OK all call onDismiss with false, so the caller cannot
                // tell them apart.
                AlertDialog(
                    onDismissRequest = { onDismiss(false) },
                    title = { Text(stringResource(R.string.faq_keep_question)) },
                    text = { Text(stringResource(R.string.faq_keep_answer)) },
                    confirmButton = { TextButton(onClick = { onDismiss(false) }) { Text(stringResource(R.string.ok)) } },
                )
            }
        }

    /**
     * One file of a folder-scan group as a row ([ResultFileRow]); its info button runs [onOpen]
     * (the preview of the group). [selection] is the group list of the selection summary.
     */
    @JvmStatic
    fun groupListItem(
        item: AllFileDetailsData,
        viewModel: MainViewModel,
        group: MainClass,
        context: Context,
        selection: List<*>,
        lines: Int,
        itemHeight: Float,
        colors: AppTheme,
        feature: FeatureType,
        onOpen: (AllFileDetailsData) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) { ResultFileRow(group, item, viewModel, context) { onOpen(item) } }

    /**
     * The folder picker's title bar (app.screens.HomeScreenContent, the selection title bar): its
     * line, the prompt while [loading] holds, and the checkbox that chooses every folder of
     * [folders] into [chosen].
     */
    @JvmStatic
    fun topBar(
        colors: AppTheme,
        viewModel: MainViewModel,
        context: Context,
        folders: SnapshotStateList<AllFileDetailsData>,
        chosen: SnapshotStateList<AllFileDetailsData>,
        showBack: Boolean,
        loading: MutableState<Boolean>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer, changed) {
        // HomeScreenContent returns a composable function that is invoked at once. The two lists
        // are passed through uncheckedCast to the element types it takes.
        HomeScreenContent(colors, loading, viewModel, context, uncheckedCast(folders), uncheckedCast(chosen), showBack)()
    }

    /**
     * One folder of the folder picker: its icon and name, and the checkbox ([selectionState]) that
     * adds it to or removes it from [chosen] (saved as the folder scan's choice).
     */
    @JvmStatic
    fun folderItem(
        theme: AppTheme,
        viewModel: MainViewModel,
        context: Context,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        displayMode: Int,
        folder: AllFileDetailsData,
        chosen: SnapshotStateList<AllFileDetailsData>,
        selectionMode: StateFlow<Boolean>,
        selectionState: MutableState<Boolean>,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        // One toggle serves both the row click and the checkbox, so both paths keep
        // selectionState, chosen and the stored path set in step.
        val toggle = { checked: Boolean ->
            selectionState.value = checked
            if (checked) {
                // Matched by path, so checking the same folder again, even as a different object,
                // adds no duplicate.
                if (chosen.none { it.path == folder.path }) chosen.add(folder)
            } else {
                // Removes every entry with that path, so any repeated entries leave the list as
                // well.
                chosen.removeAll { it.path == folder.path }
            }
            AppPreferences.initPreferences(context)
            AppPreferences.prefs!!.edit().putStringSet("SelectedCustomFolderList", chosen.map { it.path }.toSet()).apply()
        }
        // The clickable sits after the clip and background and before the inner 6 dp padding. The
        // ripple is clipped to the rounded card and the whole card takes taps.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = paddingStart.dp, top = paddingTop.dp, end = paddingEnd.dp, bottom = paddingTop.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.cardColor)
                .clickable { toggle(!selectionState.value) }
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // displayMode 1 gives a 48 dp icon and any other value gives 36 dp.
            Icon(Icons.Filled.Folder, contentDescription = null, tint = colors.accentColor, modifier = Modifier.size(if (displayMode == 1) 48.dp else 36.dp))
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the texts only the space that is left, so long names and paths are
            // cut with an ellipsis and do not push the checkbox off the row.
            Column(Modifier.weight(1f)) {
                Text(folder.title, color = colors.textColor, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(folder.path, color = colors.grayText, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // The tick follows selectionState, not chosen, so it shows that state even if chosen
            // was changed somewhere else.
            Checkbox(
                checked = selectionState.value,
                onCheckedChange = toggle,
                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
            )
        }
    }

    /** A file's thumbnail ([model]: Glide's request, or its path) cropped to [size]. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun Thumbnail(model: Any?, item: AllFileDetailsData, size: Dp) {
        // A RequestBuilder model is used as is. Anything else, null or a String included, is
        // replaced by the file path, which Glide loads itself. The picture is cropped to fill the
        // square.
        GlideImage(
            model = model as? RequestBuilder<*> ?: item.path,
            contentDescription = item.title,
            modifier = Modifier.size(size),
            contentScale = ContentScale.Crop,
        )
    }

    /** A file of a group as a selectable cell ([FileThumbCell]); with [name], its name under the picture. */
    @Composable
    private fun SelectableCell(
        item: AllFileDetailsData,
        viewModel: MainViewModel,
        group: MainClass,
        context: Context,
        model: Any?,
        size: Dp,
        name: String?,
        onPreview: (AllFileDetailsData) -> Unit,
    ) = app.details.FileThumbCell(group, item, viewModel, context, size, model ?: item.path, null, name != null) { onPreview(item) }

    /** A photo of a group as a selectable cell with its name (see [SelectableCell]); [padding] is the cell's inset. */
    @JvmStatic
    fun SelectableRow(
        name: String,
        item: AllFileDetailsData,
        config: MainViewModel,
        state: MainClass,
        context: Context,
        listType: List<*>,
        icon: Int,
        padding: Float,
        iconSize: Float,
        gapSize: Float,
        listener: AppTheme,
        FileSelectionHandler: (AllFileDetailsData) -> Unit,
        model: Any?,
        showCaster: Boolean,
        fType: ItemCallbacks,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composeWith(composer, changed) {
        // name is never null here, so the cell always shows the file's name. padding insets the 96
        // dp cell on all sides.
        Box(Modifier.padding(padding.dp)) { SelectableCell(item, config, state, context, model, 96.dp, name, FileSelectionHandler) }
    }

    /** A video of a group as a selectable cell with its name (see [SelectableCell]). */
    @JvmStatic
    fun renderSelectableRow(
        name: String,
        item: AllFileDetailsData,
        config: MainViewModel,
        state: MainClass,
        context: Context,
        list: List<*>,
        padding: Float,
        iconSize: Float,
        gapSize: Float,
        listener: AppTheme,
        model: Any?,
        FileSelectionHandler: (AllFileDetailsData) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // Same as the photo version: a 96 dp cell with the name under it, inset by padding.
        Box(Modifier.padding(padding.dp)) { SelectableCell(item, config, state, context, model, 96.dp, name, FileSelectionHandler) }
    }

    /** A photo of a group as a selectable cell [sampleSize] dp wide (see [SelectableCell]). */
    @JvmStatic
    fun selectionTransitionPanel(
        item: AllFileDetailsData,
        config: MainViewModel,
        state: MainClass,
        context: Context,
        listType: List<*>,
        icon: Int,
        lines: Int,
        FileSelectionHandler: (AllFileDetailsData) -> Unit,
        sampleSize: Float,
        listener: AppTheme,
        fType: ItemCallbacks,
        model: Any?,
        showCaster: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composeWith(composer, changed) {
        // A sampleSize of 0 or less falls back to 96 dp; 0f gives 96 dp and 120f gives 120 dp. No
        // name is passed, so there is no caption.
        SelectableCell(item, config, state, context, model, if (sampleSize > 0f) sampleSize.dp else 96.dp, null, FileSelectionHandler)
    }

    /** A video of a group as a selectable cell [sampleSize] dp wide (see [SelectableCell]). */
    @JvmStatic
    fun thumbnailListItem(
        item: AllFileDetailsData,
        config: MainViewModel,
        mainClass: MainClass,
        context: Context,
        list: List<*>,
        lines: Int,
        FileSelectionHandler: (AllFileDetailsData) -> Unit,
        sampleSize: Float,
        model: Any?,
        listener: AppTheme,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // Same size rule as the photo cell: a positive sampleSize is taken as dp, and any other
        // value gives 96 dp.
        SelectableCell(item, config, mainClass, context, model, if (sampleSize > 0f) sampleSize.dp else 96.dp, null, FileSelectionHandler)
    }

    /**
     * A file of a flat (ungrouped) grid: its thumbnail, a check mark that adds it to or removes it
     * from [selected] (ScanActionLambda [lines] over [all]) and the eye that opens it
     * ([onOpen]).
     */
    @Composable
    fun FileListContent(
        all: SnapshotStateList<AllFileDetailsData>,
        selected: SnapshotStateList<AllFileDetailsData>,
        item: AllFileDetailsData,
        viewModel: MainViewModel,
        context: Context,
        lines: Int,
        onOpen: (AllFileDetailsData) -> Unit,
        spacing: Float,
        theme: AppTheme,
    ) {
        val colors = LocalAppTheme.current
        // Read through item.selected.value, so the check mark follows that value wherever it is
        // changed.
        val isSelected = item.selected.value
        // The same toggle is used by the card click and the checkbox, so both paths change the
        // selection alike.
        val toggle = ScanActionLambda(item, viewModel, context, uncheckedCast(selected), uncheckedCast(all), lines)
        // The clip comes before the background and the clickable, so both the colour and the
        // ripple keep to the rounded corners.
        Box(
            Modifier
                .padding(spacing.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.cardColor)
                .clickable(onClick = toggle),
        ) {
            // A null model makes Thumbnail load the item's path.
            Thumbnail(null, item, 110.dp)
            // The eye sits top-left and opens the file without changing the selection, because its
            // IconButton takes the tap before the card's clickable sees it.
            IconButton(onClick = { onOpen(item) }, modifier = Modifier.align(Alignment.TopStart).size(28.dp)) {
                Icon(
                    Icons.Filled.Visibility,
                    contentDescription = "Preview",
                    tint = Color.White,
                    modifier = Modifier.background(Color(0x66000000), CircleShape).padding(3.dp),
                )
            }
            // The new checked value is ignored and toggle runs as it does for a card tap.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { toggle() },
                modifier = Modifier.align(Alignment.BottomEnd),
                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = Color.White),
            )
        }
    }

    /**
     * A file of a flat list as a row: name, size and date, and a check mark that adds it to or
     * removes it from [selected]; tapping the row opens it ([onOpen]). While [selectionMode] holds
     * (files are checked), a tap checks the row instead.
     */
    @Composable
    fun FileDetailsItem(
        selected: SnapshotStateList<AllFileDetailsData>,
        item: AllFileDetailsData,
        theme: AppTheme,
        viewModel: MainViewModel,
        selectionMode: StateFlow<Boolean>,
        context: Context,
        onOpen: (AllFileDetailsData) -> Unit,
        paddingStart: Dp,
        paddingTop: Dp,
        paddingEnd: Dp,
    ) {
        val colors = LocalAppTheme.current
        // Collected in each row. While it is true, a row tap checks the file instead of opening
        // it.
        val inSelection = selectionMode.collectAsState().value
        val isSelected = item.selected.value
        // The full list is always viewModel.itemStateList and the mode is fixed at 1, whatever
        // list the caller shows.
        val toggle = ScanActionLambda(item, viewModel, context, uncheckedCast(selected), uncheckedCast(viewModel.itemStateList), 1)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingTop)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.cardColor)
                .clickable { if (inSelection) toggle() else onOpen(item) }
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null model makes Thumbnail load the item's path, at 48 dp.
            Thumbnail(null, item, 48.dp)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                // A blank title falls back to the file name taken from the path.
                Text(item.title.ifEmpty { File(item.path).name }, color = colors.textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The date follows the size after two spaces only when it is not empty; an empty
                // date leaves the size alone.
                Text(
                    formatBytes(context, item.byteSize) + if (item.date.isNotEmpty()) "  " + item.date else "",
                    color = colors.grayText,
                    fontSize = 11.sp,
                    maxLines = 1,
                )
            }
            // The checkbox toggles in either mode, unlike the row tap, so it is how a file gets
            // checked outside selection mode.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { toggle() },
                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
            )
        }
    }
}
