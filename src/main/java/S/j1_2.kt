/*
 * Remembers a bottom-sheet state and shows ModalBottomSheet through Mangled. The state returned by
 * f is what a takes as sheetState. a ignores any mask from its caller and always sends
 * FOLDED_DEFAULTS.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package S

import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.Mangled

/**
 * material3 ModalBottomSheet: f = rememberModalBottomSheetState(skipPartiallyExpanded = true) with its masks,
 * a = ModalBottomSheet with the default mask R8 folded into this copy (sheetMaxWidth, shape, contentColor,
 * tonalElevation, scrimColor, window insets and properties take their defaults).
 */
object j1_2 {
    /**
     * true and null fill skipPartiallyExpanded and confirmValueChange. The caller's defaults
     * decides which of them the library replaces; with bit 1 set, the library's own
     * confirmValueChange stands in for the null.
     */
    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: Composer): SheetState = Mangled.call(
        "androidx.compose.material3.ModalBottomSheetKt", "rememberModalBottomSheetState", true, null, composer, changed, defaults,
    ) as SheetState

    @JvmStatic
    fun a(
        onDismissRequest: Any?, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: Any?, properties: ModalBottomSheetProperties?, content: Any?, composer: Composer, changed: Int,
    ) {
        // ModalBottomSheet's 13 parameters need a second change mask, which is sent as 0 ahead of
        // FOLDED_DEFAULTS.
        Mangled.call(
            "androidx.compose.material3.ModalBottomSheetKt", "ModalBottomSheet-dYc4hso", onDismissRequest, modifier,
            sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
            windowInsets, properties, content, composer, changed, 0, FOLDED_DEFAULTS,
        )
    }

    /**
     * Bits 3, 4, 6, 7, 8, 10 and 11 give 8+16+64+128+256+1024+2048 = 3544, read against a's
     * parameter order. The arguments in those slots are ignored. onDismissRequest, modifier,
     * sheetState, containerColor, dragHandle and content (bits 0, 1, 2, 5, 9 and 12) are used as
     * given.
     */
    private const val FOLDED_DEFAULTS = (1 shl 3) or (1 shl 4) or (1 shl 6) or (1 shl 7) or (1 shl 8) or (1 shl 10) or (1 shl 11)
}
