/*
 * Suspends until a target's bounds are brought into the viewport, or until the request is
 * cancelled. It returns at once if the target has no bounds or already lies in the viewport.
 * Otherwise the request is queued just after the newest queued request whose bounds contain it.
 * Queued requests that neither contain nor sit inside it are cancelled, and an animation is
 * launched if none is running.
 */
package app.scroll

import app.bounds.BoundsProvider
import app.geometry.BoundsRect
import app.layout.LayoutNode
import app.viewport.BringIntoViewRequest
import app.viewport.CancelRequestHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BringIntoViewCoroutine(
    val node: SelectionModifierNode,
    val target: LayoutNode,
    val boundsProvider: BoundsProvider,
) {
    suspend fun run() {
        val manager = node.pointerState
        val localRect = LocalRectProvider(node, target, boundsProvider)

        val initialRect = localRect()
        if (initialRect == null || manager.isWithin(initialRect, manager.viewportSize)) return

        suspendCancellableCoroutine<Unit> { continuation ->
            val request = BringIntoViewRequest(localRect, continuation)
            val queue = manager.requestQueue
            val rect = localRect()
            // The bounds may disappear between the first check and the suspension. In that case
            // the caller is resumed immediately and nothing is queued.
            if (rect == null) {
                continuation.resume(Unit)
            } else {
                continuation.invokeOnCancellation(CancelRequestHandler(0, queue, request))
                val pending = queue.requests
                var inserted = false
                // Walk the queued requests from the newest one backwards to find where this one goes.
                for (index in pending.size - 1 downTo 0) {
                    val otherRect = (pending.content[index] as BringIntoViewRequest).currentBounds.invoke() as BoundsRect?
                    if (otherRect != null) {
                        val intersect = rect.intersect(otherRect)
                        // A new rect of 10..20 inside a queued 0..50 intersects back to itself, so
                        // it is inserted right after that entry.
                        if (intersect == rect) {
                            pending.add(index + 1, request)
                            inserted = true
                            break
                        }
                        // The two rects only partly overlap or are disjoint. All requests from
                        // this index to the newest are cancelled, and the walk continues.
                        if (intersect != otherRect) {
                            val cancellationException = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call",
                            )
                            for (cancelIndex in pending.size - 1 downTo index) {
                                (pending.content[cancelIndex] as BringIntoViewRequest).continuation.cancel(cancellationException)
                            }
                        }
                    }
                }
                if (!inserted) {
                    // No queued request contains the new one, so it goes to the front of the
                    // queue.
                    pending.add(0, request)
                }

                if (!manager.isAnimating) {
                    manager.launchAnimation()
                }
            }
        }
    }
}
