/*
 * Sets a result code and finishes the full-screen dialogs activity: 112 when i is 0 and 113 for
 * any other value, including 2.
 */
package app.settings.ui

import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity

class FinishActivityLambda(val activity: FullScreenDialogsActivity, val i: Int) : () -> Unit {
    override fun invoke() {
        if (i == 0) {
            activity.setResult(112)
            activity.finish()
            return
        }
        if (i == 2) {
            activity.setResult(113)
            activity.finish()
            return
        }else {
            activity.setResult(113)
            activity.finish()
        }
    }
}
