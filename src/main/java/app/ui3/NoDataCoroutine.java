package app.ui3;

import app.concurrent.CoroutineScope;
import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.ContinuationImpl;
import app.navigation.NavController;
import sequence.SwitchLambda;
import app.utils.AppComposeUtils;

public final class NoDataCoroutine extends ContinuationImpl implements v4.Function2 {
	public final NavController target;
	public final String key;

	public NoDataCoroutine(NavController navController, String str, Continuation2 continuation) {
		super(2, continuation);
		this.target = navController;
		this.key = str;
	}

	public final Continuation2 create(Object obj, Continuation2 continuation) {
		return new NoDataCoroutine(this.target, this.key, continuation);
	}

	/**
	 * invoke always returns Unit, whatever invokeSuspend returns.
	 */
	public final Object invoke(Object scope, Object continuation) {
		NoDataCoroutine noDataCoroutine = (NoDataCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
		Unit unit = Unit.INSTANCE;
		noDataCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		// The route is the key appended to noDataFound/; for example, key abc gives
		// noDataFound/abc.
		String data = "noDataFound/".concat(this.key);
		SwitchLambda lambda = new SwitchLambda(21);

		// Navigates with that route and the options lambda built just above.
		this.target.navigate(data, lambda);
		return Unit.INSTANCE;
	}
}
