/*
 * Builds a scrolling Jetpack Compose screen from inside one invoke call that receives padding, a
 * composer and change flags. It lays out three rows of three scan tiles, each tied to a
 * ScanClickAction with its own index. Below them come a settings section with five exclude-type
 * rows, a storage card holding a camera status row and a clickable row, and an error line. Every
 * container is opened on the composer and closed later in reverse order, so the nesting lives in
 * the call sequence rather than in code blocks. All display state arrives through the constructor
 * as MutableState values, and an overlay at the end appears only while the view model's overlay
 * flag reads true.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.filter

import S.S1_2
import S.v1_2
import androidx.compose.runtime.MutableState as F0_2
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.actions.RowClickAction
import app.prefs.ExcludeTypePrefs
import app.theme.AppTheme
import app.settings.ui.DispatchingLambda
import app.ui.ThemedContent
import app.media2.MainViewModel
import W.A
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.g
import W.k0
import W.l
import W.m
import W.p
import W.r
import W.s
import W.x
import j0.c
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Holds every value the content reads during composition. checkedState is read by all nine tiles,
 * so they switch between plain and _selected icons together. Each of the five exclude rows gets
 * one icon state and one click state, from the pairs cameraIcon/cameraClick through
 * deleteIcon/deleteClick. activity may be null; in that case the overlay draws nothing when no
 * rationale is pending.
 */
class PhotoPickerContent2(
    val lifecycleOwner: androidx.lifecycle.x_2,
    val spacing: Float,
    val checkedState: androidx.compose.runtime.MutableState<Boolean>,
    val context: Context,
    val cellWidth: Float,
    val cellHeight: Float,
    val horizontalGap: Float,
    val verticalGap: Float,
    val iconPadding: Float,
    val labelPadding: Float,
    val tint: Long,
    val viewModel: MainViewModel,
    val navigator: DispatchingLambda,
    val cameraEnabled: androidx.compose.runtime.MutableState<Boolean>,
    val galleryEnabled: androidx.compose.runtime.MutableState<Boolean>,
    val permissionLauncher: f.k_2,
    val onPickFromGallery: androidx.compose.runtime.MutableState<Boolean>,
    val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    val colors: AppTheme,
    val cameraIcon: androidx.compose.runtime.MutableState<Boolean>,
    val galleryIcon: androidx.compose.runtime.MutableState<Boolean>,
    val shareIcon: androidx.compose.runtime.MutableState<Boolean>,
    val editIcon: androidx.compose.runtime.MutableState<Boolean>,
    val deleteIcon: androidx.compose.runtime.MutableState<Boolean>,
    val cameraClick: androidx.compose.runtime.MutableState<Boolean>,
    val galleryClick: androidx.compose.runtime.MutableState<Boolean>,
    val shareClick: androidx.compose.runtime.MutableState<Boolean>,
    val editClick: androidx.compose.runtime.MutableState<Boolean>,
    val deleteClick: androidx.compose.runtime.MutableState<Boolean>,
    val errorMessage: androidx.compose.runtime.MutableState<String>,
    val snackbarHost: ExcludeTypePrefs,
    val activity: Activity?,
    val showPermissionRationale: androidx.compose.runtime.MutableState<Boolean>
) : v4.f_2<E.Q, W.k_2, Int, h4.Unit> {

    // Takes the padding to apply, the composer and the change flags, and returns h4.o_2.a from
    // both branches. The whole layout comes from one linear run of open, configure and close calls
    // on the composer. Each block below must therefore keep its place relative to the closing
    // calls further down.
    override fun invoke(innerPadding: E.Q, composer: W.k_2, changed: Int): h4.Unit {
        // Bits 0xe of changed describe innerPadding. When they are zero, the result of the
        // composer's g(innerPadding) picks 4 or 2 to OR in. Example: changed = 0 with g returning
        // false gives dirty = 2. changed = 6 already has bits set (6 and 0xe = 6), so dirty stays
        // 6.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as W.n_2).g(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // The layout is left out only when the masked flags equal exactly 18 and B() returns true;
        // R() runs instead. Example: dirty = 18 gives 18 and 0x5b = 18, so the outcome rests on
        // B(). dirty = 2 gives 2, never 18, so the layout is always built.
        if ((dirty and 0x5b) == 18 && (composer as W.n_2).B()) {
            (composer as W.n_2).R()
        } else {
            // Base modifier reused by every child below. Each block derives its own chain from
            // this base rather than from a sibling's chain, so changing one chain leaves the
            // others as they are.
            val modifier = j0.j_2.a
            // Outer column modifier: c_2.b with 1.0f is applied first, then innerPadding through
            // a_2.j on that result.
            val contentModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                innerPadding
            )
            val top = E.j_2.c
            val start = j0.b_2.G
            // Column policy from the top arrangement and start alignment. top and start are reused
            // by the scroll column, and start is also reused by the title modifiers.
            val outerColumnPolicy = E.u_2.a(top, start, composer, 0)
            val composerImpl = composer as W.n_2
            // Every block in this method follows the same setup sequence. Read hash P and locals
            // m(), and build the node modifier. Call a0(), then l(nodeFactory) when O is true or
            // k0() otherwise. Finally hand policy, locals and modifier to W.b_2.q with the
            // matching I0.j_2 setter. The values are read before a0(), so keep that order.
            val outerColumnHash = composerImpl.P
            val outerColumnLocals = composerImpl.m()
            val outerColumnModifier = j0.n_2.c(composerImpl, contentModifier)
            val nodeFactory = I0.j_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = I0.j_2.f
            W.b_2.q(composerImpl, outerColumnPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(composerImpl, outerColumnLocals, setLocals)
            val setKeyHash = I0.j_2.g
            // The key hash goes through h0.w_2.o only when O is true or L() differs from the hash
            // read before a0(). Otherwise nothing is passed for it.
            if (composerImpl.O || composerImpl.L() != outerColumnHash) {
                h0.w_2.o(outerColumnHash, composerImpl, outerColumnHash, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(composerImpl, outerColumnModifier, setModifier)

            // Scrollable column holding the toggle rows and the settings list
            val scrollModifier = n0.a_2.l(E.Z_2.a(modifier, 1.0f), n0.a_2.j(composerImpl))
            // Second column, nested in the outer one. Its modifier is E.Z_2.a with 1.0f chained
            // with n0.a_2.l and the value n0.a_2.j returns for the composer. It reuses nodeFactory
            // and the setters read above.
            val scrollColumnPolicy = E.u_2.a(top, start, composerImpl, 0)
            val scrollColumnHash = composerImpl.P
            val scrollColumnLocals = composerImpl.m()
            val scrollColumnModifier = j0.n_2.c(composerImpl, scrollModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, scrollColumnPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, scrollColumnLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != scrollColumnHash) {
                h0.w_2.o(scrollColumnHash, composerImpl, scrollColumnHash, setKeyHash)
            }
            W.b_2.q(composerImpl, scrollColumnModifier, setModifier)
            // Spacer whose height comes from R.dimen.corner_radius_large, read through d_2.A on
            // each composition. The same spacer also separates the tile rows below.
            a.a_2.l(
                composerImpl,
                androidx.compose.foundation.layout.c_2.d(modifier, com.bumptech.glide.d_2.A(R.dimen.corner_radius_large, composerImpl))
            )

            // Row 1
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // All three tile rows use spacing as their height, so changing spacing resizes the
            // grid rows together.
            val rowHeight = spacing
            val firstRowModifier = androidx.compose.foundation.layout.c_2.d(fullWidth, rowHeight)
            val centerVertically = j0.b_2.E
            val spaceEvenly = E.j_2.f
            // Row policy with spaceEvenly horizontally and centerVertically. The second and third
            // rows pass the same 54 flag.
            val firstRowPolicy = E.W_2.a(spaceEvenly, centerVertically, composerImpl, 54)
            val firstRowHash = composerImpl.P
            val firstRowLocals = composerImpl.m()
            val firstRowNodeModifier = j0.n_2.c(composerImpl, firstRowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, firstRowPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, firstRowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != firstRowHash) {
                h0.w_2.o(firstRowHash, composerImpl, firstRowHash, setKeyHash)
            }
            W.b_2.q(composerImpl, firstRowNodeModifier, setModifier)

            // The icon swaps to its _selected drawable while checkedState is true; the other eight
            // tiles do the same inline.
            val cameraIconResId = if (checkedState.value) R.drawable.ic_home_photos_selected else R.drawable.ic_home_photos
            // Each tile gets the same sizing, padding and tint arguments plus its own icon and a
            // ScanClickAction with a distinct last argument. Across the grid those values run 0,
            // 5, 6, 7, 8, 1, 2, 3, 4, so the index is not the tile's position. A new action object
            // is created on every composition.
            com.bumptech.glide.c_2.e(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, cameraIconResId,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 0),
                composerImpl, 56
            )

            com.bumptech.glide.c_2.a(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_audios_selected else R.drawable.ic_home_audios,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 5),
                composerImpl, 56
            )

            com.bumptech.glide.c_2.i(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_videos_selected else R.drawable.ic_home_videos,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 6),
                composerImpl, 56
            )
            // p(true) ends the first row opened above, so the following spacer belongs to the
            // scroll column, not to the row.
            composerImpl.p(true)

            a.a_2.l(
                composerImpl,
                androidx.compose.foundation.layout.c_2.d(modifier, com.bumptech.glide.d_2.A(R.dimen.corner_radius_large, composerImpl))
            )

            // Row 2
            val secondRowModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                rowHeight
            )
            // The second row repeats the first row's policy and height; its tiles use indices 7, 8
            // and 1.
            val secondRowPolicy = E.W_2.a(spaceEvenly, centerVertically, composerImpl, 54)
            val secondRowHash = composerImpl.P
            val secondRowLocals = composerImpl.m()
            val secondRowNodeModifier = j0.n_2.c(composerImpl, secondRowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, secondRowPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, secondRowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != secondRowHash) {
                h0.w_2.o(secondRowHash, composerImpl, secondRowHash, setKeyHash)
            }
            W.b_2.q(composerImpl, secondRowNodeModifier, setModifier)

            com.bumptech.glide.c_2.c(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_documents_selected else R.drawable.ic_home_documents,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 7),
                composerImpl, 56
            )

            com.bumptech.glide.c_2.f(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_others_selected else R.drawable.ic_home_others,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 8),
                composerImpl, 56
            )

            com.bumptech.glide.c_2.b(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_blurry_selected else R.drawable.ic_home_blurry,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 1),
                composerImpl, 56
            )
            // Ends the second row; the spacer after it again sits in the scroll column.
            composerImpl.p(true)

            a.a_2.l(
                composerImpl,
                androidx.compose.foundation.layout.c_2.d(modifier, com.bumptech.glide.d_2.A(R.dimen.corner_radius_large, composerImpl))
            )

            // Row 3
            val thirdRowModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                rowHeight
            )
            // The third row repeats the same policy; its tiles use indices 2, 3 and 4.
            val thirdRowPolicy = E.W_2.a(spaceEvenly, centerVertically, composerImpl, 54)
            val thirdRowHash = composerImpl.P
            val thirdRowLocals = composerImpl.m()
            val thirdRowNodeModifier = j0.n_2.c(composerImpl, thirdRowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, thirdRowPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, thirdRowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != thirdRowHash) {
                h0.w_2.o(thirdRowHash, composerImpl, thirdRowHash, setKeyHash)
            }
            W.b_2.q(composerImpl, thirdRowNodeModifier, setModifier)

            com.bumptech.glide.c_2.g(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_similar_selected else R.drawable.ic_home_similar,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 2),
                composerImpl, 56
            )

            com.bumptech.glide.c_2.h(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_thumbnails_selected else R.drawable.ic_home_thumbnails,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 3),
                composerImpl, 56
            )

            com.bumptech.glide.c_2.d(
                context, checkedState, cellWidth,
                cellHeight, horizontalGap, verticalGap, iconPadding,
                labelPadding, tint, if (checkedState.value) R.drawable.ic_home_folders_selected else R.drawable.ic_home_folders,
                ScanClickAction(viewModel, context, navigator, cameraEnabled, galleryEnabled, permissionLauncher, onPickFromGallery, 4),
                composerImpl, 56
            )
            // Ends the third row, which closes the grid.
            composerImpl.p(true)

            // Fixed 35f gap between the grid and the settings area, unlike the dimension-based
            // gaps between rows.
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 35f))

            // Settings list
            val topCenter = j0.b_2.i
            val boxModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            )
            // Box policy from topCenter with false. Its modifier is c_2.m applied to the
            // full-width chain.
            val boxPolicy = E.q_2.d(topCenter, false)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxNodeModifier = j0.n_2.c(composerImpl, boxModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, boxPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != boxHash) {
                h0.w_2.o(boxHash, composerImpl, boxHash, setKeyHash)
            }
            W.b_2.q(composerImpl, boxNodeModifier, setModifier)

            // The settings column's size depends on loadingState: c_2.c with 1.0f while not
            // loading, c_2.l with 1000f while loading. Toggling loadingState changes only this
            // column's modifier.
            val settingsColumnModifier = if (!loadingState.value) {
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            } else {
                androidx.compose.foundation.layout.c_2.l(modifier, 1000f)
            }
            // Children use j0.b_2.H alignment rather than the start alignment used elsewhere. Each
            // title below adds HorizontalAlignElement(start) to its own modifier.
            val settingsColumnPolicy = E.u_2.a(top, j0.b_2.H, composerImpl, 54)
            val settingsColumnHash = composerImpl.P
            val settingsColumnLocals = composerImpl.m()
            val settingsColumnNodeModifier = j0.n_2.c(composerImpl, settingsColumnModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, settingsColumnPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, settingsColumnLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != settingsColumnHash) {
                h0.w_2.o(settingsColumnHash, composerImpl, settingsColumnHash, setKeyHash)
            }
            W.b_2.q(composerImpl, settingsColumnNodeModifier, setModifier)

            val settingsTitle = L2.H_2.U(R.string.settings, composerImpl)
            val padding = 10f
            // Title padding passes 10 in the first and fourth slots and 0f in the middle two, then
            // the start alignment is chained on.
            val settingsTitleModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 0.0f, padding, 6)
                .c(HorizontalAlignElement(start))
            val settingsTitleFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
            val settingsTitleSize = a.a_2.x(16)
            val settingsTitleAlign = c1.k_2(3)
            // Same trailing flags (3072, 0, 130480) as the storage title below; the two calls
            // differ only in their text and modifier objects.
            S1_2.b(
                settingsTitle, settingsTitleModifier, colors.titleColor, settingsTitleSize, null, settingsTitleFont,
                0L, null, settingsTitleAlign, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 130480
            )

            // Five exclude-type rows. Each builds an ExcludeTypeAction from an index 0 to 4, that
            // row's click state and context, and passes the row's icon state separately. Keeping
            // index, icon state and click state aligned on each line is the only thing that pairs
            // them.
            com.bumptech.glide.c_2.p(context, cameraIcon, colors, ExcludeTypeAction(0, cameraClick, context), composerImpl, 8)
            com.bumptech.glide.c_2.o(context, galleryIcon, colors, ExcludeTypeAction(1, galleryClick, context), composerImpl, 8)
            com.bumptech.glide.c_2.r(context, shareIcon, colors, ExcludeTypeAction(2, shareClick, context), composerImpl, 8)
            com.bumptech.glide.c_2.z(context, editIcon, colors, ExcludeTypeAction(3, editClick, context), composerImpl, 8)
            com.bumptech.glide.c_2.q(context, deleteIcon, colors, ExcludeTypeAction(4, deleteClick, context), composerImpl, 8)

            // Gap of padding (10) before the storage title, which copies the settings title's
            // font, size and alignment.
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, padding))
            val storageTitle = L2.H_2.U(R.string.storage, composerImpl)
            val storageTitleModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 0.0f, padding, 6)
                .c(HorizontalAlignElement(start))
            val storageTitleFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
            val storageTitleSize = a.a_2.x(16)
            val storageTitleAlign = c1.k_2(3)
            S1_2.b(
                storageTitle, storageTitleModifier, colors.titleColor, storageTitleSize, null, storageTitleFont,
                0L, null, storageTitleAlign, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 130480
            )

            // Rounded card with the camera row, a divider and the clickable row
            val cardBase = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // smallGap (5) is used for every spacer inside the card and for the card's second
            // padding slot.
            val smallGap = 5f
            // Card modifier: full width, then a_2.o with 10, 5, 10, 0 and 8, then n0.e_2.b with
            // M.f_2.a(10).
            val cardModifier = n0.e_2.b(
                androidx.compose.foundation.layout.a_2.o(cardBase, padding, smallGap, padding, 0.0f, 8),
                M.f_2.a(padding)
            )
            // The card column uses arrangement E.j_2.g with start alignment and flag 6.
            val cardPolicy = E.u_2.a(E.j_2.g, start, composerImpl, 6)
            val cardHash = composerImpl.P
            val cardLocals = composerImpl.m()
            val cardNodeModifier = j0.n_2.c(composerImpl, cardModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, cardPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, cardLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != cardHash) {
                h0.w_2.o(cardHash, composerImpl, cardHash, setKeyHash)
            }
            W.b_2.q(composerImpl, cardNodeModifier, setModifier)

            // The camera row takes its background from colors.cardColor, while the delete row
            // below uses colors.rowColor.
            val cameraRowModifier = androidx.compose.foundation.a_2.c(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                colors.cardColor
            )
            val startArrangement = E.j_2.a
            val cameraRowPolicy = E.W_2.a(startArrangement, centerVertically, composerImpl, 54)
            // From here each block reads the hash through W.b_2.l and locals through x(), tests
            // A() instead of O, and takes a fresh factory and setters from the I0.j_2 functions.
            // The open, configure and close order is unchanged.
            val cameraRowHash = W.b_2.l(composerImpl)
            val cameraRowLocals = composerImpl.x()
            val cameraRowNodeModifier = j0.n_2.c(composerImpl, cameraRowModifier)
            val cameraRowFactory = I0.j_2.a()
            composerImpl.a0()
            if (composerImpl.A()) {
                composerImpl.l(cameraRowFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, cameraRowPolicy, I0.j_2.c())
            W.b_2.q(composerImpl, cameraRowLocals, I0.j_2.e())
            val cameraRowSetHash = I0.j_2.b()
            if (composerImpl.A() || composerImpl.L() != cameraRowHash) {
                h0.w_2.o(cameraRowHash, composerImpl, cameraRowHash, cameraRowSetHash)
            }
            W.b_2.q(composerImpl, cameraRowNodeModifier, I0.j_2.d())
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
            // Camera icon at 48f, padded by padding (10) and wrapped by n0.a_2.a with 0.5f. The
            // delete icon below uses the same size, with dividerPadding (12) and no 0.5f wrapper.
            val cameraPainter = M1.a_2.V(R.drawable.ic_camera, composerImpl)
            val cameraTint = colors.contentColor
            val iconSize = 48f
            S.m0_2.b(
                cameraPainter, "ic_camera",
                n0.a_2.a(
                    androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(modifier, iconSize), padding),
                    0.5f
                ),
                cameraTint, composerImpl, 432, 0
            )

            // The label column's modifier is E.Z_2.a with 1.0f, then a_2.m with padding (10), 0.0f
            // and 2.
            val cameraLabelColumnModifier = androidx.compose.foundation.layout.a_2.m(E.Z_2.a(modifier, 1.0f), padding, 0.0f, 2)
            val centerArrangement = E.j_2.e
            // Arranged with E.j_2.e and start alignment; the delete label column repeats this
            // policy.
            val cameraLabelColumnPolicy = E.u_2.a(centerArrangement, start, composerImpl, 6)
            val cameraLabelColumnHash = W.b_2.l(composerImpl)
            val cameraLabelColumnLocals = composerImpl.x()
            val cameraLabelColumnNodeModifier = j0.n_2.c(composerImpl, cameraLabelColumnModifier)
            val cameraLabelColumnFactory = I0.j_2.a()
            composerImpl.a0()
            if (composerImpl.A()) {
                composerImpl.l(cameraLabelColumnFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, cameraLabelColumnPolicy, I0.j_2.c())
            W.b_2.q(composerImpl, cameraLabelColumnLocals, I0.j_2.e())
            val cameraLabelColumnSetHash = I0.j_2.b()
            if (composerImpl.A() || composerImpl.L() != cameraLabelColumnHash) {
                h0.w_2.o(cameraLabelColumnHash, composerImpl, cameraLabelColumnHash, cameraLabelColumnSetHash)
            }
            W.b_2.q(composerImpl, cameraLabelColumnNodeModifier, I0.j_2.d())
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
            val cameraLabel = L2.H_2.U(R.string.camera, composerImpl)
            val cameraLabelColor = colors.contentColor
            val cameraLabelFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body))
            val cameraLabelSize = a.a_2.x(14)
            // Camera label in the body font at size 14, wrapped by n0.a_2.a with 0.5f, with flags
            // 3120, 3072 and 122800.
            S1_2.b(
                cameraLabel, n0.a_2.a(modifier, 0.5f), cameraLabelColor, cameraLabelSize, null, cameraLabelFont,
                0L, null, null, 0L, 0, false, 1, 0, null, composerImpl, 3120, 3072, 122800
            )
            // The status line reads the view model's statusText on each composition. The two casts
            // need a MutableState whose value is a String.
            val statusText = (viewModel.statusText as F0_2<*>).value as String
            val statusColor = colors.contentColor
            val statusFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_light))
            val statusSize = a.a_2.x(10)
            val statusModifier = n0.a_2.a(androidx.compose.foundation.layout.a_2.k(modifier, 0f), 0.5f)
            // Style built from S0.s_2(false) and 16252927; the error line below builds an
            // identical style.
            val statusStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
            S1_2.b(
                statusText, statusModifier, statusColor, statusSize, null, statusFont,
                0L, null, c1.k_2.a(5), 0L, 0, false, 2, 0, statusStyle, composerImpl, 3120, 3072, 56752
            )
            // Closes the camera label column. The r() after the next spacer closes the camera row,
            // so that spacer is the row's last child.
            composerImpl.r()
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
            composerImpl.r()
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))

            // dividerPadding (12) also serves as the delete icon's padding.
            val dividerPadding = 12f
            // Divider of 1f in dividerColor, padded by 12 through a_2.m.
            v1_2.d(
                androidx.compose.foundation.layout.a_2.m(modifier, dividerPadding, 0.0f, 2),
                1f, colors.dividerColor, composerImpl, 54, 0
            )
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))

            // The delete row gets the rowColor background, then a_2.f with null, RowClickAction(8,
            // context, navigator) and 7. Its action is therefore the RowClickAction with index 8.
            val deleteRowModifier = androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), colors.rowColor),
                null, RowClickAction(8, context, navigator), 7
            )
            val deleteRowPolicy = E.W_2.a(startArrangement, centerVertically, composerImpl, 54)
            val deleteRowHash = W.b_2.l(composerImpl)
            val deleteRowLocals = composerImpl.x()
            val deleteRowNodeModifier = j0.n_2.c(composerImpl, deleteRowModifier)
            val deleteRowFactory = I0.j_2.a()
            composerImpl.a0()
            if (composerImpl.A()) {
                composerImpl.l(deleteRowFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, deleteRowPolicy, I0.j_2.c())
            W.b_2.q(composerImpl, deleteRowLocals, I0.j_2.e())
            val deleteRowSetHash = I0.j_2.b()
            if (composerImpl.A() || composerImpl.L() != deleteRowHash) {
                h0.w_2.o(deleteRowHash, composerImpl, deleteRowHash, deleteRowSetHash)
            }
            W.b_2.q(composerImpl, deleteRowNodeModifier, I0.j_2.d())
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
            val deletePainter = M1.a_2.V(R.drawable.ic_delete_item, composerImpl)
            val deleteTint = colors.contentColor
            S.m0_2.b(
                deletePainter, "delete_item",
                androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(modifier, iconSize), dividerPadding),
                deleteTint, composerImpl, 432, 0
            )

            val deleteLabelColumnModifier = androidx.compose.foundation.layout.a_2.m(E.Z_2.a(modifier, 1.0f), padding, 0.0f, 2)
            val deleteLabelColumnPolicy = E.u_2.a(centerArrangement, start, composerImpl, 6)
            val deleteLabelColumnHash = W.b_2.l(composerImpl)
            val deleteLabelColumnLocals = composerImpl.x()
            val deleteLabelColumnNodeModifier = j0.n_2.c(composerImpl, deleteLabelColumnModifier)
            val deleteLabelColumnFactory = I0.j_2.a()
            composerImpl.a0()
            if (composerImpl.A()) {
                composerImpl.l(deleteLabelColumnFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, deleteLabelColumnPolicy, I0.j_2.c())
            W.b_2.q(composerImpl, deleteLabelColumnLocals, I0.j_2.e())
            val deleteLabelColumnSetHash = I0.j_2.b()
            if (composerImpl.A() || composerImpl.L() != deleteLabelColumnHash) {
                h0.w_2.o(deleteLabelColumnHash, composerImpl, deleteLabelColumnHash, deleteLabelColumnSetHash)
            }
            W.b_2.q(composerImpl, deleteLabelColumnNodeModifier, I0.j_2.d())

            // Nested row inside the delete label column, built on the bare modifier. It holds only
            // the S.q_2.b call and closes before the error text, so that text lands in the label
            // column.
            val prefsRowPolicy = E.W_2.a(startArrangement, centerVertically, composerImpl, 54)
            val prefsRowHash = W.b_2.l(composerImpl)
            val prefsRowLocals = composerImpl.x()
            val prefsRowNodeModifier = j0.n_2.c(composerImpl, modifier)
            val prefsRowFactory = I0.j_2.a()
            composerImpl.a0()
            if (composerImpl.A()) {
                composerImpl.l(prefsRowFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, prefsRowPolicy, I0.j_2.c())
            W.b_2.q(composerImpl, prefsRowLocals, I0.j_2.e())
            val prefsRowSetHash = I0.j_2.b()
            if (composerImpl.A() || composerImpl.L() != prefsRowHash) {
                h0.w_2.o(prefsRowHash, composerImpl, prefsRowHash, prefsRowSetHash)
            }
            W.b_2.q(composerImpl, prefsRowNodeModifier, I0.j_2.d())
            // Two content lambdas, each wrapped by e0.d_2.d with a fixed key: BadgedIconContent
            // with snackbarHost, context, colors and 0, and ThemedContent with colors and 8. null
            // sits between them.
            S.q_2.b(
                e0.d_2.d(647488220, BadgedIconContent(snackbarHost, context, colors, 0), composerImpl),
                null,
                e0.d_2.d(-2132411938, ThemedContent(colors, 8), composerImpl),
                composerImpl, 390
            )
            composerImpl.r()

            // The error line reads errorMessage on each composition, in the same size, font and
            // style as the status line. It passes null for the modifier and uses flags 3072, 3072
            // and 56754.
            val error = errorMessage.value
            val errorColor = colors.contentColor
            val errorFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_light))
            val errorSize = a.a_2.x(10)
            val errorStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
            S1_2.b(
                error, null, errorColor, errorSize, null, errorFont,
                0L, null, c1.k_2.a(5), 0L, 0, false, 2, 0, errorStyle, composerImpl, 3072, 3072, 56754
            )
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
            // Closing order here: delete label column, then after the gap the delete row, card,
            // settings column and box. The 30f spacer then lands in the scroll column before its
            // close. Each r() pairs with the most recent open block, so adding or removing one
            // shifts every later pairing.
            composerImpl.r()
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
            composerImpl.r()
            composerImpl.r()
            composerImpl.r()
            composerImpl.r()
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 30f))
            composerImpl.r()

            // Overlay shown while the view model asks for it
            composerImpl.W(642502214)
            // The overlay runs inside the W(642502214)/s() bracket, after the scroll column and
            // before the outer column closes. It is drawn only when the value L2.H_2.v gives for
            // MainViewModel.overlayVisible and lifecycleOwner is true. The as Boolean cast needs a
            // Boolean there.
            if (L2.H_2.v(MainViewModel.overlayVisible, lifecycleOwner, composerImpl).value as Boolean) {
                // Overlay box with j0.b_2.c alignment on the bare modifier.
                val overlayPolicy = E.q_2.d(j0.b_2.c, false)
                val overlayHash = W.b_2.l(composerImpl)
                val overlayLocals = composerImpl.x()
                val overlayNodeModifier = j0.n_2.c(composerImpl, modifier)
                val overlayFactory = I0.j_2.a()
                composerImpl.a0()
                if (composerImpl.A()) {
                    composerImpl.l(overlayFactory)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composerImpl, overlayPolicy, I0.j_2.c())
                W.b_2.q(composerImpl, overlayLocals, I0.j_2.e())
                val overlaySetHash = I0.j_2.b()
                if (composerImpl.A() || composerImpl.L() != overlayHash) {
                    h0.w_2.o(overlayHash, composerImpl, overlayHash, overlaySetHash)
                }
                W.b_2.q(composerImpl, overlayNodeModifier, I0.j_2.d())
                composerImpl.W(-1173490120)
                // The inner choice sits in its own W(-1173490120)/s() bracket. With no rationale
                // pending, a.a_2.a draws using context and the activity. With one pending, nothing
                // is drawn and overlayVisibleState.h(null, false) is called instead.
                if (!showPermissionRationale.value) {
                    val hostActivity = activity
                    // When activity is null and no rationale is pending, the overlay box stays
                    // empty.
                    if (hostActivity != null) {
                        a.a_2.a(context, hostActivity, composerImpl, 576)
                    }
                } else {
                    // This call runs during composition, so it repeats on every pass while the
                    // overlay flag and showPermissionRationale are both true.
                    MainViewModel.overlayVisibleState.h(null, false)
                }
                // s() ends the inner bracket and r() closes the overlay box. The s() and r() below
                // end the overlay bracket and then the outer column.
                composerImpl.s()
                composerImpl.r()
            }
            composerImpl.s()
            composerImpl.r()
        }
        // Both branches return this same h4.o_2.a value.
        return h4.o_2.a
    }
}
