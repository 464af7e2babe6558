/*
 * Remembers a LazyListState that starts at the first item with no offset; the trailing 3 marks
 * both start arguments as defaults.
 */
package G;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** Compose foundation's rememberLazyListState() under the name the code calls. */
public final class F_2 {
    private F_2() {
    }

    public static LazyListState a(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
