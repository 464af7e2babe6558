/*
 * Forwards a Java call to Compose UI's AndroidView. The composer, changed bits and default mask go
 * through unchanged, so the caller's own composition state decides whether factory and update run.
 */
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose UI's AndroidView_androidKt.AndroidView(factory, modifier, update) under the name the code calls. */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> void b(Function1<? super Context, ? extends T> factory, Modifier modifier,
            Function1<? super T, Unit> update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
