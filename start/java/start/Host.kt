/*
 * Stands in for the Android system around one Robolectric application. Construction mounts shared
 * storage, registers the media provider and WorkManager's startup provider, and leaves all-files
 * access unset. Activities live in stack as ActivityControllers, with the last one on top; launch
 * and finishTop move them through their lifecycle. settle advances the main looper in 16 ms steps,
 * and after each step hostWork handles what the app asked of the system. It launches started
 * activities, starts services, hands back results, and destroys finished activities and
 * self-stopped services. Tests must therefore settle after every action. Screen reading covers the
 * visible windows of the top activity, both Compose semantics and TextViews.
 */
package start

import android.app.Activity
import android.app.ActivityThread
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import stubs.media.MediaStoreProvider
import java.io.File
import java.time.Duration

/**
 * Does Android's part for the app under Robolectric, for the start command and the tests: it sets
 * up the device (mounted shared storage, the media provider), launches activities and the ones the
 * app starts, creates the services the app binds or starts, answers permission requests, and reads
 * and clicks what the screen shows.
 */
class Host {
    val app = RuntimeEnvironment.getApplication()
    /**
     * The last controller is the top activity; launch adds to the end and finishTop removes from
     * it.
     */
    val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Keyed by component, so a second start of the same service reaches the same instance.
     */
    private val startedServices = HashMap<ComponentName, ServiceController<out Service>>()
    /**
     * Counts onStartCommand calls; the first start id given is 1.
     */
    private var startIds = 0

    /** Intents the app fired at other apps (browser, store, chooser, settings). */
    val firedIntents = ArrayList<Intent>()

    /** What the host did, for the start command to print. */
    var log: (String) -> Unit = {}

    /** The shared storage the media provider serves, mounted and writable. */
    val storage: File

    init {
        // Asks Robolectric to create and bind the real service classes on bindService. newBinds
        // and boundService read those bindings back.
        System.setProperty("robolectric.bindRealServices", "true")
        // Frames come as the clock advances (every 16 ms of settle), as on a device; unpaused,
        // Robolectric runs each frame at once, and an endless animation never lets the looper idle.
        ShadowChoreographer.setPaused(true)
        // Matches the 16 ms step of settle, so each settle step can run one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The mounted directory is what storage, copyMedia and the tests' file writes use.
        storage = ShadowEnvironment.addExternalDir("emulated-0")
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The shared storage's size and free space are those of the disk it lives on.
        val block = ShadowStatFs.BLOCK_SIZE.toLong()
        ShadowStatFs.registerStats(storage, (storage.totalSpace / block).toInt(), (storage.freeSpace / block).toInt(),
            (storage.usableSpace / block).toInt())
        // Registers MediaStoreProvider under MediaStore.AUTHORITY, so the app's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // As on a device, all-files access (an app op) starts unset, so the app has to ask for it;
        // Robolectric would answer "allowed" for an op nobody set.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        // The system starts the app's own providers with its process: androidx.startup starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Takes the extension-to-type table from MediaStoreProvider, so MimeTypeMap and the
        // provider agree on each file's type.
        val mimeTypes = shadowOf(MimeTypeMap.getSingleton())
        MediaStoreProvider.MIME_TYPES.forEach { (extension, type) -> mimeTypes.addExtensionMimeTypeMapping(extension, type) }
    }

    val top: Activity? get() = stack.lastOrNull()?.get()

    /**
     * Throws if the package has no launcher activity.
     */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Existing files of the same name in storage are overwritten.
     */
    fun copyMedia(from: File) {
        from.copyRecursively(storage, overwrite = true)
        log("media copied into $storage: ${from.walk().count { it.isFile }} files")
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Grants all-files access, as the user would on the system settings page, and comes back to the
     * app: its top activity, covered by that page, is stopped and resumed.
     */
    fun allowAllFilesAccess() {
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
            AppOpsManager.MODE_ALLOWED)
        // Skipped when there is no activity or the top one is finishing. The full pause-to-resume
        // cycle lets the activity re-check the access in onStart or onResume.
        stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()?.restart()?.start()?.resume()
    }

    // ---------------------------------------------------------------- activities and services

    fun launch(intent: Intent) {
        // Resolved through the package manager, so implicit intents find the app's own activities
        // too.
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        // An unresolved intent, or one for another package, is only recorded in firedIntents and
        // logged.
        if (info == null || info.packageName != app.packageName) {
            firedIntents.add(intent)
            log("  intent fired: ${describe(intent)}")
            return
        }
        // CLEAR_TASK finishes every activity before the new one starts.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) finishTop()
        intent.component = ComponentName(info.packageName, info.name)
        // A singleTask activity already on the stack is reused. For example, launching Main over
        // [Main, A, B] finishes B and A, and Main gets onNewIntent instead of a new instance.
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            val index = stack.indexOfFirst { it.get().javaClass.name == info.name && !it.get().isFinishing }
            if (index >= 0) {
                while (stack.size > index + 1) finishTop()
                stack.last().newIntent(intent)
                return
            }
        }
        // The previous top is paused and stopped but kept on the stack, to be resumed when the new
        // one finishes.
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        // Applied before the activity is built, so its configuration carries the app's language.
        applyAppLocales()
        log("  start ${cls.simpleName}: ${describe(intent)}")
        // setup takes the new activity through create, start, resume and visible.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Gives new activities the app's own language (LocaleManager, which AppCompatDelegate sets), as Android does. */
    private fun applyAppLocales() {
        // Returns at once when no app-specific locale is set.
        val tag = app.getSystemService(android.app.LocaleManager::class.java).applicationLocales.get(0)?.language ?: return
        if (app.resources.configuration.locales.get(0).language != tag) {
            log("  app language: $tag")
            // A qualifier with "+" is added to the current ones, so the screen size set by @Config
            // is kept.
            RuntimeEnvironment.setQualifiers("+$tag")
        }
    }

    fun finishTop() {
        // Callers check for an empty stack first; removeAt throws on one.
        val controller = stack.removeAt(stack.size - 1)
        val activity = controller.get()
        if (!activity.isDestroyed) {
            // Failures of pause and stop are ignored, so destroy is still reached.
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            controller.destroy()
        }
        log("  finished ${activity.javaClass.simpleName}")
    }

    /** Closes every activity, as the user swiping the app away would. */
    fun closeAll() {
        while (stack.isNotEmpty()) finishTop()
    }

    /** Lets the app run: the main looper with its clock, background threads in real time. */
    fun settle(millis: Long = 1000) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            // Each step advances the main looper's clock by 16 ms and sleeps 8 ms in real time for
            // background threads. For example, settle() takes 63 steps, 1008 ms of looper time and
            // about half a second of real time.
            looper.idleFor(Duration.ofMillis(16))
            Thread.sleep(8)
            left -= 16
            hostWork()
        }
    }

    /** Runs until [done] holds or [millis] have passed; tells whether it held. */
    fun settleUntil(millis: Long = 20000, done: () -> Boolean): Boolean {
        // Checks done before each 100 ms settle. The default 20000 ms gives up to 200 rounds,
        // followed by one last check.
        var left = millis
        while (left > 0) {
            if (done()) return true
            settle(100)
            left -= 100
        }
        return done()
    }

    private fun hostWork() {
        // Repeats until a pass changes nothing, since a launch, a result or a finish can start
        // more activities or services.
        var moved = true
        while (moved) {
            moved = false
            while (true) {
                // nextStartedActivity removes the intent from Robolectric's queue, so each one is
                // launched once.
                val intent = shadowOf(app).nextStartedActivity ?: break
                launch(intent)
                moved = true
            }
            // Binds are read before the started services are drained, so their intents can be told
            // apart from real starts.
            val binds = newBinds()
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                // Robolectric lists each bindService intent among the started services; on Android a
                // bind does not call onStartCommand.
                if (binds.remove(intent.component)) continue
                startService(intent)
                moved = true
            }
            destroyStoppedServices()
            val top = stack.lastOrNull()
            // Only a finishing top activity gets this handling: its result goes to the activity
            // below, which is then resumed and made visible.
            if (top != null && top.get().isFinishing) {
                handBackResult(top.get(), stack.getOrNull(stack.size - 2)?.get())
                finishTop()
                stack.lastOrNull()?.let { it.restart().start().resume().visible() }
                if (stack.isEmpty()) log("  the app has no activity left")
                moved = true
            }
            // Finishing activities below the top are destroyed without a result or a resume.
            stack.toList().dropLast(1).filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                stack.remove(it)
                it.destroy()
            }
        }
    }

    /** Gives [finishing]'s result to [caller] when the caller started it for a result, as Android does. */
    private fun handBackResult(finishing: Activity, caller: Activity?) {
        // Peeked rather than taken, so a request meant for another activity stays queued.
        val request = caller?.let { shadowOf(it).peekNextStartedActivityForResult() } ?: return
        // The result goes back only when the caller's pending request named this activity's class.
        if (request.intent.component?.className != finishing.javaClass.name) return
        // Consumes the request that was peeked and matched.
        shadowOf(caller).nextStartedActivityForResult
        val finished = shadowOf(finishing)
        log("  result ${finished.resultCode} to ${caller.javaClass.simpleName}")
        // A finish without setResult data hands back an empty Intent rather than null.
        shadowOf(caller).receiveResult(request.intent, finished.resultCode, finished.resultIntent ?: Intent())
    }

    private fun startService(intent: Intent) {
        // Intents without a component are ignored.
        val component = intent.component ?: return
        // A bound instance is preferred, so a start and a bind reach the same object. Otherwise
        // the service is created once and cached.
        val service = boundService(component) ?: startedServices.getOrPut(component) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create()
        }.get()
        log("  service ${component.shortClassName} started: ${describe(intent)}")
        service.onStartCommand(intent, 0, ++startIds)
    }

    /** Destroys the started services that stopped themselves and have no bound client, as Android does. */
    private fun destroyStoppedServices() {
        // A service is destroyed only when it called stopSelf and no client still binds it.
        startedServices.entries.filter { (component, controller) ->
            shadowOf(controller.get()).isStoppedBySelf && boundService(component) == null
        }.forEach { (component, controller) ->
            startedServices.remove(component)
            controller.destroy()
            log("  service ${component.shortClassName} destroyed")
        }
    }

    /**
     * Compares connections by identity, so equal-looking connection objects still count
     * separately.
     */
    private val seenBinds: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())

    /** The components of the service connections bound since the last look. */
    private fun newBinds(): MutableList<ComponentName?> = runCatching {
        // Reads Robolectric's bound-service records by reflection; any failure gives an empty
        // list.
        val instrumentation = (RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation
        val bound = ReflectionHelpers.getField<Any>(Shadow.extract<Any>(instrumentation), "realBoundServices")
        val byConnection = ReflectionHelpers.getField<Map<Any, Any>>(bound, "recordsByConnection")
        // Forgets connections that are no longer bound, so a later rebind of the same object
        // counts as new.
        seenBinds.retainAll(byConnection.keys)
        // add returns true only for unseen connections, so only new binds are returned.
        byConnection.filterKeys { seenBinds.add(it) }.values
            .map { ReflectionHelpers.getField<ComponentName>(it, "component") }.toMutableList<ComponentName?>()
    }.getOrDefault(ArrayList())

    /**
     * Null when the component is not bound or the reflection fails.
     */
    private fun boundService(component: ComponentName): Service? = runCatching {
        val instrumentation = (RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation
        val bound = ReflectionHelpers.getField<Any>(Shadow.extract<Any>(instrumentation), "realBoundServices")
        val records = ReflectionHelpers.getField<Map<ComponentName, Any>>(bound, "records")
        records[component]?.let { ReflectionHelpers.getField<Service>(it, "service") }
    }.getOrNull()

    // ---------------------------------------------------------------- the user's part

    fun click(text: String): Boolean {
        // In the top window first, the first node showing TEXT that can be tapped (a dialog's title may
        // show the same text as its button).
        for (root in composeRoots().reversed()) for (node in matches(root.semanticsOwner.unmergedRootSemanticsNode, text)) {
            var target: SemanticsNode? = node
            // Climbs from the matched text to the nearest ancestor that has a click action.
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            // A label with no clickable parent taps the switch or checkbox on its row, as a finger would.
            if (target == null) {
                // Picks the toggleable clickable node whose vertical centre is nearest the label,
                // and within twice that node's height of it.
                val y = node.boundsInRoot.center.y
                target = all(root.semanticsOwner.unmergedRootSemanticsNode).filter {
                    it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                        Math.abs(it.boundsInRoot.center.y - y) < 2 * it.boundsInRoot.height
                }.minByOrNull { Math.abs(it.boundsInRoot.center.y - y) }
            }
            val action = target?.config?.getOrNull(SemanticsActions.OnClick)?.action
            if (action != null) {
                action()
                return true
            }
        }
        // Falls back to visible TextViews, top window first, using a case-insensitive substring
        // match, and clicks the nearest ancestor with a click listener.
        for (view in textViews().reversed()) {
            if (view.text.toString().contains(text, true)) {
                var v: View? = view
                while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
                if (v?.performClick() == true) return true
            }
        }
        return false
    }

    fun type(text: String): Boolean {
        for (root in composeRoots().reversed()) {
            // Types into the first node with a SetText action, in the topmost Compose root that
            // has one.
            val node = all(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: continue
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return true
        }
        return false
    }

    fun back() {
        // Sends back-key down and up to the topmost window; nothing happens when no window is
        // shown.
        val top = windows().lastOrNull() ?: return
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * The request last answered, compared by identity so it is not answered twice.
     */
    private var answered: Any? = null

    /** Answers the last permission request; returns the permissions asked for, or null. */
    fun answerPermissions(granted: Boolean, rationale: Boolean): Array<String>? {
        val activity = top ?: return null
        val request = shadowOf(activity).lastRequestedPermission ?: return null
        if (request === answered) return null
        answered = request
        val perms = request.requestedPermissions
        if (granted) shadowOf(app).grantPermissions(*perms) else shadowOf(app).denyPermissions(*perms)
        // The rationale flag is set only for a denial asked to show one.
        perms.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !granted && rationale) }
        val results = IntArray(perms.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // As Activity.dispatchRequestPermissionsResult does: the request is over, so the next one is shown.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // The results array holds one GRANTED or DENIED entry per permission, in request order.
        activity.onRequestPermissionsResult(request.requestCode, perms, results)
        return perms
    }

    /** Answers the last activity started for a result; returns its intent, or null. */
    fun deliverResult(code: Int): Intent? {
        val activity = top ?: return null
        // Consumes the pending request and answers it with an empty Intent.
        val request = shadowOf(activity).nextStartedActivityForResult ?: return null
        shadowOf(activity).receiveResult(request.intent, code, Intent())
        return request.intent
    }

    /** Sets a preference in the app's MyPreferences, which it keeps in device-protected storage. */
    fun setPref(key: String, value: String) {
        // Writes to the device-protected storage context, where the app keeps MyPreferences.
        val editor = app.createDeviceProtectedStorageContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
        // The type follows the string's shape: "true" becomes a boolean, "42" an Int, "42L" a
        // Long, and anything else a String.
        when {
            value == "true" || value == "false" -> editor.putBoolean(key, value.toBoolean())
            value.toIntOrNull() != null -> editor.putInt(key, value.toInt())
            value.endsWith("L") && value.dropLast(1).toLongOrNull() != null -> editor.putLong(key, value.dropLast(1).toLong())
            else -> editor.putString(key, value)
        }
        // commit writes synchronously, so the app's next read sees the value.
        editor.commit()
    }

    // ---------------------------------------------------------------- what the screen shows

    fun windows(): List<View> {
        // Lists every window root in the process by reflection on WindowManagerGlobal.
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        val top = top
        // Keeps attached, visible windows that belong to the top activity or to no activity at
        // all, so covered activities are left out.
        return views.filter { view ->
            view.isAttachedToWindow && view.visibility == View.VISIBLE &&
                (activityOf(view.context) == null || activityOf(view.context) === top)
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, or returns null.
     */
    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /**
     * Window order is kept, so callers that reverse the list see the top window first.
     */
    private fun composeRoots(): List<ViewRootForTest> = windows().flatMap { descendants(it) }.filterIsInstance<ViewRootForTest>()

    private fun textViews(): List<TextView> = windows().flatMap { descendants(it) }.filterIsInstance<TextView>().filter { it.isShown }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Pre-order walk: each node comes before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Text, EditableText marked "[field] " and ContentDescription marked "[icon] ", in that order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[field] $it" }) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "[icon] $it" } ?: emptyList())

    /**
     * Exact matches come first, then case-insensitive substring matches. A node can appear in both
     * lists, but click returns on the first tap.
     */
    private fun matches(root: SemanticsNode, text: String): List<SemanticsNode> {
        val nodes = all(root)
        return nodes.filter { n -> texts(n).any { it == text || it == "[icon] $text" } } +
            nodes.filter { n -> texts(n).any { it.contains(text, ignoreCase = true) } }
    }

    /** The texts on screen, top window last. */
    fun screenTexts(): List<String> =
        composeRoots().flatMap { root -> all(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) } }
            .filter { it.isNotBlank() } + textViews().map { it.text.toString() }

    fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Draws the screen (the top activity and the windows over it) into a PNG file. */
    fun screenshot(file: File) {
        // The first window sets the bitmap size; a zero size is raised to 1.
        val windows = windows()
        val base = windows.firstOrNull() ?: return
        val width = base.width.coerceAtLeast(1)
        val height = base.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for ((i, view) in windows.withIndex()) {
            canvas.save()
            // Later windows are dimmed with translucent black and placed by gravity. For example,
            // a centred 300-wide dialog on a 360-wide screen lands at x = 30.
            if (i > 0) {
                val gravity = (view.layoutParams as? WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
                val x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT, Gravity.START -> 0
                    Gravity.RIGHT, Gravity.END -> width - view.width
                    else -> (width - view.width) / 2
                }
                val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> 0
                    Gravity.BOTTOM -> height - view.height
                    else -> (height - view.height) / 2
                }
                canvas.drawColor(0x66000000)
                canvas.translate(x.toFloat(), y.toFloat())
            }
            view.draw(canvas)
            canvas.restore()
        }
        // Writes the PNG at quality 100, replacing the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Joins the action, data, short class name, type and extras other than EXTRA_INTENT, and
     * describes a wrapped EXTRA_INTENT recursively as "chooser of [...]".
     */
    fun describe(intent: Intent?): String {
        if (intent == null) return "nothing"
        @Suppress("DEPRECATION")
        val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        @Suppress("DEPRECATION")
        val extras = intent.extras?.keySet()?.filter { it != Intent.EXTRA_INTENT }
            ?.joinToString { "$it=${intent.extras?.get(it)}" }
        return listOfNotNull(
            intent.action, intent.dataString, intent.component?.shortClassName, intent.type,
            extras?.takeIf { it.isNotEmpty() }?.let { "{$it}" },
            inner?.let { "chooser of [${describe(it)}]" }
        ).joinToString(" ")
    }
}
