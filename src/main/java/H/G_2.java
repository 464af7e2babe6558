/*
 * Remembers a LazyGridState that starts at the first item with no offset; the trailing 3 marks
 * both position arguments as defaults.
 */
package H;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

/** Compose foundation's rememberLazyGridState() under the name the code calls. */
public final class G_2 {
    private G_2() {
    }

    public static LazyGridState a(Composer composer) {
        return LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
    }
}
