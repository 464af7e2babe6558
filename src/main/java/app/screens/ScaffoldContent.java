/*
 * Composable body that draws a card holding a ContentLambda built from its fields. The card's
 * shape comes from R.dimen.corner_radius_card and its color from the cardColor of the AppTheme
 * provided by LocalAppTheme. Its modifier's first spacing value depends on the compact and wide
 * flags. Every field except wide is passed on to ContentLambda; wide only affects spacing.
 */
package app.screens;

import S.O1_2;

import android.content.Context;

import app.media.QueryBuilder;
import app.settings.ui.FlowAction;
import app.theme.AppTheme;
import app.theme.AppThemeLocals;
import app.ui3.AppPreferences;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class ScaffoldContent implements Function2 {
    public final boolean compact;
    public final String[] labels;
    public final Function1 action;
    public final Context context;
    public final AppPreferences preferences;
    public final String appName;
    public final boolean wide;
    public final String[] data;
    public final FlowAction container;
    public final Map map;

    public ScaffoldContent(boolean z, boolean z2, String[] strArr, String str, Function1 function1, Context context, FlowAction flowAction, Map map, AppPreferences appPreferences, String[] strArr2) {
        this.compact = z;
        this.wide = z2;
        this.labels = strArr;
        this.appName = str;
        this.action = function1;
        this.context = context;
        this.container = flowAction;
        this.map = map;
        this.preferences = appPreferences;
        this.data = strArr2;
    }

    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        float c;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) != 2) {
            z = true;
        } else {
            z = false;
        }
        // When the changed flags masked with 11 equal 2 and the composer is skipping, the body is
        // skipped; otherwise the card is drawn.
        if (z || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {

            float f = 0.0f;

            androidx.compose.foundation.shape.RoundedCornerShape cardShape = M.f_2.a(com.bumptech.glide.d_2.A(R.dimen.corner_radius_card, composer));
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            long j = ((AppTheme) composerImpl.consume(AppThemeLocals.LocalAppTheme)).cardColor;
            androidx.compose.ui.Modifier defaultModifier = j0.j_2.a;
            // compact is checked first, so when compact and wide are both true,
            // padding_vertical_small is used. wide alone uses margin_medium, and neither flag uses
            // margin_default. Each branch passes its own key to dimensionInGroup.
            if (this.compact) {
                c = QueryBuilder.dimensionInGroup(composerImpl, -817250812, R.dimen.padding_vertical_small, composerImpl, false);
            } else if (this.wide) {
                c = QueryBuilder.dimensionInGroup(composerImpl, -817248379, R.dimen.margin_medium, composerImpl, false);
            } else {
                c = QueryBuilder.dimensionInGroup(composerImpl, -817246972, R.dimen.margin_default, composerImpl, false);
            }
            float f2 = f;



            int i2 = 2;
            // The second spacing value is always 0; only the first one varies with the flags.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.m(defaultModifier, c, f2, i2);
            // The card content is a ContentLambda carrying compact, labels, appName, action,
            // context, container, map, preferences and data, wrapped by e0.d_2.d under a fixed
            // key.
            Function2 function2 = e0.d_2.d(-1689201933, new ContentLambda(this.compact, this.labels, this.appName, this.action, this.context, this.container, this.map, this.preferences, this.data), composerImpl);
            O1_2.a(modifier, cardShape, j, 0L, 0.0f, 0.0f, null, function2, composerImpl, 12582912, 120);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
