/*
 * Coroutine body that navigates to the no-data screen for a key, with navigation options supplied
 * by SwitchLambda variant 21.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import sequence.SwitchLambda;
import app.utils.AppComposeUtils;

public final class NoDataCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final NavController target;
	public final String key;

	public NoDataCoroutine(NavController navController, String str, Continuation continuation) {
		super(2, continuation);
		this.target = navController;
		this.key = str;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		return new NoDataCoroutine(this.target, this.key, continuation);
	}

	/**
	 * The new instance runs straight away and Unit is returned; the body never suspends, so
	 * dropping its result loses nothing.
	 */
	public final Object invoke(Object scope, Object continuation) {
		NoDataCoroutine noDataCoroutine = (NoDataCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		noDataCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		// For example, key "images" gives the route "noDataFound/images". A null key makes concat
		// throw NullPointerException.
		String data = "noDataFound/".concat(this.key);
		SwitchLambda lambda = new SwitchLambda(21);

		this.target.navigate(data, (kotlin.jvm.functions.Function1) lambda);
		return Unit.INSTANCE;
	}
}
