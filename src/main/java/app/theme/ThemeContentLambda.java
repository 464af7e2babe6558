/*
 * Saves ThemeContent's arguments and flags so its restart scope can call it again. invoke receives
 * the composer and passes the saved values back to AppTheme2.ThemeContent, changing only the
 * flags.
 */
package app.theme;

import W.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;



public final class ThemeContentLambda implements kotlin.jvm.functions.Function2 {
    public final ComposableLambda $content;
    public final boolean $darkTheme;
    public final boolean $dynamicColor;
    public final Boolean $highContrast;
    public final int $$changed;
    public final int $$default;

    public ThemeContentLambda(boolean darkTheme, boolean dynamicColor, Boolean highContrast, ComposableLambda content, int changed, int defaults) {
        this.$darkTheme = darkTheme;
        this.$dynamicColor = dynamicColor;
        this.$highContrast = highContrast;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ComposableLambda content = this.$content;
        // Sets bit 0 in the saved flags before b_2.s. In ThemeContent that bit keeps the saved
        // arguments instead of applying the defaults again.
        int changedInstance = b_2.s(this.$$changed | 1);
        Boolean highContrast = this.$highContrast;
        int defaultsInvocation = this.$$default;
        AppTheme2.ThemeContent(this.$darkTheme, this.$dynamicColor, highContrast, content, (Composer) obj, changedInstance, defaultsInvocation);
        return kotlin.Unit.INSTANCE;
    }
}
