/*
 * Builds the body of the Exclude Types sheet as nested layout nodes. An outer column holds a 40f
 * spacer and then a bounded panel using listState, which contains four CategorySection blocks; a
 * row with two buttons follows. Each category reads its Boolean state, title string, labels (from
 * labelsProvider at index 0 to 3) and selection state. It also gets a toggle lambda created once
 * and cached in the composer slot. Both click handlers capture callbacks and are rebuilt whenever
 * g(callbacks) is true. Each node opened with a0 is closed by p(true) in reverse order, so opens
 * and closes must stay matched.
 */
package app.filter

import S.v1_2
import android.content.Context
import app.components.CategorySection
import app.settings.ui.ContextAction
import app.settings.ui.StateUpdateLambda
import app.settings.ui.ThemeContentLambda
import app.theme.AppTheme
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.g
import W.h0
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Bottom-sheet content composable for the Exclude Types feature: one checklist section per
 * category, followed by a row with two action buttons.
 */
internal class ExcludeTypesSheetContent(
    val labelsProvider: ContextAction,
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
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as W.k_2
        // changed and 11 equals 2 only when bit 2 is set and bits 1 and 8 are clear. For example,
        // changed = 2 passes and changed = 3 does not. Only then can B lead to R, with nothing
        // emitted.
        if (((changed as Number).toInt() and 11) == 2 && (composer as W.n_2).B()) {
            (composer as W.n_2).R()
        } else {
            val baseModifier = j0.j_2.a
            val verticalArrangement = E.j_2.c
            val horizontalAlignment = j0.b_2.G
            // The outer column uses E.j_2.c with j0.b_2.G, and the inner panel reuses the same
            // pair.
            val outerPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val composerImpl = composer as W.n_2
            val outerKeyHash = composerImpl.P
            val outerLocals = composerImpl.m()
            val outerModifier = j0.n_2.c(composer, baseModifier)
            // nodeFactory and the four setters fetched below are looked up once and reused for the
            // inner panel and the button row.
            val nodeFactory = I0.j_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setPolicy = I0.j_2.f
            W.b_2.q(composer, outerPolicy, setPolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(composer, outerLocals, setLocals)
            val setKeyHash = I0.j_2.g
            // The key hash is rewritten when O is true or when the value read by L no longer
            // equals P; the same check repeats for each node opened here.
            if (composerImpl.O || composerImpl.L() != outerKeyHash) {
                h0.w_2.o(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(composer, outerModifier, setModifier)

            // Margin above the first section
            a.a_2.l(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 40f))

            // Clipped column holding the four category sections
            val panelModifier = n0.a_2.l(
                androidx.compose.foundation.layout.c_2.e(baseModifier, 100f, 400f),
                listState
            )
            // The panel modifier combines c_2.e(baseModifier, 100f, 400f) with listState through
            // n0.a_2.l, so all four sections sit inside this one panel.
            val innerPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val innerKeyHash = composerImpl.P
            val innerLocals = composerImpl.m()
            val innerModifier = j0.n_2.c(composer, panelModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composer, innerPolicy, setPolicy)
            W.b_2.q(composer, innerLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != innerKeyHash) {
                h0.w_2.o(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            W.b_2.q(composer, innerModifier, setModifier)

            // The Boolean held in imageExcluded is passed as the section's second argument, and
            // the same state is handed to StateUpdateLambda below. The cast fails if the state
            // holds anything else.
            val imageExpanded = imageExcluded.value as Boolean
            val column = L2.H_2.U(R.string.exclude_image_types, composer)
            // labelsProvider.invoke must return an Array<String> for each of the indices 0, 1, 2
            // and 3, which feed the image, audio, video and document sections in turn.
            val labels = labelsProvider.invoke(0) as Array<String>
            composerImpl.W(1255268892)
            // L returns the value stored in this slot. Only when it equals W.j_2.a is a new
            // StateUpdateLambda made and stored with h0, so later passes reuse the same instance.
            // Its integer (5, 6, 7, 8) differs per category.
            var imageToggle = composerImpl.L()
            val emptySlot = W.j_2.a
            if (imageToggle == emptySlot) {
                imageToggle = StateUpdateLambda(imageExcluded, 5)
                composerImpl.h0(imageToggle)
            }
            val onImageToggle = imageToggle as (Boolean) -> Unit
            composerImpl.p(false)
            // The image section passes 3 and 90f as its integer and float arguments; audio passes
            // 1 and 30f, and video passes 2 and 60f.
            CategorySection.content(
                colors,
                imageExpanded,
                column,
                labels,
                imageSelection,
                3,
                90f,
                context,
                settings,
                onImageToggle,
                composer,
                823881734
            )

            // A 10f spacer follows each section, including the last.
            a.a_2.l(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 10f))

            val audioExpanded = audioExcluded.value as Boolean
            val column2 = L2.H_2.U(R.string.exclude_audio_types, composer)
            val labels2 = labelsProvider.invoke(1) as Array<String>
            composerImpl.W(1255293664)
            var audioToggle = composerImpl.L()
            if (audioToggle == emptySlot) {
                audioToggle = StateUpdateLambda(audioExcluded, 6)
                composerImpl.h0(audioToggle)
            }
            val onAudioToggle = audioToggle as (Boolean) -> Unit
            composerImpl.p(false)
            CategorySection.content(
                colors,
                audioExpanded,
                column2,
                labels2,
                audioSelection,
                1,
                30f,
                context,
                settings,
                onAudioToggle,
                composer,
                823881734
            )

            a.a_2.l(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 10f))

            val videoExpanded = videoExcluded.value as Boolean
            val column3 = L2.H_2.U(R.string.exclude_video_types, composer)
            val labels3 = labelsProvider.invoke(2) as Array<String>
            composerImpl.W(1255318560)
            var videoToggle = composerImpl.L()
            if (videoToggle == emptySlot) {
                videoToggle = StateUpdateLambda(videoExcluded, 7)
                composerImpl.h0(videoToggle)
            }
            val onVideoToggle = videoToggle as (Boolean) -> Unit
            composerImpl.p(false)
            CategorySection.content(
                colors,
                videoExpanded,
                column3,
                labels3,
                videoSelection,
                2,
                60f,
                context,
                settings,
                onVideoToggle,
                composer,
                823881734
            )

            a.a_2.l(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 10f))

            val docsExpanded = docsExcluded.value as Boolean
            val column4 = L2.H_2.U(R.string.exclude_document_types, composer)
            val labels4 = labelsProvider.invoke(3) as Array<String>
            // Only the document section varies with a.a_2.F(). True gives 3 and 80f; false gives 2
            // and 60f, the same pair the video section uses.
            val docsColumns = if (a.a_2.F()) 3 else 2
            val docsHeight = if (a.a_2.F()) 80f else 60f
            composerImpl.W(1255344668)
            var docsToggle = composerImpl.L()
            if (docsToggle == emptySlot) {
                docsToggle = StateUpdateLambda(docsExcluded, 8)
                composerImpl.h0(docsToggle)
            }
            val onDocsToggle = docsToggle as (Boolean) -> Unit
            composerImpl.p(false)
            // Unlike the other three sections, this call ends with 822112262 instead of 823881734.
            CategorySection.content(
                colors,
                docsExpanded,
                column4,
                labels4,
                docsSelection,
                docsColumns,
                docsHeight,
                context,
                settings,
                onDocsToggle,
                composer,
                822112262
            )

            a.a_2.l(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 10f))

            // Closes the inner panel, so the button row that follows is placed in the outer column
            // rather than inside the bounded panel.
            composerImpl.p(true)

            // Row with the two action buttons
            val rowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
            // The row is built from c_2.c(baseModifier, 1.0f) and takes E.j_2.a with j0.b_2.D
            // instead of the column's pair.
            val rowPolicy = E.W_2.a(E.j_2.a, j0.b_2.D, composer, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = j0.n_2.c(composer, rowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composer, rowPolicy, setPolicy)
            W.b_2.q(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            W.b_2.q(composer, rowMaterialized, setModifier)

            val firstPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 12f, 1)
            val firstWeighted = E.Z_2.a(baseModifier, 1.0f)
            // The two buttons take mirror-image values in a_2.n. Here the first value is 100 in
            // landscape or 30 in portrait, and the third is 20 or 10. The second button swaps
            // them, while 20 and spacing_small stay in the same places.
            val firstModifier = androidx.compose.foundation.layout.a_2.n(
                firstWeighted,
                if (isLandscape) 100f else 30f,
                20f,
                if (isLandscape) 20f else 10f,
                com.bumptech.glide.d_2.A(R.dimen.spacing_small, composer)
            )
            // The first button's border is 2f wide and uses a brush built from the
            // theme_gradient_start and theme_gradient_end colours.
            val borderBrush = h3.b_2.o(
                listOf(
                    q0.p_2(a.a_2.r(R.color.theme_gradient_start, composer)),
                    q0.p_2(a.a_2.r(R.color.theme_gradient_end, composer))
                )
            )
            val border = z.u_2(2f, borderBrush)
            composerImpl.W(1255384769)
            // The click lambda is rebuilt when g(callbacks) is true as well as when the slot is
            // empty. Without the g check, a cached FilterButtonAction would keep the callbacks
            // captured when it was first made.
            val callbacksChanged = composerImpl.g(callbacks)
            var firstClick = composerImpl.L()
            if (callbacksChanged || firstClick == emptySlot) {
                firstClick = FilterButtonAction(callbacks, 0)
                composerImpl.h0(firstClick)
            }
            val onFirstClick = firstClick as () -> Unit
            composerImpl.p(false)
            // The first button's content is ThemeContentLambda(settings, 6) under key 253981794.
            // The two FilterButtonAction instances differ only in their integer, 0 here and 1 for
            // the second button.
            v1_2.g(
                onFirstClick,
                firstModifier,
                false,
                null,
                null,
                null,
                border,
                firstPadding,
                e0.d_2.d(253981794, ThemeContentLambda(settings, 6), composer),
                composer,
                817889280,
                316
            )

            val secondPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 12f, 1)
            val secondModifier = androidx.compose.foundation.layout.a_2.n(
                E.Z_2.a(baseModifier, 1.0f),
                if (isLandscape) 20f else 10f,
                20f,
                if (isLandscape) 100f else 30f,
                com.bumptech.glide.d_2.A(R.dimen.spacing_small, composer)
            )
            // The second button has no border and passes colours built from theme_color through
            // S.t_2.a. Its content is the shared FilterSheetSingletons.secondButtonContent.
            val secondColors = S.t_2.a(a.a_2.r(R.color.theme_color, composer), 0L, composer, 14)
            composerImpl.W(1255417204)
            val callbacksChanged2 = composerImpl.g(callbacks)
            var secondClick = composerImpl.L()
            if (callbacksChanged2 || secondClick == emptySlot) {
                secondClick = FilterButtonAction(callbacks, 1)
                composerImpl.h0(secondClick)
            }
            val onSecondClick = secondClick as () -> Unit
            composerImpl.p(false)
            v1_2.a(
                onSecondClick,
                secondModifier,
                false,
                null,
                secondColors,
                null,
                null,
                secondPadding,
                null,
                FilterSheetSingletons.secondButtonContent,
                composer,
                817889280,
                364
            )
            // These two closes end the button row and then the outer column, matching the two a0
            // calls still open.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }
}
