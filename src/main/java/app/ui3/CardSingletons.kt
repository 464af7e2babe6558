/*
 * Exposes the shared drop-down arrow lambda as a static field.
 */
package app.ui3

/** The card's shared composable lambdas: [iconContent] is the drop-down arrow (ComposableSingletons2). */
object CardSingletons {
    @JvmField
    val iconContent: androidx.compose.runtime.internal.ComposableLambda = ComposableSingletons2.lambda
}
