/*
 * Wraps the Exclude Types sheet body in a surface. Every state holder, callback and flag it holds
 * is passed unchanged into a new ExcludeTypesSheetContent. That content, keyed by a fixed integer,
 * goes to O1_2.a together with the sheet background colour from settings.
 */
package app.filter

import S.O1_2
import android.content.Context
import app.settings.ui.ContextAction
import app.theme.AppTheme
import W.B
import W.R

/**
 * Content of the Exclude Types bottom sheet: a surface in the theme's sheet colour
 * that hosts [ExcludeTypesSheetContent].
 */
internal class ExcludeTypesSheet(
    val contextAction: ContextAction,
    val callbacks: FilterContentLambda,
    val settings: AppTheme,
    val imageSelection: W.W_2,
    val audioSelection: W.W_2,
    val videoSelection: W.W_2,
    val docsSelection: W.W_2,
    val imageExcluded: W.W_2,
    val audioExcluded: W.W_2,
    val videoExcluded: W.W_2,
    val docsExcluded: W.W_2,
    val context: Context,
    val colors: h0.s_2,
    val listState: z.f0,
    val isLandscape: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(sheetState: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as W.k_2
        // changed and 0x51 equals 16 only when bit 16 is set and bits 1 and 64 are clear. For
        // example, changed = 16 passes, but 17 or 80 do not. Only in that case can B lead to R
        // alone, with no content built.
        if (((changed as Number).toInt() and 0x51) == 16 && (composer as W.n_2).B()) {
            (composer as W.n_2).R()
        } else {
            val content = e0.d_2.d(
                -503234386,
                ExcludeTypesSheetContent(
                    contextAction,
                    callbacks,
                    settings,
                    imageSelection,
                    audioSelection,
                    videoSelection,
                    docsSelection,
                    imageExcluded,
                    audioExcluded,
                    videoExcluded,
                    docsExcluded,
                    context,
                    colors,
                    listState,
                    isLandscape
                ),
                composer
            )
            // SheetBackgroundColour is read from settings on each invocation and passed as the
            // third argument alongside the keyed content.
            O1_2.a(
                null,
                null,
                settings.SheetBackgroundColour,
                0L,
                0.0f,
                0.0f,
                null,
                content,
                composer,
                12582912,
                123
            )
        }
        return Unit
    }

}
