/*
 * Coroutine body that starts the given intent from the captured context when it runs, so UI code
 * can launch an activity from a coroutine scope.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.AppComposeUtils;

public final class StartActivityCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final Intent intent;
	public final Context context;

	public StartActivityCoroutine(Context context, Intent intent, Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.intent = intent;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new StartActivityCoroutine(this.context, this.intent, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The new instance holds the same context and intent. Its body runs directly, so an
		// exception from startActivity, such as ActivityNotFoundException, reaches the caller of
		// invoke.
		StartActivityCoroutine startActivityCoroutine = (StartActivityCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		startActivityCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		this.context.startActivity(this.intent);
		return Unit.INSTANCE;
	}
}
