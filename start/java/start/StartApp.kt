/*
 * Runs one scripted session. run() reads the start.* system properties and prepares the Host with
 * media, preferences and permissions. It then launches the intent that launchIntent builds, and
 * for each step calls perform, lets the host settle and calls report. report keeps state across
 * calls (shots, lastToast, lastClip, seenNotifications, playLogs), so each report prints only what
 * changed since the one before and numbers screenshots in step order. host is lateinit: run must
 * assign it before activityClass, launchIntent, report or saveAppData touch host.app.
 */
package start

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command: starts the app as Android would, performs the steps given, and after each step
 * prints what the screen shows and saves a PNG of it under target/screens/. Run through ./start.sh,
 * which passes the options as system properties.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    private val out = File(System.getProperty("start.out") ?: "target")
    /**
     * Wiped and recreated when the instance is built, so screenshots from an earlier run never mix
     * with this run's.
     */
    private val screens = File(out, "screens").apply { deleteRecursively(); mkdirs() }
    /**
     * Prefix of each PNG name, counted across the whole run, so the files sort in the order they
     * were taken.
     */
    private var shots = 0
    /**
     * The last toast and clipboard text printed, so text still present at the next report is not
     * printed again.
     */
    private var lastToast: String? = null
    private var lastClip: String? = null
    /**
     * Holds each "title — text" line already printed; add returns false for a repeat, so each
     * distinct pair prints once per run.
     */
    private val seenNotifications = HashSet<String>()
    /**
     * ShadowLog keeps every entry, so report drops this many to print only PlayCore lines that are
     * new since the previous report.
     */
    private var playLogs = 0
    private lateinit var host: Host

    @Test
    fun run() {
        host = Host()
        host.log = { println(it) }
        prop("media")?.let { host.copyMedia(File(it)) }
        // Each entry is split at its first '=': "a=b=c" sets a to "b=c". An entry without '=' uses
        // the whole string as both key and value.
        list("prefs").forEach { host.setPref(it.substringBefore('='), it.substringAfter('=')); println("  pref $it") }
        list("grant").forEach { host.grant(permission(it)) }
        host.launch(launchIntent())
        host.settle(1500)
        report("start")
        // Steps are split on '|' rather than ',', so a step argument, such as text to type, may
        // contain commas.
        for (step in list("steps", '|')) {
            println("\n> $step")
            perform(step)
            host.settle(1200)
            report(step)
        }
        saveAppData()
    }

    /**
     * An unset property and an empty one both give null, so callers treat an empty option as
     * absent.
     */
    private fun prop(name: String): String? = System.getProperty("start.$name")?.takeIf { it.isNotEmpty() }

    /**
     * Items are trimmed and blank ones dropped: "a,,b " gives [a, b]. An unset property gives an
     * empty list.
     */
    private fun list(name: String, separator: Char = ','): List<String> =
        prop(name)?.split(separator)?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * ".Main" and "Main" both become the app's package plus ".Main"; a name such as "com.x.Main"
     * is used as given.
     */
    private fun activityClass(name: String) = when {
        name.startsWith(".") -> host.app.packageName + name
        '.' in name -> name
        else -> host.app.packageName + "." + name
    }

    /**
     * "CAMERA" becomes android.permission.CAMERA; any name containing a dot is taken as a full
     * permission name.
     */
    private fun permission(name: String) = if ('.' in name) name else "android.permission.$name"

    private fun launchIntent(): Intent {
        // --activity starts the given activity of the app directly, as a notification's or the
        // app's own intent would, instead of the launcher activity.
        val intent = prop("activity")?.let { Intent().setClassName(host.app.packageName, activityClass(it)) }
            ?: host.launcherIntent()
        // The link sets ACTION_VIEW, but the action option below is applied after it, so the
        // action option wins when both are given.
        prop("link")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        prop("action")?.let { intent.setAction(it) }
        // Items without '=' are skipped; each value is added as a String extra, split at the first
        // '='.
        list("extras").filter { '=' in it }.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        return intent
    }

    private fun perform(step: String) {
        // The argument is everything after the first ':', so "type:a:b" types "a:b". A step
        // without ':' gets an empty argument.
        val arg = step.substringAfter(':', "")
        // Only the command is lowercased; the argument keeps its case for click and type.
        when (step.substringBefore(':').lowercase()) {
            "click" -> if (!host.click(arg)) println("  nothing clickable shows '$arg'")
            "type" -> if (!host.type(arg)) println("  no text field")
            "back" -> host.back()
            "wait" -> host.settle(arg.toLongOrNull() ?: 1000)
            "grant" -> answer(granted = true, rationale = true)
            "deny" -> answer(granted = false, rationale = true)
            "deny-forever" -> answer(granted = false, rationale = false)
            "allow" -> if (arg.equals("all-files", true)) host.allowAllFilesAccess() else host.grant(permission(arg))
            "result" -> println("  result for: " +
                (host.deliverResult(if (arg.equals("cancel", true)) Activity.RESULT_CANCELED else Activity.RESULT_OK)
                    ?.let { host.describe(it) } ?: "no activity started for a result"))
            "restart" -> {
                // The relaunch uses the plain launcher intent, so the activity, link, action and
                // extras options are not applied again.
                host.closeAll()
                host.launch(host.launcherIntent())
            }
            "pref" -> host.setPref(arg.substringBefore('='), arg.substringAfter('='))
            else -> println("  unknown step '$step'")
        }
    }

    /**
     * The steps map as follows: grant is (true, true), deny is (false, true) and deny-forever is
     * (false, false). A null result from the host is reported as no pending request.
     */
    private fun answer(granted: Boolean, rationale: Boolean) {
        val perms = host.answerPermissions(granted, rationale)
        println(if (perms == null) "  no permission was asked for" else "  ${if (granted) "granted" else "denied"}: ${perms.joinToString()}")
    }

    private fun report(step: String) {
        println("  screen: ${host.top?.javaClass?.simpleName ?: "(no activity)"}")
        host.screenTexts().forEach { println("    | ${it.replace("\n", " / ")}") }
        // Compared with the last toast seen, because the latest toast text stays the same until
        // another toast appears.
        ShadowToast.getTextOfLatestToast()?.let { if (it != lastToast) println("  toast: $it"); lastToast = it }
        (host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()?.let {
            // Only the first item of the primary clip is read, and it is printed only when it
            // differs from the previous report's text.
            if (it != lastClip) println("  clipboard: $it")
            lastClip = it
        }
        // Play's own library (in-app update, review) logs what it was asked and what it answered.
        ShadowLog.getLogsForTag("PlayCore").drop(playLogs).forEach { println("  Play's library: ${it.msg.substringAfterLast("] ")}"); playLogs++ }
        for (n in host.notifications()) {
            val line = "${n.extras.getCharSequence("android.title")} — ${n.extras.getCharSequence("android.text")}"
            if (seenNotifications.add(line)) {
                // The target is read from the saved intent of the PendingIntent's Robolectric
                // shadow; a notification without a content intent prints null.
                println("  notification: $line; opens ${n.contentIntent?.let { host.describe(org.robolectric.Shadows.shadowOf(it).savedIntent) }}")
            }
        }
        // Shot 3 of step "click:Sign in" is named "03-click_Sign_in.png". Each run of characters
        // other than letters and digits becomes one '_', and the name part is cut to 40
        // characters.
        val name = "%02d-%s.png".format(shots++, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40))
        host.screenshot(File(screens, name))
        println("  png: $screens/$name")
    }

    private fun saveAppData() {
        // Wiped on each run, so files the app has since deleted do not linger from earlier runs.
        val data = File(out, "app-data").apply { deleteRecursively(); mkdirs() }
        // Both data dirs go into the same folders of app-data, and the device-protected one is
        // copied last with overwrite, so its copy of a same-named file wins.
        val dataDirs = listOf(host.app.dataDir, host.app.createDeviceProtectedStorageContext().dataDir)
        dataDirs.flatMap { dir -> listOf("databases", "shared_prefs").map { File(dir, it) } }.filter { it.exists() }
            .forEach { it.copyRecursively(File(data, it.name), overwrite = true) }
        println("\napp data copied to $data")
    }
}
