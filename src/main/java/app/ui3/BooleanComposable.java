/*
 * Wraps a composable content lambda that takes a Boolean so it can be called as a function of
 * value, composer and changed flags. Each call works out whether the boolean changed. It skips the
 * group when nothing changed and the composer allows skipping; otherwise it forwards the value
 * with only its own flag bits. All four variant branches run the same steps, so variant does not
 * alter the result.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BooleanComposable implements kotlin.jvm.functions.Function3 {
	public final int variant;
	public final ComposableLambda content;

	public BooleanComposable(ComposableLambda content, int variant) {
		this.variant = variant;
		this.content = content;
	}

	@Override
	public final Object invoke(Object value, Object composerArg, Object changedArg) {
		switch (variant) {
			case 0:
				boolean b1 = ((Boolean) value).booleanValue();
				Composer composer = (Composer) composerArg;
				int m = ((Number) changedArg).intValue();
				// If the caller left the value's flag bits (mask 14) unset, the composer is asked
				// whether the boolean changed: 4 records a change, 2 no change.
				if ((m & 14) == 0) {
					m |= ((ComposerImpl) composer).changed(b1) ? 4 : 2;
				}
				// Skipping needs the masked flags to equal 18 and the composer to be skipping. For
				// example, incoming 16 with an unchanged value gives 16|2 = 18 and may skip, while
				// a changed value gives 20 and always runs the content.
				if ((m & 91) == 18 && ((ComposerImpl) composer).getSkipping()) {
					((ComposerImpl) composer).skipToGroupEnd();
				} else {
					// Only the value's own bits, such as 2 or 4, are passed on to the content.
					Integer numBitwise = Integer.valueOf(m & 14);
					content.invoke(value, composer, numBitwise);
				}
				return Unit.INSTANCE;

			case 1:
				boolean b2 = ((Boolean) value).booleanValue();
				Composer composer2 = (Composer) composerArg;
				int m2 = ((Number) changedArg).intValue();
				if ((m2 & 14) == 0) {
					m2 |= ((ComposerImpl) composer2).changed(b2) ? 4 : 2;
				}
				if ((m2 & 91) == 18 && ((ComposerImpl) composer2).getSkipping()) {
					((ComposerImpl) composer2).skipToGroupEnd();
				} else {
					Integer numBitwise = Integer.valueOf(m2 & 14);
					content.invoke(value, composer2, numBitwise);
				}
				return Unit.INSTANCE;

			case 2:
				boolean b3 = ((Boolean) value).booleanValue();
				Composer composer3 = (Composer) composerArg;
				int m3 = ((Number) changedArg).intValue();
				if ((m3 & 14) == 0) {
					m3 |= ((ComposerImpl) composer3).changed(b3) ? 4 : 2;
				}
				if ((m3 & 91) == 18 && ((ComposerImpl) composer3).getSkipping()) {
					((ComposerImpl) composer3).skipToGroupEnd();
				} else {
					Integer numBitwise = Integer.valueOf(m3 & 14);
					content.invoke(value, composer3, numBitwise);
				}
				return Unit.INSTANCE;

			default:
				boolean b4 = ((Boolean) value).booleanValue();
				Composer composer4 = (Composer) composerArg;
				int m4 = ((Number) changedArg).intValue();
				if ((m4 & 14) == 0) {
					m4 |= ((ComposerImpl) composer4).changed(b4) ? 4 : 2;
				}
				if ((m4 & 91) == 18 && ((ComposerImpl) composer4).getSkipping()) {
					((ComposerImpl) composer4).skipToGroupEnd();
				} else {
					Integer numBitwise = Integer.valueOf(m4 & 14);
					content.invoke(value, composer4, numBitwise);
				}
				return Unit.INSTANCE;
		}
	}
}
