/*
 * Coroutine body that prepares a MainViewModel and then refreshes it with a captured Context.
 * create copies the view model and context into a fresh instance for each continuation. invoke
 * builds that instance and runs invokeSuspend on it directly. invokeSuspend makes the two view
 * model calls in order, with no suspension point between them.
 */
package app.filter;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.media2.MainViewModel;
import app.utils.AppComposeUtils;
import kotlinx.coroutines.CoroutineScope;

public final class InitSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel repository;
    public final Context context;

    public InitSuspendAction(MainViewModel mainViewModel, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.repository = mainViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new InitSuspendAction(this.repository, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit no matter what invokeSuspend returns.
        InitSuspendAction action = (InitSuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through AppComposeUtils.throwOnFailure before any view model call
        // is made.
        AppComposeUtils.throwOnFailure(obj);
        MainViewModel viewModel = this.repository;
        Context appContext = this.context;
        // prepare is called before refresh, and both receive the same captured context.
        viewModel.prepare(appContext);
        viewModel.refresh(appContext);
        return Unit.INSTANCE;
    }
}
