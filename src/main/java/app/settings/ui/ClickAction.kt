/*
 * Runs one of several context-bound actions chosen by a fixed index and returns either Unit, for
 * side effects, or a Boolean resource value, so callers must check the result type. Indexes 0 to 5
 * alternate between the two ContextActions runners, 8 and 9 set a flag, 14 and 15 set a
 * Preferences option, 11 opens a share chooser and 12 shows a long toast. Any index outside 0 to
 * 15 falls through to the else branch, as ScreenContent's navigation factory does when it passes
 * 16.
 */
package app.settings.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.prefs.Preferences
import app.util.ContextActions
import java.util.Random
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** Context-bound callbacks; [index] selects which one runs. */
class ClickAction2(private val context: Context, private val index: Int) : () -> Any {

    /**
     * Even indexes 0, 2 and 4 behave the same, as do odd indexes 1, 3 and 5, and 6, 7, 10 and 13
     * all return the same boolean resource.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                ContextActions.runPrimaryAction(context)
                return Unit
            }
            1 -> {
                ContextActions.runSecondaryAction(context)
                return Unit
            }
            2 -> {
                ContextActions.runPrimaryAction(context)
                return Unit
            }
            3 -> {
                ContextActions.runSecondaryAction(context)
                return Unit
            }
            4 -> {
                ContextActions.runPrimaryAction(context)
                return Unit
            }
            5 -> {
                ContextActions.runSecondaryAction(context)
                return Unit
            }
            6 -> return context.resources.getBoolean(R.bool.isTablet)
            7 -> return context.resources.getBoolean(R.bool.isTablet)
            8 -> {
                ContextActions.setFlag(context, true)
                return Unit
            }
            9 -> {
                ContextActions.setFlag(context, false)
                return Unit
            }
            10 -> return context.resources.getBoolean(R.bool.isTablet)
            11 -> {
                // Picks one of three share messages at random
                val choice = Random().nextInt(4)
                val message = if (choice != 1) {
                    if (choice != 2) {
                        context.resources.getString(R.string.share_message_3)
                    } else {
                        context.resources.getString(R.string.share_message_2)
                    }
                } else {
                    context.resources.getString(R.string.share_message_1)
                }
                // The shared text is the chosen message followed by a store listing address built
                // from this app's package name.
                val text = "$message \n https://play.google.com/store/apps/details?id=${context.packageName}\n"
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.putExtra("android.intent.extra.SUBJECT", context.resources.getString(R.string.share_subject))
                intent.putExtra("android.intent.extra.TITLE", context.resources.getString(R.string.share_title))
                // Wrapping the intent in a chooser with an empty title lets the user pick the
                // receiving app each time.
                context.startActivity(Intent.createChooser(intent, ""))
                return Unit
            }
            12 -> {
                val text = context.resources.getString(R.string.wait_task_in_progress)
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                return Unit
            }
            13 -> return context.resources.getBoolean(R.bool.isTablet)
            14 -> {
                Preferences.setOption(context, true)
                return Unit
            }
            15 -> {
                Preferences.setOption(context, false)
                return Unit
            }
            else -> return com.bumptech.glide.c_2.R(context)
        }
    }
}
