/*
 * Fills a lazy list scope with one header entry and one body entry for each MainClass item held in
 * previewItems, and caseIndex picks the variant numbers. For each item, a StickyHeaderContent is
 * wrapped by e0.c_2 and given to i_2.h. Then a MainClassNameProvider and a ClickActions wrapped by
 * e0.c_2 are given to i_2.g. ClickActions receives the layout sizes, the shared view model, the
 * context, the thumbnail loader and the three preview state holders. It also receives a float read
 * from viewModel.photoSelectionStateRef for the item's group. The three cases differ only in their
 * variant numbers and the integer keys passed to e0.c_2.
 */
package app.duplicate.actions

import G.i_2
import W.Q0_2
import W.W_2
import android.content.Context
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import d1.c

/**
 * Every constructor value is passed unchanged into the per-item lambdas; caseIndex alone decides
 * which variant numbers those lambdas get.
 */
class PreviewListBuilder(
    private val previewItems: W_2,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val thumbnailLoader: AppTheme,
    private val boxHeightDp: Float,
    private val spacing: Q0_2,
    private val boxWidthDp: Q0_2,
    private val allFileDetailsDataPreview: W_2,
    private val selectedMainClass: W_2,
    private val isToShowPreview: W_2,
    private val caseIndex: Int
) : v4.c_2<androidx.compose.foundation.lazy.LazyListScope, Unit> {

    /**
     * previewItems.value is read once per call, so the entries added reflect the list at that
     * moment; an empty list adds nothing.
     */
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        when (caseIndex) {
            0 -> {
                // The value is cast to List<MainClass> without an element check, so this throws if
                // it is not a List, or in the loop if an element is not a MainClass.
                val itemList = previewItems.value as List<MainClass>
                for (mainClass in itemList) {
                    // The header call comes before the body call for each item, so header and body
                    // entries alternate in list order.
                    i_2.h(
                        lazyListScope,
                        e0.c_2(
                            -2020376316,
                            StickyHeaderContent(mainClass, viewModel, context, thumbnailLoader, 0),
                            true
                        )
                    )
                    val group = mainClass.group
                    // A group with no entry in photoSelectionStateRef gives 0f; otherwise the c
                    // field of the stored state is used, read here when the list is built.
                    val state = viewModel.photoSelectionStateRef[group]
                    val value = if (state != null) state.c else 0f
                    i_2.g(
                        lazyListScope,
                        MainClassNameProvider(mainClass, 0),
                        e0.c_2(
                            -1520865561,
                            ClickActions(
                                boxHeightDp,
                                value,
                                spacing,
                                mainClass,
                                viewModel,
                                context,
                                thumbnailLoader,
                                boxWidthDp,
                                allFileDetailsDataPreview,
                                selectedMainClass,
                                isToShowPreview,
                                0
                            ),
                            true
                        )
                    )
                }
                return
            }

            // Case 1 mirrors case 0 but passes header variant 2, name-provider variant 1 and
            // ClickActions variant 1.
            1 -> {
                val itemList = previewItems.value as List<MainClass>
                for (mainClass in itemList) {
                    i_2.h(
                        lazyListScope,
                        e0.c_2(
                            -649196401,
                            StickyHeaderContent(mainClass, viewModel, context, thumbnailLoader, 2),
                            true
                        )
                    )
                    val group = mainClass.group
                    val state = viewModel.photoSelectionStateRef[group]
                    val value = if (state != null) state.c else 0f
                    i_2.g(
                        lazyListScope,
                        MainClassNameProvider(mainClass, 1),
                        e0.c_2(
                            1950735116,
                            ClickActions(
                                boxHeightDp,
                                value,
                                spacing,
                                mainClass,
                                viewModel,
                                context,
                                thumbnailLoader,
                                boxWidthDp,
                                allFileDetailsDataPreview,
                                selectedMainClass,
                                isToShowPreview,
                                1
                            ),
                            true
                        )
                    )
                }
                return
            }

            else -> {
                // Any caseIndex other than 0 and 1 lands here and uses header variant 12,
                // name-provider variant 6 and ClickActions variant 2.
                val itemList = previewItems.value as List<MainClass>
                for (mainClass in itemList) {
                    i_2.h(
                        lazyListScope,
                        e0.c_2(
                            -1684643000,
                            StickyHeaderContent(mainClass, viewModel, context, thumbnailLoader, 12),
                            true
                        )
                    )
                    val group = mainClass.group
                    val state = viewModel.photoSelectionStateRef[group]
                    val value = if (state != null) state.c else 0f
                    i_2.g(
                        lazyListScope,
                        MainClassNameProvider(mainClass, 6),
                        e0.c_2(
                            -2001441301,
                            ClickActions(
                                boxHeightDp,
                                value,
                                spacing,
                                mainClass,
                                viewModel,
                                context,
                                thumbnailLoader,
                                boxWidthDp,
                                allFileDetailsDataPreview,
                                selectedMainClass,
                                isToShowPreview,
                                2
                            ),
                            true
                        )
                    )
                }
                return
            }
        }
    }
}
