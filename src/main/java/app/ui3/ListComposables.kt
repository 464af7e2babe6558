package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.details.formatBytes
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.io.File
import runtime.composeWith
import runtime.uncheckedCast

/*
 * The list cells, rows and texts of the result screens as their restart lambdas in this package
 * call them (the compiled tail: composer, changed flags and defaults). Where DetailsComposables
 * has the same cell, they run it.
 */

/** A packed TextUnit (sp or em, as compiled code passes it) as a TextUnit; unspecified for 0. */
internal fun packedTextUnit(packed: Long): TextUnit {
    if (packed == 0L) return TextUnit.Unspecified
    val value = Float.fromBits((packed and 0xffffffffL).toInt())
    return if (packed and 0xff00000000L == 0x200000000L) TextUnit(value, TextUnitType.Em) else TextUnit(value, TextUnitType.Sp)
}

/** A packed Color, or [fallback] for 0 (unspecified). */
internal fun packedColor(packed: Long, fallback: Color): Color = if (packed == 0L) fallback else Color(packed.toULong())

/** A file's display name: its title, or the last part of its path. */
internal val AllFileDetailsData.displayName: String get() = title.ifEmpty { File(path).name }

/** A file's thumbnail ([model]: a Glide request, or its path) cropped to [size]. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun FileThumbnail(model: Any?, path: String, size: Dp, corner: Dp = 8.dp) {
    GlideImage(
        model = model as? RequestBuilder<*> ?: path,
        contentDescription = File(path).name,
        modifier = Modifier.size(size).clip(RoundedCornerShape(corner)),
        contentScale = ContentScale.Crop,
    )
}

/** A file's row: name, size ([fileSize] bytes) and the eye that previews it ([onEyeClick] gets the file). */
fun FileDetailsRow(fileDetails: AllFileDetailsData, fileSize: Long, flags: Int, onEyeClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        val context = androidx.compose.ui.platform.LocalContext.current
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(fileDetails.displayName, color = colors.textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(formatBytes(context, fileSize), color = colors.grayText, fontSize = 12.sp)
            }
            IconButton(onClick = { onEyeClick(fileDetails) }) {
                Icon(Icons.Filled.Visibility, contentDescription = null, tint = colors.iconTint)
            }
        }
    }

/** The arrow that shows ([visible]) or hides a section; a tap reports the new visibility to [onIconClick]. */
fun IconToggle(visible: Boolean, onIconClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        IconButton(onClick = { onIconClick(!visible) }) {
            Icon(
                if (visible) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = LocalAppTheme.current.iconTint,
            )
        }
    }

/** The result screens' top bar (DetailsComposables.listItem) with its states taken as Boolean states. */
fun listItem(
    text: String,
    orderByTimeAscending: MutableState<Boolean>,
    isToShowInGrid: MutableState<Boolean>,
    totalSize: Long,
    isSelected: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = DetailsComposables.listItem(text, uncheckedCast(orderByTimeAscending), uncheckedCast(isToShowInGrid), totalSize, isSelected, onClick, composer, changed, default)

/**
 * A file of a flat result list: thumbnail, name and size, and a check mark that adds it to or
 * removes it from [deleteItem] (ScanActionLambda over [listItem]); a tap on the
 * row opens it through [mainState].
 */
internal fun OtherListItems(
    listItem: SnapshotStateList<Any?>,
    deleteItem: SnapshotStateList<Any?>,
    fileDetails: AllFileDetailsData,
    viewModel: MainViewModel,
    context: Context,
    width: Float,
    mainState: app.details.ItemSelectAction,
    height: Float,
    colors: app.theme.AppTheme,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val theme = LocalAppTheme.current
    val selected = fileDetails.selected.value
    Row(
        Modifier.fillMaxWidth().padding(horizontal = width.dp, vertical = 4.dp).clip(RoundedCornerShape(8.dp))
            .background(theme.cardColor).clickable { mainState(fileDetails) }.padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FileThumbnail(null, fileDetails.path, height.dp)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(fileDetails.displayName, color = theme.textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(formatBytes(context, fileDetails.byteSize), color = theme.grayText, fontSize = 12.sp)
        }
        Checkbox(
            checked = selected,
            onCheckedChange = ScanActionLambda(fileDetails, viewModel, context, deleteItem, listItem, 1).let { toggle -> { toggle() } },
            colors = CheckboxDefaults.colors(checkedColor = theme.accentColor, uncheckedColor = theme.accentColor),
        )
    }
}

/**
 * A file of a group: its thumbnail [size] dp wide with a check mark bound to its selection ([onCheck],
 * by default the file's flag alone); a tap on the picture opens the preview ([onOpen]).
 */
@Composable
internal fun GroupFileCell(
    item: AllFileDetailsData,
    viewModel: MainViewModel,
    context: Context,
    model: Any?,
    size: Dp,
    padding: Dp,
    onOpen: (AllFileDetailsData) -> Unit,
    label: String?,
    onCheck: (Boolean) -> Unit = { checked -> item.selected.value = checked },
) {
    val colors = LocalAppTheme.current
    val selected = item.selected.value
    Column(Modifier.padding(padding)) {
        Box(
            Modifier.size(size).clip(RoundedCornerShape(8.dp))
                .border(if (selected) 2.dp else 0.dp, if (selected) colors.accentColor else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable { onOpen(item) },
        ) {
            FileThumbnail(model, item.path, size)
            Checkbox(
                checked = selected,
                onCheckedChange = onCheck,
                modifier = Modifier.align(Alignment.BottomEnd),
                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = Color.White),
            )
        }
        if (label != null) {
            Text(label, color = colors.textColor, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.width(size))
        }
    }
}

/** A file of a group as a cell [sizeDp] wide (the photo grid); [onClick] opens its preview. */
fun selectionTransitionPanel(
    allFileDetailsData: AllFileDetailsData?,
    viewModel: MainViewModel,
    mainClass: MainClass,
    context: Context,
    deleteListItemGroupBy: SnapshotStateList<MainClass>,
    index: Int,
    sizeDp: Float,
    onClick: ((Any?) -> Unit)?,
    width: Float,
    currentTheme: app.theme.AppThemeColors,
    itemCallbacks: ItemCallbacks?,
    requestBuilder: RequestBuilder<*>?,
    selectionEnabled: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composeWith(composer, changed) {
    val item = allFileDetailsData ?: mainClass.list.getOrNull(index) ?: return@composeWith
    GroupFileCell(item, viewModel, context, requestBuilder, sizeDp.dp, (width / 2).dp, { onClick?.invoke(it) }, null) { checked ->
        checkGroupFile(item, viewModel, mainClass, context, deleteListItemGroupBy, itemCallbacks, checked)
    }
}

/**
 * Checks or unchecks [item] of [group] as the result screens do (MainActivityActionLambda: the file's flag,
 * then MainViewModel.setGroupItemsSelected, which puts the group in [deleteList]); without a group or an item
 * type, the file's flag alone.
 */
private fun checkGroupFile(
    item: AllFileDetailsData, viewModel: MainViewModel, group: MainClass?, context: Context,
    deleteList: SnapshotStateList<MainClass>, itemType: ItemCallbacks?, checked: Boolean,
) {
    if (group == null || itemType == null) item.selected.value = checked
    else if (item.selected.value != checked) MainActivityActionLambda(item, viewModel, group, context, uncheckedCast(deleteList), itemType, 0).invoke()
}

/** A file of a flat list as a row (FileDetailsItem): thumbnail, name, size, check mark; a tap opens it. */
internal fun FileDetailsItem(
    mainListItemOtherItem: SnapshotStateList<*>,
    allFileDetailsData: AllFileDetailsData,
    theme: app.theme.AppTheme,
    mainActivityViewModel: MainViewModel,
    deleteListItemOthers: SnapshotStateList<*>,
    context: Context,
    listItemOtherState: app.details.ItemSelectAction,
    padding: Float,
    iconSize: Float,
    iconSpacing: Float,
    composer: Composer,
    changed: Int,
) = OtherListItems(
    uncheckedCast(mainListItemOtherItem), uncheckedCast(deleteListItemOthers), allFileDetailsData, mainActivityViewModel,
    context, padding, listItemOtherState, iconSize, theme, composer, changed,
)

/** A photo of a group as a named cell (DetailsComposables.SelectableRow). */
fun SelectableRow(
    path: String,
    allFileDetailsData: AllFileDetailsData,
    mainActivityViewModel: MainViewModel,
    mainClass: MainClass,
    context: Context,
    deleteListItemGroupBy: SnapshotStateList<MainClass>,
    position: Int,
    horizontalPadding: Float,
    verticalPadding: Float,
    cornerRadius: Float,
    currentTheme: app.theme.AppTheme,
    selectionHandler: Function1<*, *>,
    preloadRequestBuilder: RequestBuilder<*>,
    selected: Boolean,
    itemType: ItemCallbacks,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = DetailsComposables.SelectableRow(
    File(path).name, allFileDetailsData, mainActivityViewModel, mainClass, context, deleteListItemGroupBy, position,
    horizontalPadding, verticalPadding, cornerRadius, currentTheme, uncheckedCast(selectionHandler), preloadRequestBuilder,
    selected, itemType, composer, changed, changed1, default,
)

/** A video of a group as a named cell (DetailsComposables.renderSelectableRow). */
internal fun renderSelectableRow(
    path: String,
    allFileDetailsData: AllFileDetailsData,
    mainActivityViewModel: MainViewModel,
    mainClass: MainClass,
    context: Context,
    deleteListItemGroupBy: SnapshotStateList<MainClass>,
    horizontalPadding: Float,
    verticalPadding: Float,
    cornerRadius: Float,
    currentTheme: app.theme.AppTheme,
    preloadRequestBuilder: RequestBuilder<*>,
    fileSelectionHandler: app.duplicate.actions.FileSelectionHandler,
    composer: Composer,
    changed: Int,
) = DetailsComposables.renderSelectableRow(
    File(path).name, allFileDetailsData, mainActivityViewModel, mainClass, context, deleteListItemGroupBy,
    horizontalPadding, verticalPadding, cornerRadius, currentTheme, preloadRequestBuilder, fileSelectionHandler, composer, changed,
)

/** A file of a group as a named cell opened by [selectionHandler] (the list without preload requests). */
fun renderSelectableRowWithMenu(
    path: String,
    allFileDetailsData: AllFileDetailsData,
    mainActivityViewModel: MainViewModel,
    mainClass: MainClass,
    context: Context,
    deleteListItemGroupBy: SnapshotStateList<MainClass>,
    horizontalPadding: Float,
    verticalPadding: Float,
    cornerRadius: Float,
    currentTheme: app.theme.AppTheme,
    itemCallbacks: ItemCallbacks?,
    selectionHandler: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val open: (AllFileDetailsData) -> Unit = uncheckedCast(selectionHandler)
    GroupFileCell(allFileDetailsData, mainActivityViewModel, context, null, 96.dp, horizontalPadding.dp, open, File(path).name) { checked ->
        checkGroupFile(allFileDetailsData, mainActivityViewModel, mainClass, context, deleteListItemGroupBy, itemCallbacks, checked)
    }
}

/** A file of a group as a row (the audio and document lists); [onClick] opens it. */
fun groupListItem(
    host: AllFileDetailsData?,
    mainActivityViewModel: MainViewModel,
    mainClass: MainClass?,
    context: Context?,
    deleteListItemGroupBy: SnapshotStateList<MainClass>,
    sizeDp: Float,
    paddingDp: Float,
    currentTheme: app.theme.AppThemeColors?,
    itemCallbacks: ItemCallbacks?,
    onClick: ((Any?) -> Unit)?,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val item = host ?: return@composeWith
    val ctx = context ?: androidx.compose.ui.platform.LocalContext.current
    val theme = LocalAppTheme.current
    Row(
        Modifier.fillMaxWidth().padding(paddingDp.dp).clip(RoundedCornerShape(8.dp)).background(theme.cardColor)
            .clickable { onClick?.invoke(item) }.padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FileThumbnail(null, item.path, sizeDp.dp)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(item.displayName, color = theme.textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(formatBytes(ctx, item.byteSize), color = theme.grayText, fontSize = 12.sp)
        }
        Checkbox(
            checked = item.selected.value,
            onCheckedChange = { checked -> checkGroupFile(item, mainActivityViewModel, mainClass, ctx, deleteListItemGroupBy, itemCallbacks, checked) },
            colors = CheckboxDefaults.colors(checkedColor = theme.accentColor, uncheckedColor = theme.accentColor),
        )
    }
}

/** A file of a group as a cell that opens the preview through [fileSelectionHandler] (the photo grid with preload requests). */
internal fun showFilteredList(
    host: AllFileDetailsData?,
    mainActivityViewModel: MainViewModel,
    mainClass: MainClass?,
    context: Context?,
    deleteListItemGroupBy: SnapshotStateList<MainClass>,
    sizeDp: Float,
    fileSelectionHandler: app.duplicate.actions.FileSelectionHandler?,
    paddingDp: Float,
    preloadRequestBuilder: RequestBuilder<*>,
    currentTheme: app.theme.AppThemeColors?,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val item = host ?: return@composeWith
    val ctx = context ?: androidx.compose.ui.platform.LocalContext.current
    GroupFileCell(item, mainActivityViewModel, ctx, preloadRequestBuilder, sizeDp.dp, paddingDp.dp, { fileSelectionHandler?.invoke(it) }, null)
}

/**
 * A file of the preview's thumbnail list: its cell ([GroupFileCell]); a tap shows its page in the
 * preview pager ([uiState]) and runs [content].
 */
fun showFilteredList(
    content: () -> Unit,
    horizontalPadding: Float,
    localTheme: app.theme.AppTheme,
    items: List<*>,
    context: Context,
    uiState: J.ListItemSelection,
    mainActivityViewModel: MainViewModel,
    afterGrantNotiPermission: MutableState<Any?>,
    contextAction: app.settings.ui.ContextAction,
    position: Int,
    itemType: ItemCallbacks,
    allFileDetailsData: AllFileDetailsData,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = composeWith(composer, changed) {
    GroupFileCell(allFileDetailsData, mainActivityViewModel, context, null, 96.dp, horizontalPadding.dp, {
        uiState.requestScrollToPage(position)
        content()
    }, null)
}

/** A text with a small label ([secondaryColor]) before the title ([textColor]): "label title". */
fun toggleSelected(
    otherTitleTxt: String,
    textSize: Float,
    lineHeight: Float,
    textColor: Long,
    secondaryColor: Long,
    titleText: String,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val colors = LocalAppTheme.current
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(otherTitleTxt, color = packedColor(secondaryColor, colors.grayText), fontSize = textSize.sp, lineHeight = lineHeight.sp)
        Text(titleText, color = packedColor(textColor, colors.textColor), fontSize = textSize.sp, lineHeight = lineHeight.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A size (or count) text in one of three styles: 0 the body text, 1 the caption, 2 the bold title. */
fun styledText(sizeText: String, id: Long, variant: Int, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        when (variant) {
            1 -> Text(sizeText, color = colors.grayText, fontSize = 12.sp)
            2 -> Text(sizeText, color = colors.textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            else -> Text(sizeText, color = colors.textColor, fontSize = 14.sp)
        }
    }

/** A picture cell of a path, with its position as a caption when [showText]; [selected] draws the accent border. */
fun OptionalTextRow(
    path: String,
    position: Int,
    requestBuilder: RequestBuilder<*>,
    selected: Boolean,
    horizontalPadding: Float,
    verticalPadding: Float,
    cornerRadius: Float,
    showText: Boolean,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val colors = LocalAppTheme.current
    Column(Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.clip(RoundedCornerShape(cornerRadius.dp))
                .border(if (selected) 2.dp else 0.dp, if (selected) colors.accentColor else Color.Transparent, RoundedCornerShape(cornerRadius.dp)),
        ) {
            FileThumbnail(requestBuilder, path, 72.dp, cornerRadius.dp)
        }
        if (showText) Text("${position + 1}", color = colors.textColor, fontSize = 12.sp)
    }
}

/** A file's title with its size range ([minSize] to [maxSize] bytes) and the eye that previews it. */
fun TitleDetailsRowWithEye(
    title: String,
    minSize: Long,
    maxSize: Long,
    allFileDetailsData: AllFileDetailsData?,
    onEyeClick: (AllFileDetailsData) -> Unit,
    composer: Composer,
    changed: Int,
) = composeWith(composer, changed) {
    val colors = LocalAppTheme.current
    val context = androidx.compose.ui.platform.LocalContext.current
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                if (minSize == maxSize) formatBytes(context, maxSize) else formatBytes(context, minSize) + " – " + formatBytes(context, maxSize),
                color = colors.grayText,
                fontSize = 12.sp,
            )
        }
        if (allFileDetailsData != null) {
            IconButton(onClick = { onEyeClick(allFileDetailsData) }) {
                Icon(Icons.Filled.Visibility, contentDescription = null, tint = colors.iconTint)
            }
        }
    }
}

/** [TitleDetailsRowWithEye] for a file that is always there. */
fun TitleDetailsRowWithEye2(
    title: String,
    minSize: Long,
    maxSize: Long,
    allFileDetailsData: AllFileDetailsData,
    onEyeClick: (AllFileDetailsData) -> Unit,
    composer: Composer,
    changed: Int,
) = TitleDetailsRowWithEye(title, minSize, maxSize, allFileDetailsData, onEyeClick, composer, changed)

/**
 * A filled button labelled [text] over [titleText] in [color] (the accent when 0); [size] is the
 * text size in sp, [width] the button's packed width in dp (0: as wide as its content).
 */
fun NavigateButton(
    context: Context,
    text: String,
    titleText: String,
    color: Long,
    size: Int,
    offsetX: Float,
    offsetY: Float,
    borderWidth: Float,
    backgroundColor: Float,
    iconRes: Float,
    iconPadding: Float,
    width: Long,
    onButtonClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composeWith(composer, changed) {
    val colors = LocalAppTheme.current
    Button(
        onClick = { onButtonClick(context) },
        modifier = Modifier.padding(start = offsetX.dp, top = offsetY.dp).then(
            if (width != 0L) Modifier.width(Float.fromBits((width and 0xffffffffL).toInt()).dp) else Modifier,
        ),
        shape = RoundedCornerShape(iconPadding.dp.coerceAtLeast(8.dp)),
        colors = ButtonDefaults.buttonColors(containerColor = packedColor(color, colors.accentColor), contentColor = Color.White),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, fontSize = size.sp, fontWeight = FontWeight.SemiBold)
            if (titleText.isNotEmpty()) Text(titleText, fontSize = (size - 4).coerceAtLeast(10).sp)
        }
    }
}

/** Two texts side by side ([firstText] then [secondText]) in [color] and [fontSize]; a tap runs [onClick]. */
fun TwoTexts(modifier: Modifier, firstText: String, secondText: String, color: Long, fontSize: Long, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        Row(modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(firstText, color = packedColor(color, colors.textColor), fontSize = packedTextUnit(fontSize))
            Text(secondText, color = packedColor(color, colors.textColor), fontSize = packedTextUnit(fontSize), fontWeight = FontWeight.SemiBold)
        }
    }

/**
 * A card with a [title] over a [description] and a [subtitle], in the given colours and weights;
 * [maxLines] bounds the description, [shape] and [elevation] the card (TitleLambda's body).
 */
fun TitledCard(
    title: String,
    titleColor: Long,
    titleStyle: androidx.compose.ui.text.font.FontWeight,
    description: String,
    subtitle: String,
    subtitleColor: Long,
    subtitleStyle: androidx.compose.ui.text.font.FontWeight,
    maxLines: Int,
    shape: androidx.compose.ui.graphics.Shape,
    elevation: Float,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer, changed) {
    val colors = LocalAppTheme.current
    androidx.compose.material3.Card(
        shape = shape,
        elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = elevation.dp),
        colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = colors.cardColor),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = packedColor(titleColor, colors.textColor), fontWeight = titleStyle, fontSize = 16.sp)
            if (description.isNotEmpty()) {
                Text(description, color = colors.grayText, fontSize = 13.sp, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, overflow = TextOverflow.Ellipsis)
            }
            if (subtitle.isNotEmpty()) Text(subtitle, color = packedColor(subtitleColor, colors.grayText), fontWeight = subtitleStyle, fontSize = 12.sp)
        }
    }
}

/** The small components of the result screens called through this holder. */
object UiComponents {
    /**
     * A storage folder of the folder picker: its name and path, and a check mark ([isSelected])
     * that adds it to or removes it from [selectedFoldersList] (MainViewModel.toggleFileSelection).
     */
    @JvmStatic
    fun FolderSelectionItem(
        colors: app.theme.AppTheme,
        mainActivityViewModel: MainViewModel,
        context: Context,
        horizontalPadding: Float,
        verticalPadding: Float,
        iconSize: Float,
        previousPages: Int,
        allFileDetailsData: AllFileDetailsData,
        mainListFolders: SnapshotStateList<Any?>,
        selectedFoldersList: SnapshotStateList<Any?>,
        isSelected: MutableState<Any?>,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        val theme = LocalAppTheme.current
        val checked = isSelected.value as? Boolean ?: false
        val toggle = { value: Boolean ->
            isSelected.value = value
            mainActivityViewModel.toggleFileSelection(true, value, allFileDetailsData, context, uncheckedCast(selectedFoldersList), uncheckedCast(mainListFolders))
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                .clip(RoundedCornerShape(8.dp)).background(theme.cardColor).clickable { toggle(!checked) }.padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Folder, contentDescription = null, tint = theme.accentColor, modifier = Modifier.size(iconSize.dp))
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(allFileDetailsData.displayName, color = theme.textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(allFileDetailsData.path, color = theme.grayText, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Checkbox(
                checked = checked,
                onCheckedChange = toggle,
                colors = CheckboxDefaults.colors(checkedColor = theme.accentColor, uncheckedColor = theme.accentColor),
            )
        }
    }

    /** A text in [color] and packed [style] size, at most [maxLines] and at least [minLines] lines. */
    @JvmStatic
    fun StyledText(text: String, color: Long, style: Long, modifier: Modifier, maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int) =
        composeWith(composer, changed) {
            Text(
                text,
                modifier = modifier,
                color = packedColor(color, LocalAppTheme.current.textColor),
                fontSize = packedTextUnit(style),
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = minLines.coerceAtLeast(1),
                overflow = TextOverflow.Ellipsis,
            )
        }
}

/** The trash screen's top bar (DetailsComposables.selectionBar) with its states taken as Boolean states. */
fun selectionBar(
    itemText: String,
    isSelectMode: MutableState<Boolean>,
    textSelectedCount: String,
    selectAllItems: MutableState<Boolean>,
    color: Long,
    onBack: () -> Unit,
    onSelectAll: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = DetailsComposables.selectionBar(itemText, uncheckedCast(isSelectMode), textSelectedCount, uncheckedCast(selectAllItems), color, onBack, onSelectAll, composer, changed)

/**
 * The found groups of a scan: each group's header (its file count and size) over its files as
 * cells; a tap on a file shows it in a preview dialog. [deleteList] holds the groups touched by the
 * selection. The filter toast (EmptyStateToast) shows while [isToShowFilterToast] is set.
 */
fun MainScreen(
    currentTheme: app.theme.AppTheme,
    viewModel: MainViewModel,
    context: Context,
    mainList: SnapshotStateList<*>,
    deleteList: SnapshotStateList<*>,
    showToast: Boolean,
    isToShowFilterToast: MutableState<Boolean>,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer, changed) {
    val colors = LocalAppTheme.current
    // The filter toast: asked for, or image types are left out ([showToast]).
    androidx.compose.runtime.LaunchedEffect(isToShowFilterToast.value) {
        with(app.gallery.ui.EmptyStateToast(isToShowFilterToast, androidx.compose.runtime.mutableStateOf(showToast), AppPreferences.instance, context)) { invoke() }
    }
    val preview = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<AllFileDetailsData?>(null) }
    androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxWidth()) {
        items(mainList.size) { index ->
            val group = mainList[index] as MainClass
            Column(Modifier.fillMaxWidth().padding(8.dp).clip(RoundedCornerShape(10.dp)).background(colors.cardColor).padding(8.dp)) {
                Text(
                    "${group.list.size} · " + formatBytes(context, group.itemSize),
                    color = colors.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Row(Modifier.fillMaxWidth().horizontalScroll(androidx.compose.foundation.rememberScrollState())) {
                    group.list.forEach { file ->
                        GroupFileCell(file, viewModel, context, null, 96.dp, 3.dp, { preview.value = it }, null)
                    }
                }
            }
        }
    }
    val shown = preview.value
    if (shown != null) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { preview.value = null }) {
            FileThumbnail(null, shown.path, 300.dp)
        }
    }
}
