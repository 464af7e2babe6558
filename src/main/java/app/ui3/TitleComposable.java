/*
 * Composable lambda that shows one line of text: a localized heading, a space, then the given
 * label, in the text style's colour and a semibold font. durationMillis is passed on to the text
 * call together with the colour.
 */
package app.ui3;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;
import kotlin.Unit;
import app.material.BasicTextLayout;
import app.media.QueryBuilder;
import app.modifier.ModifierCompanion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.AppTheme;
import app.util.ComposeViewHelpers;

public final class TitleComposable implements kotlin.jvm.functions.Function2 {
	public final String label;
	public final AppTheme textStyle;
	public final boolean isPaused;
	public final long durationMillis;

	public TitleComposable(boolean isPaused, String durationLabel, AppTheme textStyle, long durationMillis) {
		this.isPaused = isPaused;
		this.label = durationLabel;
		this.textStyle = textStyle;
		this.durationMillis = durationMillis;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		ComposerImpl composer2;
		// The text is skipped only when the changed flags masked with 11 equal 2 and the composer
		// is skipping.
		if ((((Number) changedArg).intValue() & 11) == 2 &&
				(composer2 = (ComposerImpl)composer).getSkipping()) {
			composer2.skipToGroupEnd();
		} else {
			String title;
			// isPaused picks the heading: false gives the bookmark string and true gives the total
			// string. For example, when paused with label "3 files", the line shows the total
			// string, a space, then "3 files".
			if (!isPaused) {
				composer2 = (ComposerImpl)composer;
				title = QueryBuilder.stringResource(composer2, -1023323698,
						R.string.bookmark, composer2, false);
			} else {
				composer2 = (ComposerImpl)composer;
				title = QueryBuilder.stringResource(composer2, -1023240432,
						R.string.total, composer2, false);
			}
			BasicTextLayout.text(title + " " + this.label, androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE,
					8, 0.0F, 0.0F, 0.0F, 14),
					this.textStyle.textColor, this.durationMillis,
					null, ComposeViewHelpers.toColorProvider(
							com.bumptech.glide.d_2.d(R.font.font_semibold)),
					0L, null, null, 0L, 2, false, 1, 0,
					null, composer, 48, 3120,
					120752);
		}
		return Unit.INSTANCE;
	}

}
