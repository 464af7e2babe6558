package app.util

import android.content.Context
import app.ui.UiHelpers
import app.ui3.AppPreferences

/**
 * The Context-only actions of the terms and privacy controls (ClickAction2): open the privacy
 * policy, open the terms of use, and record whether the user agrees to them (TermsAndPrivacy).
 */
object ContextActions {
    /** Opens the privacy policy page. */
    @JvmStatic
    fun runPrimaryAction(context: Context) = UiHelpers.openPolicyPage(context, true)

    /** Opens the terms of use page. */
    @JvmStatic
    fun runSecondaryAction(context: Context) = UiHelpers.openPolicyPage(context, false)

    /** Stores whether the user agrees to the terms and privacy policy (the TermsAndPrivacy preference). */
    @JvmStatic
    fun setFlag(context: Context, agreed: Boolean) = AppPreferences.setTermsAndPrivacy(context, agreed)
}
