/*
 * Composable content for a permission card. After the usual skip check, it builds a rounded shape
 * from the corner_radius_card dimension and a padded modifier whose size depends on compact and
 * dark. It then passes these, together with the theme's accent color and a PermissionCardContent
 * lambda, to S.O1_2.a. The card content receives the theme, compact flag, title, message, context
 * and request callback.
 */
package app.screens;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class StoragePermissionSection implements Function2 {
    public final Context context;
    public final Function1 onRequest;
    public final String title;
    public final boolean compact;
    /**
     * Used only to choose the margin when compact is false; it is not passed to the card content.
     */
    public final boolean dark;
    public final String message;
    public final AppTheme theme;

    public StoragePermissionSection(AppTheme appTheme, boolean z, boolean z2, String str, String str2, Context context, Function1 function1) {
        this.theme = appTheme;
        this.compact = z;
        this.dark = z2;
        this.title = str;
        this.message = str2;
        this.context = context;
        this.onRequest = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed: skip this group.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The corner radius is read from the corner_radius_card dimension resource.
        androidx.compose.foundation.shape.RoundedCornerShape shape = M.f_2.a(com.bumptech.glide.d_2.A(R.dimen.corner_radius_card, composer));
        long j = this.theme.accentColor;
        // Compact takes priority: compact picks corner_radius_large, otherwise dark picks
        // margin_medium, otherwise margin_default. For example, compact false and dark true gives
        // margin_medium.
        androidx.compose.ui.Modifier modifierM = androidx.compose.foundation.layout.a_2.m(j0.j_2.a, this.compact ? A.i_2.c((ComposerImpl) composer, 987441664, R.dimen.corner_radius_large, (ComposerImpl) composer, false) : this.dark ? A.i_2.c((ComposerImpl) composer, 987444128, R.dimen.margin_medium, (ComposerImpl) composer, false) : A.i_2.c((ComposerImpl) composer, 987445535, R.dimen.margin_default, (ComposerImpl) composer, false), 0.0f, 2);
        // The card content lambda gets compact but not dark, so dark affects only the outer
        // margin.
        S.O1_2.a(modifierM, shape, j, 0L, 0.0f, 0.0f, null, e0.d_2.d(-1501137729, new PermissionCardContent(this.theme, this.compact, this.title, this.message, this.context, this.onRequest), composer), composer, 12582912, 120);
        return Unit.INSTANCE;
    }
}
