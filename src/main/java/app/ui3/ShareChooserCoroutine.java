/*
 * Coroutine body that opens the system share chooser for a prepared intent, titled with the
 * send_to string. It never suspends: invoke builds a fresh instance with create and runs the body
 * at once, returning Unit.
 */
package app.ui3;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.AppComposeUtils;

public final class ShareChooserCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final Context context;
	public final Intent intent;

	public ShareChooserCoroutine(Context context, Intent intent, Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.intent = intent;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ShareChooserCoroutine(this.context, this.intent, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		ShareChooserCoroutine shareChooserCoroutine = (ShareChooserCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		shareChooserCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		Context context = this.context;
		// The intent is wrapped in a chooser rather than started directly, so the user picks the
		// target each time. The title is read from context just before starting, so it follows
		// that context's resources.
		this.context.startActivity(Intent.createChooser(this.intent, context.getString(R.string.send_to)));
		return Unit.INSTANCE;
	}
}
