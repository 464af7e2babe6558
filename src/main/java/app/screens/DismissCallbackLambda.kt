/*
 * Serves as a composable content function that, on invoke, calls one of five dialog or button
 * composables chosen by caseIndex, handing each the stored onDismiss callback, the composer it
 * receives and a flags value from updateChangedFlags.
 */
package app.screens

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.compose.RatingDialog
import app.settings.TermsDialog
import app.ui3.ActionButton
import app.ui3.actionButton

class DismissCallbackLambda(
    val `$onDismiss`: Function0<Unit>,
    migrated: Int,
    val caseIndex: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // Values 0 to 3 select fixed calls, and any other caseIndex, negatives included, falls
        // through to ActionButton. The flags constant is 7 for cases 0–2, 49 for case 3 and 1
        // otherwise.
        when (caseIndex) {
            0 -> {
                com.bumptech.glide.c_2.s(
                    `$onDismiss`,
                    composer,
                    updateChangedFlags(7)
                )
            }

            1 -> {
                RatingDialog(
                    `$onDismiss`,
                    composer,
                    updateChangedFlags(7)
                )
            }

            2 -> {
                TermsDialog(
                    `$onDismiss`,
                    composer,
                    updateChangedFlags(7)
                )
            }

            3 -> {
                actionButton(
                    `$onDismiss`,
                    composer,
                    updateChangedFlags(49)
                )
            }

            else -> {
                ActionButton(
                    `$onDismiss`,
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
    }
}
