/*
 * Coroutine body that checks whether the app holds notification permission and stores the answer
 * in a MutableState, so composables reading that state update.
 */
package app.ui3;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import app.ui2.UiHelper;
import app.utils.AppComposeUtils;

public final class LoadFlagCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final MutableState result;
	public final Context context;

	public LoadFlagCoroutine(MutableState state, Context context, Continuation continuation) {
		super(2, continuation);
		this.result = state;
		this.context = context;
	}

	public final Continuation create(Object obj, Continuation completion) {
		return new LoadFlagCoroutine(this.result, this.context, completion);
	}

	/**
	 * create builds a new instance holding the same state and context, bound to the given
	 * continuation. The body is then run at once and Unit is returned, as nothing in it suspends.
	 */
	public final Object invoke(Object scope, Object continuation) {
		LoadFlagCoroutine loadFlagCoroutine = (LoadFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		loadFlagCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		this.result.setValue(UiHelper.hasNotificationPermission(this.context));
		return Unit.INSTANCE;
	}
}
