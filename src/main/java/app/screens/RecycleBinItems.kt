/*
 * Grid cells for the recycle bin, plus the chip used by the exclude-size choice.
 * RecycleBinGridItem finds the file's position in viewModel.trashItems and takes the preloaded
 * Glide request at that same position. It then hands the request to RecycleBinFileItem, which
 * draws the picture or icon, the name and a check box. The cell reads the file's own selected
 * state, so it redraws whenever that state changes. Taps launch ItemSelectionLambda in a scope
 * tied to the cell. ExcludeFileOptionItem writes the tapped option into one shared MutableState,
 * and every chip compares itself against that state.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.PreloadingData
import app.item.MediaType
import app.item.RecycleBinFile
import app.media2.ItemSelectionLambda
import app.media2.RecycleBinViewModel
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.uncheckedCast
import java.io.File

/**
 * One file of the recycle bin as a grid cell: its picture (photos and videos, through Glide with
 * the list's preloaded thumbnail request from [preloadingData]) or its kind's icon, its name, and a
 * check box. A tap on the cell or the box selects or clears the file
 * (app.media2.ItemSelectionLambda, which keeps the bin's selection and summary in step).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RecycleBinGridItem(
    file: Any?,
    preloadingData: PreloadingData,
    theme: AppThemeColors,
    viewModel: RecycleBinViewModel,
    context: Context,
) {
    // List elements arrive untyped; anything that is not a RecycleBinFile throws
    // ClassCastException here.
    val item = file as RecycleBinFile
    // indexOf compares with equals and returns the first match, or -1 when the file is no longer
    // in the list.
    val index = viewModel.trashItems.value.indexOf(item)
    // The range check covers -1 and a preload list shorter than the file list. For example, index
    // 7 with 5 preloaded entries gives null, so the cell falls back to a plain Glide load.
    val preload = if (index in 0 until preloadingData.size) preloadingData[index].second else null
    // The pair's second element is the request; it reaches RecycleBinFileItem through an unchecked
    // cast.
    RecycleBinFileItem(item, theme, viewModel, context, uncheckedCast(preload))
}

/**
 * One file of the recycle bin as a grid cell (see [RecycleBinGridItem]), with the Glide request
 * [preload] preloaded for it (null: none).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RecycleBinFileItem(
    item: RecycleBinFile,
    theme: AppThemeColors,
    viewModel: RecycleBinViewModel,
    context: Context,
    preload: com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>?,
) {
    // The scope follows this cell's composition, so a selection coroutine still running when the
    // cell leaves the grid is cancelled.
    val scope = rememberCoroutineScope()
    // Reading the state here subscribes the cell, so any change to the file's selection redraws
    // its border and check box.
    val selected = item.selected.value
    // Both the cell tap and the check box come through here with the wanted state rather than
    // flipping in place. The cell sends !selected, while the box sends the value it reports.
    val toggle = { select: Boolean ->
        scope.launch {
            // ItemSelectionLambda is built with null as its last argument and run directly with
            // the launched coroutine's scope.
            uncheckedCast<suspend CoroutineScope.() -> Unit>(ItemSelectionLambda(select, item, viewModel, context, null))
                .invoke(this)
        }
        Unit
    }
    // The clip comes before the border, background and clickable, so all of them follow the 10dp
    // rounded shape. A selected cell gets a 2dp accent border; an unselected one gets a 1dp
    // divider border.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(10.dp))
            .border(BorderStroke(if (selected) 2.dp else 1.dp, if (selected) theme.accentColor else theme.divider), RoundedCornerShape(10.dp))
            .background(theme.container)
            .clickable { toggle(!selected) },
    ) {
        // aspectRatio(1f) makes the picture area square at the cell's width, so cells line up
        // whatever the picture's size.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            // The four image kinds and video load the file itself. Audio gets the audio icon, and
            // every other kind gets the document placeholder.
            when (item.fileType) {
                MediaType.IMAGE, MediaType.SIMILAR_IMAGE, MediaType.BLURRY, MediaType.THUMBNAILS, MediaType.VIDEO -> {
                    // The model is File(fileRecycleBinPath), the same model TrashScreen's
                    // preloader loads, so the request can match the preloaded one.
                    GlideImage(
                        model = File(item.fileRecycleBinPath),
                        contentDescription = item.fileName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        requestBuilderTransform = if (preload != null) {
                            // With a preload, its request is configured with the placeholder image
                            // and 0. Without one, the lambda below returns the request unchanged.
                            preloadRequestConfig(preload, R.drawable.placeholder_image, 0)
                        } else {
                            { request -> request }
                        },
                    )
                }
                else -> Image(
                    painter = painterResource(
                        if (item.fileType == MediaType.AUDIO) R.drawable.ic_home_audios else R.drawable.placeholder_document,
                    ),
                    contentDescription = item.fileName,
                    modifier = Modifier.fillMaxSize().padding(18.dp),
                )
            }
            // The box sits in the picture's top-end corner; when unchecked it is outlined in
            // white.
            Checkbox(
                checked = selected,
                onCheckedChange = { toggle(it) },
                modifier = Modifier.align(Alignment.TopEnd),
                colors = CheckboxDefaults.colors(checkedColor = theme.accentColor, uncheckedColor = Color.White),
            )
        }
        // The name goes under the picture, centred, on one line with an ellipsis.
        Text(
            text = item.fileName,
            color = theme.grayText,
            fontSize = 11.sp,
            fontFamily = FontFamily(Font(R.font.font_regular)),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        )
    }
}

/**
 * One option of the exclude-size choices ([option], one of [options]): an outlined chip, filled with
 * the accent colour while it is the chosen one ([selectedOptions]); a tap chooses it.
 */
@Composable
fun ExcludeFileOptionItem(
    option: String,
    interactionSource: MutableInteractionSource,
    selectedOptions: MutableState<Any?>,
    options: Array<String>,
    context: Context,
    theme: AppThemeColors,
) {
    // selectedOptions holds a single value, so tapping a chip moves the filled look from the
    // previous choice to this one.
    val chosen = selectedOptions.value == option
    OutlinedButton(
        onClick = { selectedOptions.value = option },
        modifier = Modifier.padding(4.dp).fillMaxWidth(),
        interactionSource = interactionSource,
        border = BorderStroke(1.dp, theme.accentColor),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (chosen) theme.accentColor else Color.Transparent,
            contentColor = if (chosen) Color.White else theme.textColor,
        ),
    ) {
        // Each chip shows its option on one line.
        Text(text = option, fontSize = 14.sp, maxLines = 1, fontFamily = FontFamily(Font(R.font.font_regular)))
    }
}
