/*
 * Draws a down-arrow icon, tinted with the theme's icon colour, as a composable with no parameters
 * of its own. The vector is built on the first draw and cached in ComposeViewHelpers.sharedState,
 * and later draws reuse that cached vector.
 */
package app.ui3;

import kotlin.Unit;
import app.graphics.AppPalette;
import app.material.IconComposables;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.theme.AppTheme;
import app.theme.AppTheme2;
import app.util.ComposeViewHelpers;
import app.vector.ClosePath;
import app.vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import app.graphics.SolidBrushes;
import app.vector.VectorDefaults;

import java.util.ArrayList;

public final class DropDownArrowIcon implements kotlin.jvm.functions.Function2 {
	public static final DropDownArrowIcon INSTANCE = new DropDownArrowIcon();

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		ComposerImpl composer2;
		// The icon is skipped when the changed flags masked with 11 equal 2 and the composer is
		// skipping; otherwise it is drawn.
		if ((((Number) changedArg).intValue() & 11) == 2 &&
				(composer2 = (ComposerImpl)composer).getSkipping()) {
			composer2.skipToGroupEnd();
		} else {
			Modifier modifier = androidx.compose.foundation.layout.c_2.i(ModifierCompanion.INSTANCE, 30);
			ImageVector painter = ComposeViewHelpers.sharedState;
			// Any non-null ImageVector in sharedState is drawn as it is, so this icon relies on
			// that field holding this arrow or null.
			if (painter == null) {
				ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0F,
						24.0F, 24.0F, 24.0F, 0L,
						0, false, 96);
				int fillType = VectorDefaults.fillType;
				Brush brush = SolidBrushes.solid(AppPalette.defaultColor);
				ArrayList paths = new ArrayList(32);
				// The path starts at (7.41, 8.59) and runs to the tip at (12, 13.17), then up by
				// (4.59, -4.58) to (16.59, 8.59) and on to (18, 10). Relative steps then go to
				// (12, 16), to (6, 10) and back to (7.41, 8.59) before the path closes.
				paths.add(new PathNode.MoveTo(7.41F, 8.59F));
				paths.add(new PathNode.LineTo(12.0F, 13.17F));
				paths.add(new PathNode.RelativeLineTo(4.59F, -4.58F));
				paths.add(new PathNode.LineTo(18.0F, 10.0F));
				paths.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
				paths.add(new PathNode.RelativeLineTo(-6.0F, -6.0F));
				paths.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
				paths.add(ClosePath.INSTANCE);

				ImageVectorBuilder.addPath(builder, paths, brush);
				painter = builder.build();
				ComposeViewHelpers.sharedState = painter;
			}

			// The colour comes from the theme provided through AppTheme2.LocalTheme where the icon
			// is composed, and it is read again on each composition.
			AppTheme theme = (AppTheme)((ComposerImpl)composer).consume(AppTheme2.LocalTheme);
			IconComposables.icon(painter, "Drop-Down Arrow", modifier,
					theme.iconColor, composer, 432, 0);
		}
		return Unit.INSTANCE;
	}
}
