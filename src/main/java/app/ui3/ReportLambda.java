/*
 * Composable lambda that renders one file's plain details row for a start and end time, so the
 * call can be stored and run again later.
 */
package app.ui3;

import kotlin.Unit;
import app.item.AllFileDetailsData;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;

public final class ReportLambda implements kotlin.jvm.functions.Function2 {
	public final AllFileDetailsData item;
	public final long startTime;
	public final long endTime;

	public ReportLambda(AllFileDetailsData allFileDetailsData, long start, long end, int i) {
		this.item = allFileDetailsData;
		this.startTime = start;
		this.endTime = end;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		AllFileDetailsData item = this.item;
		// The caller's changed value is not used; fixed flags 9 are passed through
		// updateChangedFlags for the row call instead.
		int changed = ComposerUtils.updateChangedFlags(9);
		DetailsComposables.PlainDetailsRow(item, this.startTime, this.endTime, composer, changed);
		return Unit.INSTANCE;
	}
}
