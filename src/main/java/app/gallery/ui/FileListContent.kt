/*
 * Fills a lazy list with a header and a labelled image entry for each MainClass in files, in list
 * order, and variant picks one of three sets of tags. The header goes through i_2.h as a
 * StickyHeaderContent. The entry goes through the scope extension f with three arguments: the size
 * of mainClass.list, an ItemClickHandler over that list as the key, and a LabeledImageItemContent
 * as the content. No thumbnail size is looked up in the view model, and the only constructor takes
 * variant directly.
 */
package app.gallery.ui

import G.i_2
import androidx.compose.runtime.MutableState as W_2
import android.content.Context
import app.duplicate.actions.ItemClickHandler
import app.duplicate.actions.StickyHeaderContent
import app.item.MainClass
import app.media2.MainViewModel
import app.settings.ui.BinaryLambda
import app.theme.AppTheme
import e0.c_2
import G.f

/**
 * detailsProvider must be a BinaryLambda at runtime, because each branch casts it and throws
 * ClassCastException otherwise. Any variant other than 0 or 1 takes the else branch.
 */
class FileListContent(
    private val files: W_2<List<MainClass>>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val palette: AppTheme,
    private val detailsProvider: Function2<*, *, *>,
    private val allFileDetailsPreview: W_2<Any?>,
    private val selectedMainClass: W_2<Any?>,
    private val isToShowPreview: W_2<Any?>,
    // Selects which of the three list layouts is emitted
    private val variant: Int,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (variant) {
            // Variant 0 uses header tag 7, ItemClickHandler tag 13 and maxThumbSize 0. Variants 1
            // and 2 use 9, 15 and 1, and 11, 17 and 2.
            0 -> {
                val provider = detailsProvider as BinaryLambda
                files.value.forEach { mainClass ->

                    i_2.h(
                        scope,
                        c_2(
                            -222749633,
                            StickyHeaderContent(mainClass, viewModel, context, palette, 7),
                            true
                        )
                    )


                    val thumbnailFiles = mainClass.list
                    // Here group is this MainClass's file count, not mainClass.group. For example,
                    // five files pass 5 to f.
                    val group = thumbnailFiles.size
                    val key = ItemClickHandler(thumbnailFiles, 13)
                    // The content constant -1091073711 is the same in all three branches. Only the
                    // header constants differ.
                    val content = c_2(
                        -1091073711,
                        LabeledImageItemContent(
                            thumbnailFiles = thumbnailFiles,
                            mainClass = mainClass,
                            detailsProvider = provider,
                            viewModel = viewModel,
                            context = context,
                            palette = palette,
                            allFileDetailsPreview = allFileDetailsPreview,
                            selectedMainClass = selectedMainClass,
                            isToShowPreview = isToShowPreview,
                            maxThumbSize = 0
                        ),
                        true
                    )

                    // The header call runs first, so each MainClass's header comes before its
                    // entry. An empty files list emits nothing.
                    scope.f(group, null, key, content)
                }
            }
            1 -> {
                val provider = detailsProvider as BinaryLambda
                files.value.forEach { mainClass ->

                    i_2.h(
                        scope,
                        c_2(
                            -1428141463,
                            StickyHeaderContent(mainClass, viewModel, context, palette, 9),
                            true
                        )
                    )


                    val thumbnailFiles = mainClass.list
                    val group = thumbnailFiles.size
                    val key = ItemClickHandler(thumbnailFiles, 15)
                    val content = c_2(
                        -1091073711,
                        LabeledImageItemContent(
                            thumbnailFiles = thumbnailFiles,
                            mainClass = mainClass,
                            detailsProvider = provider,
                            viewModel = viewModel,
                            context = context,
                            palette = palette,
                            allFileDetailsPreview = allFileDetailsPreview,
                            selectedMainClass = selectedMainClass,
                            isToShowPreview = isToShowPreview,
                            maxThumbSize = 1
                        ),
                        true
                    )

                    scope.f(group, null, key, content)
                }
            }
            else -> {
                val provider = detailsProvider as BinaryLambda
                files.value.forEach { mainClass ->

                    i_2.h(
                        scope,
                        c_2(
                            -1870132490,
                            StickyHeaderContent(mainClass, viewModel, context, palette, 11),
                            true
                        )
                    )


                    val thumbnailFiles = mainClass.list
                    val group = thumbnailFiles.size
                    val key = ItemClickHandler(thumbnailFiles, 17)
                    val content = c_2(
                        -1091073711,
                        LabeledImageItemContent(
                            thumbnailFiles = thumbnailFiles,
                            mainClass = mainClass,
                            detailsProvider = provider,
                            viewModel = viewModel,
                            context = context,
                            palette = palette,
                            allFileDetailsPreview = allFileDetailsPreview,
                            selectedMainClass = selectedMainClass,
                            isToShowPreview = isToShowPreview,
                            maxThumbSize = 2
                        ),
                        true
                    )

                    scope.f(group, null, key, content)
                }
            }
        }
    }
}
