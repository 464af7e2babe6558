/*
 * Renders one square trash thumbnail whose tap or check box flips the file's selected flag. The
 * same toggle keeps the view model's selection collection, byte total, count, selection mode and
 * summary in step. All of these are written in that one place, so the two controls cannot update
 * them differently.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.item.RecycleBinFile
import app.media2.RecycleBinViewModel
import app.theme.LocalAppTheme
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * One file of the trash grid (J21): its picture loaded by [request], and a check mark (a tap on
 * the cell too) that adds the file to or removes it from the trash selection
 * (RecycleBinViewModel.selectedItems) and refreshes the selection summary.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TrashFileCell(file: RecycleBinFile, viewModel: RecycleBinViewModel, context: Context, request: RequestBuilder<*>) {
    val colors = LocalAppTheme.current
    // The cell tap uses this read, so it flips the value as it was last composed.
    val selected = file.selected.value
    val toggle = { on: Boolean ->
        file.selected.value = on
        if (on) {
            // The total grows only when add reports the file as added and shrinks only when remove
            // finds it. So a 2 MB file checked and then unchecked returns the total to where it
            // was.
            if (viewModel.selectedItems.add(file)) viewModel.totalSize += file.fileSize
        } else if (viewModel.selectedItems.remove(file)) {
            // The count and selection mode below come from the collection's size, so selection
            // mode ends as soon as the last file is removed.
            viewModel.totalSize -= file.fileSize
        }
        viewModel.selectedCount.value = viewModel.selectedItems.size
        viewModel.isSelectionMode.value = viewModel.selectedItems.isNotEmpty()
        RecycleBinViewModel.updateSummary(viewModel, viewModel.totalSize, context, viewModel.selectedItems)
    }
    // The cell is sized square and clipped before the background, so the card color fills only the
    // rounded square. The whole cell is the tap target.
    Box(
        Modifier
            .padding(3.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(colors.cardColor)
            .clickable { toggle(!selected) },
    ) {
        GlideImage(model = request, contentDescription = file.fileName, modifier = Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
        // The box is white when unchecked so it shows over the picture. onCheckedChange passes the
        // new value straight to the toggle.
        Checkbox(
            checked = selected,
            onCheckedChange = toggle,
            modifier = Modifier.align(Alignment.BottomEnd),
            colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = Color.White),
        )
    }
}
