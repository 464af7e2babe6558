package dialogs

import W.W_2
import android.content.Context
import app.screens.TermsContentLambda
import runtime.uncheckedCast

/**
 * The terms dialog's body (app.screens.TermsContentLambda; [kind] 1 wraps it in the app theme):
 * [isSmallScreen] lays it out compact, [isDarkTheme] shows the extra paragraph, its close button
 * (OptionClickLambda) closes it through [setShowDialog], and [isLandscape] widens its side padding.
 */
fun TermsDialogBody(
    isSmallScreen: Boolean,
    isDarkTheme: Boolean,
    context: Context,
    setShowDialog: (Boolean) -> Unit,
    isLandscape: W_2,
    kind: Int,
): TermsContentLambda = TermsContentLambda(isSmallScreen, isDarkTheme, context, { setShowDialog(false) }, uncheckedCast(isLandscape), kind)
