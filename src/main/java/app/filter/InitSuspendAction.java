package app.filter;

import android.content.Context;

import continuations.Continuation2;
import core.Unit;
import coroutines.ContinuationImpl;
import functions.Function2;
import app.media2.MainViewModel;
import app.utils.AppComposeUtils;
import scopes.CoroutineScope;

/**
 * Coroutine block that runs prepare and then refresh on the view model, both with the stored
 * context.
 */
public final class InitSuspendAction extends ContinuationImpl implements Function2 {
    public final MainViewModel repository;
    public final Context context;

    public InitSuspendAction(MainViewModel mainViewModel, Context context, Continuation2 continuation2) {
        super(2, continuation2);
        this.repository = mainViewModel;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new InitSuspendAction(this.repository, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and runs its body once. Its result is discarded
        // and Unit is returned.
        InitSuspendAction action = (InitSuspendAction) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here before the view model is touched.
        AppComposeUtils.throwOnFailure(obj);
        MainViewModel viewModel = this.repository;
        Context appContext = this.context;
        viewModel.prepare(appContext);
        viewModel.refresh(appContext);
        return Unit.INSTANCE;
    }
}
