/*
 * Lays out a screen body inside the given scaffold padding. Once loading is finished, it shows a
 * notice and a grid of items when showRetry is true, or, unless showInfo is set, an info icon with
 * the trash-empty text. A confirmation dialog for notification permission can appear on top, and a
 * banner ad sits at the bottom. All flags are MutableState values read during composition, so
 * changing one recomposes the matching part. The grid content and the dialog action are built by
 * separate helper classes that receive the same states.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.BannerAd
import app.components.RecycleBinNotice
import app.data.ItemSource
import app.util.AppTheme
import app.util.ConfirmDialog
import app.media2.RecycleBinViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class PaddedScreenContent(
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val theme: AppTheme,
    private val showRetry: MutableState<Boolean>,
    private val items: MutableState<*>,
    private val itemActions: ItemSource,
    private val viewModel: RecycleBinViewModel,
    private val showInfo: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val dialogTitleState: MutableState<*>,
    private val dialogDescriptionState: MutableState<*>,
    private val afterGrantNotiPermission: MutableState<*>,
    private val navigationCallback: ManagedActivityResultLauncher<String, Boolean>,
    private val onDismissState: MutableState<*>,
    private val activity: Activity
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // SpaceBetween places the main content column at the top and the banner column at the
        // bottom edge of the padded area.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!isLoading.value) {
                // weight(1f, fill = false) caps this column at the height left after the banner
                // without forcing it to fill that space. Without the weight, fillMaxSize would
                // take the whole height and push the banner out of view.
                Column(
                    modifier = Modifier.fillMaxSize().weight(1f, fill = false),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (showRetry.value) {
                        Surface(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                            RecycleBinNotice(theme)
                        }
                        // Adaptive(80.dp) fits as many columns of at least 80dp as the width
                        // allows. For example, a 360dp width minus the 28dp of horizontal padding
                        // leaves 332dp, which gives 4 columns of 83dp. rememberLazyGridState keeps
                        // the scroll position across recompositions.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(80.dp),
                            modifier = Modifier.fillMaxSize().weight(1f, fill = false),
                            state = rememberLazyGridState(),
                            contentPadding = PaddingValues(start = 14.dp, top = 16.dp, end = 14.dp, bottom = 16.dp),
                            content = RecycleBinGridContent(items, itemActions, theme, viewModel, context)
                        )
                    } else {
                        // When showRetry is false and showInfo is true, this column draws nothing,
                        // leaving only the dialog and the banner.
                        if (!showInfo.value) {
                            // The icon is drawn at 40% opacity and tinted with the theme's icon
                            // colour, inside a 150dp box with 15dp of padding on the start, end
                            // and bottom sides.
                            Image(
                                painter = rememberVectorPainter(Icons.Filled.Info),
                                contentDescription = " ",
                                modifier = Modifier
                                    .size(150.dp)
                                    .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
                                    .alpha(0.4f),
                                colorFilter = ColorFilter.tint(theme.iconColor)
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            Text(
                                text = stringResource(R.string.trash_empty),
                                color = theme.textColor,
                                fontSize = 22.sp,
                                fontFamily = FontFamily(Font(R.font.font_semibold)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // The dialog depends only on showDialog, not on isLoading, so it can appear while
            // loading. Every ### marker is removed from its title text.
            if (showDialog.value) {
                ConfirmDialog(
                    context,
                    stringResource(R.string.info_title).replace("###", ""),
                    stringResource(R.string.notification_permission_message),
                    NotificationPermissionAction(
                        context,
                        dialogTitleState,
                        dialogDescriptionState,
                        afterGrantNotiPermission,
                        navigationCallback,
                        onDismissState
                    )
                )
            }

            if (!isLoading.value) {
                // Keying remember on theme rebuilds the background drawer only when the theme
                // instance changes, not on every recomposition.
                val backgroundDrawer = remember(theme) { ThemedBackgroundDrawer(theme) }
                Column(
                    modifier = Modifier.drawBehind(backgroundDrawer).fillMaxWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // The banner is composed only after loading finishes, under the same
                        // condition as the main content.
                        BannerAd(context, activity)
                    }
                }
            }
        }
    }
}
