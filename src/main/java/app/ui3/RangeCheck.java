/*
 * Yes/no test on start in which upper picks the limit: 0 means below 340, and any other value
 * means up to 360 inclusive. For example, start 350 gives false for 0 and true otherwise.
 */
package app.ui3;

public final class RangeCheck implements kotlin.jvm.functions.Function0 {
	public final int upper;
	public final int start;

	public RangeCheck(int startInclusive, int endInclusive) {
		this.upper = endInclusive;
		this.start = startInclusive;
	}

	@Override
	public final Object invoke() {
		switch (upper) {
			case 0:
				return Boolean.valueOf(start < 340);
			default:
				return Boolean.valueOf(start <= 360);
		}
	}
}
