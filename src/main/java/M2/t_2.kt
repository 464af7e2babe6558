package M2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.work.Data
import androidx.work.impl.WorkManagerImpl
import common.composeValue
import kotlin.reflect.KClass
import runtime.Mangled
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object t_2 {
    /** viewModel(modelClass, owner, key = null, factory, extras). */
    @JvmStatic
    fun K(
        modelClass: Class<out ViewModel>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): ViewModel = composeValue(composer, 0) { viewModel(modelClass, owner, null, factory, extras) }

    /**
     * lifecycle-viewmodel-compose's internal owner.get(modelClass, key, factory = null, extras):
     * the view model outside composition.
     */
    @JvmStatic
    fun v(owner: ViewModelStoreOwner, modelClass: KClass<out ViewModel>, key: String?, extras: CreationExtras): ViewModel =
        Mangled.call("androidx.lifecycle.viewmodel.compose.ViewModelKt", "get", owner, modelClass, key, null, extras) as ViewModel

    /**
     * kotlin.Result's throwOnFailure on a raw result value (coroutine frames): throws the
     * exception a failed result holds, through Result's public getOrThrow.
     */
    @JvmStatic
    fun H(result: Any?) {
        // A raw failed result is Result's internal failure box. Wrapping it with success and
        // calling getOrThrow rethrows the exception it holds, while any other value, null
        // included, returns without effect.
        Result.success(result).getOrThrow()
    }

    /** Data.toByteArrayInternalV1(data): serializes the data, failing when it is too large. */
    @JvmStatic
    fun I(data: Data): ByteArray = Data.toByteArrayInternalV1(data)

    /** CancelWorkRunnable's cancel(workManagerImpl, workSpecId) (private; reached by its accessor). */
    @JvmStatic
    fun l(workManagerImpl: WorkManagerImpl, workSpecId: String) {
        // access$cancel is the static accessor of the private cancel, so calling it by name runs
        // the same cancellation as the runnable itself.
        Mangled.call("androidx.work.impl.utils.CancelWorkRunnable", "access\$cancel", workManagerImpl, workSpecId)
    }

    /**
     * Whether the device counts as a tablet: the app's isTablet bool resource, true on screens of
     * 600 dp smallest width and up (values-sw600dp).
     */
    @JvmStatic
    fun z(composer: Composer): Boolean = composeValue(composer, 0) { androidx.compose.ui.res.booleanResource(R.bool.isTablet) }

    /** The permanent-delete question of the duplicate-video screen (videos.PermanentDeleteDialog). */
    @JvmStatic
    fun h(
        selection: String, onHide: Function0<*>, onConfirm: Function1<Boolean, *>, onCancel: Function0<*>,
        composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) {
        videos.PermanentDeleteDialog(selection, { onHide() }, { confirmed -> onConfirm(confirmed) }, { onCancel() })
    }

    /**
     * A result dialog with OK (and Cancel when [showCancel]) answering [onConfirm]
     * (videos.ResultDialog). [default] has no defaulted parameter the callers leave out.
     */
    @JvmStatic
    fun a(
        title: String, text: String, showCancel: Boolean, dismissible: Boolean, failed: Boolean, onConfirm: Function1<Any?, *>,
        composer: Composer, changed: Int, default: Int,
    ) = runtime.composeWith(composer, changed) {
        videos.ResultDialog(title, text, showCancel, dismissible, failed) { answer -> onConfirm(answer) }
    }

    /** Modifier.fillMaxWidth() (the settings' remove-ads card row). */
    @JvmStatic
    fun A(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.fillMaxWidth()
}
