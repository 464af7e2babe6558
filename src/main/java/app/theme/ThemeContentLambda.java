package app.theme;

import W.b_2;
import W.k_2;

import h4.o_2;

import v4.e_2;

/**
 * Restart body stored in the recompose scope. It holds every ThemeContent argument, including the
 * defaults mask, so a new parameter must be captured here as well.
 */
public final class ThemeContentLambda implements e_2 {
    public final e0.c_2 $content;
    public final boolean $darkTheme;
    public final boolean $dynamicColor;
    public final Boolean $highContrast;
    public final int $$changed;
    public final int $$default;

    public ThemeContentLambda(boolean darkTheme, boolean dynamicColor, Boolean highContrast, e0.c_2 content, int changed, int defaults) {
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
        e0.c_2 content = this.$content;
        // The low bit is forced on before the value reaches ThemeContent. That makes the restarted
        // call take the branch that keeps its received arguments instead of re-resolving defaults.
        int changedInstance = b_2.s(this.$$changed | 1);
        Boolean highContrast = this.$highContrast;
        int defaultsInvocation = this.$$default;
        AppTheme2.ThemeContent(this.$darkTheme, this.$dynamicColor, highContrast, content, (k_2) obj, changedInstance, defaultsInvocation);
        return o_2.a;
    }
}
