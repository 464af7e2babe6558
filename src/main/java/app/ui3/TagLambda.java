/*
 * Composable lambda that calls DetailsComposables.DrawIcon for a fixed tag, so the call can be
 * stored and run again.
 */
package app.ui3;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

public final class TagLambda implements kotlin.jvm.functions.Function2 {
	public final int tag;
	public final int flags;

	public TagLambda(int tag, int flags) {
		this.tag = tag;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The caller's changed value is not used. The flags stored at construction, ORed with 1,
		// go through updateChangedFlags.
		int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
		DetailsComposables.DrawIcon(this.tag, changed, composer);
		return Unit.INSTANCE;
	}
}
