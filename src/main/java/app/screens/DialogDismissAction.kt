/*
 * Dismiss handler that calls onDismiss with true for variants 3, 4 and 8, and false otherwise.
 */
package app.screens

internal class DialogDismissAction(private val onDismiss: (Boolean) -> Unit, private val variant: Int) : () -> Unit {
  override fun invoke() {
    val result = when (variant) {
      3 -> true
      4 -> true
      8 -> true
      else -> false
    }
    onDismiss(result)
  }
}
