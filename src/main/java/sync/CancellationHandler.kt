/*
 * Throwable callback that calls owner.release(null). For any nonzero kind, it first nulls owner's
 * fieldUpdater field.
 */
package sync

class CancellationHandler(
    val owner: SemaphoreImpl,
    val waiter: Waiter,
    val kind: Int
) : Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) = when (kind) {
        0 -> owner.release(null)
        else -> {
            SemaphoreImpl.fieldUpdater.set(owner, null)
            owner.release(null)
        }
    }
}
