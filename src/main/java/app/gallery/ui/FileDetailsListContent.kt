/*
 * Fills a lazy list with one header and one pager entry for each MainClass in files, in list
 * order, and variant picks one of three argument sets. For each MainClass, a StickyHeaderContent
 * goes to i_2.h, then a MainClassNameProvider and a PagerItemContent go to i_2.g. The pager gets a
 * thumbSize looked up in the view model by the class's group. The secondary constructor fixes
 * variant at 2 and already types detailsProvider as BinaryLambda. The primary one accepts any
 * Function2 and casts it inside invoke.
 */
package app.gallery.ui

import G.i_2
import androidx.compose.runtime.State as Q0_2
import androidx.compose.runtime.MutableState as W_2
import android.content.Context
import app.duplicate.actions.MainClassNameProvider
import app.duplicate.actions.StickyHeaderContent
import app.item.MainClass
import app.media2.MainViewModel
import app.settings.ui.BinaryLambda
import app.theme.AppTheme
import d1.f_2
import e0.c_2
import d1.c

/**
 * Any variant other than 0 or 1 falls to the else branch.
 */
class FileDetailsListContent(
    private val files: W_2<List<MainClass>>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val palette: AppTheme,
    private val boxWidthDp: Float,
    private val selectedState: Q0_2<Any?>,
    private val detailsProvider: Function2<*, *, *>,
    private val boxWidthDpState: Q0_2<Any?>,
    private val allFileDetailsPreview: W_2<Any?>,
    private val selectedMainClass: W_2<Any?>,
    private val isToShowPreview: W_2<Any?>,
    // Selects which of the three list layouts is emitted
    private val variant: Int,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    /**
     * This constructor serves the else branch by passing variant 2. Its parameter order differs
     * from the primary constructor, with detailsProvider before boxWidthDp and boxWidthDpState
     * last, so the delegation reorders the arguments.
     */
    constructor(
        files: W_2<List<MainClass>>,
        viewModel: MainViewModel,
        context: Context,
        palette: AppTheme,
        detailsProvider: BinaryLambda,
        boxWidthDp: Float,
        selectedState: Q0_2<Any?>,
        allFileDetailsPreview: W_2<Any?>,
        selectedMainClass: W_2<Any?>,
        isToShowPreview: W_2<Any?>,
        boxWidthDpState: Q0_2<Any?>,
    ) : this(
        files,
        viewModel,
        context,
        palette,
        boxWidthDp,
        selectedState,
        detailsProvider,
        boxWidthDpState,
        allFileDetailsPreview,
        selectedMainClass,
        isToShowPreview,
        2
    )

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (variant) {
            // Variant 0 tags the header with 6, the name provider with 3 and the pager id with 0.
            0 -> {
                // Throws ClassCastException when detailsProvider is not a BinaryLambda. That can
                // only come from the primary constructor, since the secondary one takes a
                // BinaryLambda.
                val provider = detailsProvider as BinaryLambda
                // files.value is read once per invoke, and an empty list adds no entries.
                files.value.forEach { mainClass: MainClass ->
                    i_2.h(
                        scope,
                        c_2(
                            200559272,
                            StickyHeaderContent(mainClass, viewModel, context, palette, 6),
                            true
                        )
                    )
                    // maxThumbSize holds mainClass.group and serves only as the lookup key.
                    val maxThumbSize = mainClass.group
                    // Falls back to 0f when the lookup yields null. A non-null entry that is not
                    // an f_2 makes the cast throw.
                    val value = (viewModel.photoSelectionStateRef[maxThumbSize] as f_2?)?.c ?: 0f
                    i_2.g(
                        scope,
                        MainClassNameProvider(mainClass, 3),
                        c_2(
                            700070027,
                            PagerItemContent(
                                boxWidthDp = boxWidthDp,
                                thumbSize = value,
                                selectedState = selectedState,
                                mainClass = mainClass,
                                detailsProvider = provider,
                                viewModel = viewModel,
                                context = context,
                                palette = palette,
                                boxWidthDpState = boxWidthDpState,
                                allFileDetailsPreview = allFileDetailsPreview,
                                selectedMainClass = selectedMainClass,
                                isToShowPreview = isToShowPreview,
                                id = 0
                            ),
                            true
                        )
                    )
                }
            }
            // Variant 1 uses header tag 8, name provider tag 4 and pager id 1.
            1 -> {
                val provider = detailsProvider as BinaryLambda
                files.value.forEach { mainClass: MainClass ->
                    i_2.h(
                        scope,
                        c_2(
                            -1004832558,
                            StickyHeaderContent(mainClass, viewModel, context, palette, 8),
                            true
                        )
                    )
                    val maxThumbSize = mainClass.group
                    val value = (viewModel.photoSelectionStateRef[maxThumbSize] as f_2?)?.c ?: 0f
                    i_2.g(
                        scope,
                        MainClassNameProvider(mainClass, 4),
                        c_2(
                            -505321803,
                            PagerItemContent(
                                boxWidthDp = boxWidthDp,
                                thumbSize = value,
                                selectedState = selectedState,
                                mainClass = mainClass,
                                detailsProvider = provider,
                                viewModel = viewModel,
                                context = context,
                                palette = palette,
                                boxWidthDpState = boxWidthDpState,
                                allFileDetailsPreview = allFileDetailsPreview,
                                selectedMainClass = selectedMainClass,
                                isToShowPreview = isToShowPreview,
                                id = 1
                            ),
                            true
                        )
                    )
                }
            }
            else -> {
                val provider = detailsProvider as BinaryLambda
                files.value.forEach { mainClass: MainClass ->
                    i_2.h(
                        scope,
                        c_2(
                            -1446823585,
                            StickyHeaderContent(mainClass, viewModel, context, palette, 10),
                            true
                        )
                    )
                    val maxThumbSize = mainClass.group
                    val value = (viewModel.photoSelectionStateRef[maxThumbSize] as f_2?)?.c ?: 0f
                    // The else branch builds PagerItemContent through its positional form, which
                    // takes mainClass and provider first and passes no id. Variants 0 and 1 use
                    // named arguments with an id instead.
                    i_2.g(
                        scope,
                        MainClassNameProvider(mainClass, 5),
                        c_2(
                            -947312830,
                            PagerItemContent(
                                mainClass,
                                provider,
                                boxWidthDp,
                                value,
                                selectedState,
                                viewModel,
                                context,
                                palette,
                                allFileDetailsPreview,
                                selectedMainClass,
                                isToShowPreview,
                                boxWidthDpState
                            ),
                            true
                        )
                    )
                }
            }
        }
    }
}
