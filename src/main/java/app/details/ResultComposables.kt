/*
 * Draws the parts of the result screens: the bottom summary button, the sticky group header, the
 * square thumbnail cell and the row used for audio and documents. Each header and cell finds its
 * ResultList from the group's listType and sends every selection change to the view model through
 * selectResultGroup or selectResultFile. The selection therefore lives in the files' and groups'
 * own states, and these composables only read it when they draw. Colours come from LocalAppTheme.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.photo.ui.GlideImage
import android.graphics.drawable.Drawable
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage as GlideComposeImage
import app.theme.LocalAppTheme
import java.io.File

/**
 * The bottom action of a result screen (and of the folder picker): a rounded button with a bold
 * title and, under it, a second line such as the selection summary "( 3 files selected, 2 MB )".
 */
@Composable
fun SelectionSummaryButton(
    modifier: Modifier,
    title: String,
    subtitle: String,
    titleSize: TextUnit,
    subtitleSize: TextUnit,
    onClick: () -> Unit,
) {
    val colors = LocalAppTheme.current
    // RoundedCornerShape(50) rounds each corner by 50 percent, which gives a pill shape at any
    // height.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor, contentColor = Color.White),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
    ) {
        // The centred column lines the subtitle up under the title.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, fontSize = titleSize, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty subtitle drops the second line, so the button shows only the title.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, fontSize = subtitleSize, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * The sticky header of one duplicate group: its number, file count and size, and a checkbox that
 * selects or unselects the whole group.
 */
@Composable
fun ResultGroupHeader(group: MainClass, viewModel: MainViewModel, context: Context) {
    val colors = LocalAppTheme.current
    // The list is looked up from the group's listType, both for the title and for
    // selectResultGroup.
    val list = ResultList.of(viewModel, group.listType)
    val files = group.list
    // The checkbox shows the group's own selectedGroup flag, not a value counted from its files.
    val allSelected = group.selectedGroup.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(start = 12.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the remaining width, which keeps the checkbox at the end of the
        // row.
        Column(Modifier.weight(1f)) {
            Text(
                "#${group.group}  ${list.titleOf(context)}",
                color = colors.textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // This line shows the count and the total size: three files give "3 · " followed by
            // formatBytes of their summed byteSize.
            Text(
                "${files.size} · ${formatBytes(context, files.sumOf { it.byteSize })}",
                color = colors.grayText,
                fontSize = 12.sp,
            )
        }
        // Toggling passes the new value, together with this list and group, to selectResultGroup.
        Checkbox(
            checked = allSelected,
            onCheckedChange = { checked -> viewModel.selectResultGroup(context, list, group, checked) },
            colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
        )
    }
}

/**
 * One file of a group shown as a square thumbnail: a tap flips its selection, the eye icon opens
 * the preview, and a check mark shows the selection. [model] is the picture's Glide model (a
 * preloaded RequestBuilder, or null for the file's path), [transform] an optional request transform
 * ((item, RequestBuilder) -> RequestBuilder); with [showName], the file's name is under the picture.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FileThumbCell(
    group: MainClass,
    file: AllFileDetailsData,
    viewModel: MainViewModel,
    context: Context,
    cellSize: Dp,
    model: Any?,
    transform: Function2<*, *, *>?,
    showName: Boolean,
    onPreview: () -> Unit,
) {
    val colors = LocalAppTheme.current
    val list = ResultList.of(viewModel, group.listType)
    // The selection is read during composition, so the tap below flips it from the value last
    // drawn.
    val selected = file.selected.value
    Column(Modifier.padding(3.dp)) {
        // The tap on the square sends the opposite of the current state, and the checkbox sends
        // its new value; both go through selectResultFile.
        Box(
            modifier = Modifier
                .size(cellSize)
                .clip(RoundedCornerShape(8.dp))
                .border(if (selected) 2.dp else 0.dp, if (selected) colors.accentColor else Color.Transparent, RoundedCornerShape(8.dp))
                .background(colors.cardColor)
                .clickable { viewModel.selectResultFile(context, list, group, file, !selected) },
        ) {
            // Audio and documents get an icon at half the cell size instead of a picture, whatever
            // model is given.
            if (file.fileType == MediaType.AUDIO || file.fileType == MediaType.DOCUMENT) {
                Icon(
                    if (file.fileType == MediaType.AUDIO) Icons.Filled.AudioFile else Icons.Filled.Description,
                    contentDescription = file.title,
                    tint = colors.iconColor,
                    modifier = Modifier.align(Alignment.Center).size(cellSize / 2),
                )
            } else if (model == null && transform == null) {
                // With neither a model nor a transform, the app's own GlideImage loads the path.
                GlideImage(path = file.path, contentDescription = file.title, modifier = Modifier.size(cellSize))
            } else {
                // There are three cases. A RequestBuilder model loads the file's path and uses
                // that request as its thumbnail. Any other non-null model is loaded as it is, with
                // the request untouched. A null model with a transform loads the path and passes
                // (file, request) to the transform, so the transform is never used once a model is
                // given.
                GlideComposeImage(
                    // A preloaded request (Glide's preloading data) is the picture's thumbnail.
                    model = if (model is RequestBuilder<*>) file.path else model ?: file.path,
                    contentDescription = file.title,
                    modifier = Modifier.size(cellSize),
                    contentScale = ContentScale.Crop,
                    requestBuilderTransform = { request ->
                        if (model is RequestBuilder<*>) request.thumbnail(runtime.uncheckedCast<RequestBuilder<Drawable>>(model))
                        else if (transform == null || model != null) request
                        else runtime.uncheckedCast<(Any?, RequestBuilder<Drawable>) -> RequestBuilder<Drawable>>(transform)(file, request)
                    },
                )
            }
            // The eye sits in the top start corner over the picture and runs onPreview instead of
            // flipping the selection.
            IconButton(onClick = onPreview, modifier = Modifier.align(Alignment.TopStart).size(28.dp)) {
                Icon(
                    Icons.Filled.Visibility,
                    contentDescription = "Preview",
                    tint = Color.White,
                    modifier = Modifier.background(Color(0x66000000), CircleShape).padding(3.dp),
                )
            }
            // The checkbox's checked state comes from the same selected value that draws the
            // border.
            Checkbox(
                checked = selected,
                onCheckedChange = { checked -> viewModel.selectResultFile(context, list, group, file, checked) },
                modifier = Modifier.align(Alignment.BottomEnd),
                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = Color.White),
            )
        }
        if (showName) {
            // An empty title falls back to the last segment of the path, so "/sdcard/a/b.jpg"
            // shows "b.jpg". The width is held to the cell, so long names end in an ellipsis.
            Text(
                file.title.ifEmpty { File(file.path).name },
                color = colors.textColor,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.width(cellSize),
            )
        }
    }
}

/**
 * One file of a group shown as a row (audio, documents): icon, name, size and folder, the preview
 * button and the selection checkbox.
 */
@Composable
fun ResultFileRow(
    group: MainClass,
    file: AllFileDetailsData,
    viewModel: MainViewModel,
    context: Context,
    onInfo: () -> Unit,
) {
    val colors = LocalAppTheme.current
    val list = ResultList.of(viewModel, group.listType)
    val selected = file.selected.value
    // As in the thumbnail cell, the list comes from the group's listType, and a tap anywhere on
    // the row flips the selection.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colors.cardColor)
            .clickable { viewModel.selectResultFile(context, list, group, file, !selected) }
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any file type other than audio shows the document icon.
        Icon(
            if (file.fileType == MediaType.AUDIO) Icons.Filled.AudioFile else Icons.Filled.Description,
            contentDescription = null,
            tint = colors.accentColor,
            modifier = Modifier.size(36.dp),
        )
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(file.title.ifEmpty { File(file.path).name }, color = colors.textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The line shows the size, then the parent folder; a path with no parent gives only
            // the size followed by two spaces.
            Text(
                formatBytes(context, file.byteSize) + "  " + (File(file.path).parent ?: ""),
                color = colors.grayText,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The info button only calls onInfo and does not touch the selection.
        IconButton(onClick = onInfo) {
            Icon(Icons.Filled.Info, contentDescription = "Preview", tint = colors.iconColor)
        }
        // The checkbox uses the same routing as the row tap, with the checkbox's new value.
        Checkbox(
            checked = selected,
            onCheckedChange = { checked -> viewModel.selectResultFile(context, list, group, file, checked) },
            colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
        )
    }
}

/** The list's screen title. */
fun ResultList.titleOf(context: Context): String = context.resources.getString(titleRes)
