package app.ui3;

import android.content.Context;

import app.concurrent.CoroutineScope;
import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.ContinuationImpl;
import app.runtime.StateHolder;
import app.ui2.UiHelper;
import app.utils.AppComposeUtils;

public final class LoadFlagCoroutine extends ContinuationImpl implements v4.Function2 {
	public final StateHolder result;
	public final Context context;

	public LoadFlagCoroutine(StateHolder state, Context context, Continuation2 continuation) {
		super(2, continuation);
		this.result = state;
		this.context = context;
	}

	public final Continuation2 create(Object obj, Continuation2 completion) {
		return new LoadFlagCoroutine(this.result, this.context, completion);
	}

	/**
	 * invoke always returns Unit, whatever invokeSuspend returns.
	 */
	public final Object invoke(Object scope, Object continuation) {
		LoadFlagCoroutine loadFlagCoroutine = (LoadFlagCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
		Unit unit = Unit.INSTANCE;
		loadFlagCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		// Stores whether notification permission is granted, checked afresh each time the
		// coroutine runs.
		this.result.setValue(UiHelper.hasNotificationPermission(this.context));
		return Unit.INSTANCE;
	}
}
