/*
 * Runs the scans as a foreground service and supplies the grouping and hashing steps the scans
 * call. A bound client gets the service through onBind, and onStartCommand puts it in the
 * foreground. A scan then resets its state, groups candidates by hashValue, gives the remaining
 * items a content or perceptual hash, and finishes through stopScanning. The companion flags are
 * process-wide: isScanning and its aliases are one flow that every hashing loop polls so it can
 * stop early, and onDestroy resets them for the next instance. Every notification uses one ID, so
 * the ongoing and finished notices replace each other.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.item.AllFileDetailsData
import app.media.MediaUtils
import app.media2.MainViewModel
import app.media2.ScanServiceConnection
import app.scan.ImageScanBinder
import app.scan.CollectGroupsCoroutine
import app.scan.findSimilarImages
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import hashing.ImageHasher
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Foreground service the scans run in. A [ScanServiceConnection] binds it, makes sure it is
 * started, and launches the scan its ScanType picks in [scanJob] on this service's lifecycleScope.
 * The scans report through the companion flags ([isScanning] and its other names) and call back
 * here for the hashing steps and for [stopScanning]. The stop action
 * [STOP_IMAGE_SCAN_SERVICE] cancels the running scan.
 */
class ImageScanService : Hilt_ImageScanService() {

    /** The view model the service's component provides (set by Hilt_ImageScanService.onCreate). */
    lateinit var viewModel: MainViewModel

    /** The connection that bound this service and started the current scan. */
    var scanConnection: ScanServiceConnection? = null

    /** The running scan; each new scan cancels the previous one first. */
    var scanJob: Job? = null

    /** The scan notification shown while the service is in the foreground. */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /** The binder a bound client gets: it hands out this service. */
    abstract class MyBinder : Binder() {
        abstract val imageService: ImageScanService
    }

    override fun onBind(intent: Intent): IBinder {
        // super.onBind lets LifecycleService advance its lifecycle for the binding; the returned
        // ImageScanBinder wraps this instance.
        super.onBind(intent)
        return ImageScanBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // super.onStartCommand lets LifecycleService advance its lifecycle for every start, the
        // stop action included.
        super.onStartCommand(intent, flags, startId)
        if (intent?.action == STOP_IMAGE_SCAN_SERVICE) {
            // The stop stays requested until the service is destroyed, so a reconnect does not
            // start it again.
            stopRequested.value = true
            isScanning.value = false
            // Clearing isScanning first also ends the hashing loops that poll it, while cancelling
            // the job stops the coroutine itself.
            scanJob?.cancel()
            scanJob = null
            leaveForeground(true)
            stopSelf()
            // START_NOT_STICKY means the system does not recreate the service after killing it,
            // for this path and for a normal start.
            return START_NOT_STICKY
        }
        val context = applicationContext
        // Any other start, including one with a null intent, enters the foreground at once with
        // the starting text.
        startInForeground(
            context.resources.getString(R.string.scan_started),
            context.resources.getString(R.string.scanning_files)
        )
        isScanning.value = true
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // When the app's task is removed, the scan is ended like the stop action, but
        // stopRequested is left unchanged.
        isScanning.value = false
        scanJob?.cancel()
        leaveForeground(true)
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        // The companion flags outlive this instance, so they are reset here; a later service then
        // starts with no stop request and with isScanning false.
        scanJob?.cancel()
        scanJob = null
        scanConnection = null
        isScanning.value = false
        stopRequested.value = false
        isRunning = false
        super.onDestroy()
    }

    /** Builds the scan notification on the scan channel, tapping it opens the app. */
    private fun buildNotification(context: Context, title: String, message: String, ongoing: Boolean): Notification {
        MediaUtils.createNotificationChannel2(context)
        val intent = Intent(context, MainFinalActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12. The same request code and
        // intent give back the same pending intent on every call.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // One builder is kept and refilled, so each call overwrites the title, the text and the
        // flags on the same object.
        val builder = notificationBuilder ?: NotificationCompat.Builder(context, SCAN_CHANNEL_ID)
        notificationBuilder = builder
        // Ongoing notices cannot be swiped away and show an indeterminate bar (progress 0 of 0).
        // Finished notices go away when tapped and show no bar. Silent and alert-once, so
        // replacing a notice makes no sound.
        builder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setOngoing(ongoing)
            .setAutoCancel(!ongoing)
            .setProgress(0, 0, ongoing)
        // From Android 12 the system may delay a foreground service's notification; IMMEDIATE
        // shows it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        return builder.build()
    }

    /** Enters the foreground with the scan notification showing [title] and [message]. */
    private fun startInForeground(title: String, message: String) {
        val notification = buildNotification(applicationContext, title, message, true)
        try {
            // Android 14 requires a foreground service type; earlier versions get 0.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else 0
            ServiceCompat.startForeground(this, SCAN_NOTIFICATION_ID, notification, type)
        } catch (e: Exception) {
            // A refused foreground start still leaves the bound service scanning.
            e.printStackTrace()
        }
    }

    /** Leaves the foreground; [remove] also takes the scan notification away. */
    private fun leaveForeground(remove: Boolean) {
        // REMOVE takes the notification away with the foreground state. DETACH leaves it showing,
        // no longer tied to the service.
        ServiceCompat.stopForeground(
            this,
            if (remove) ServiceCompat.STOP_FOREGROUND_REMOVE else ServiceCompat.STOP_FOREGROUND_DETACH
        )
    }

    /** Shows [title] and [message] as the running scan's notification. */
    fun showScanNotification(context: Context, title: String, message: String) {
        isScanning.value = true
        startInForeground(title, message)
        // startInForeground already shows the notice as the foreground one. Posting the same ID
        // through the manager as well keeps it shown even when the foreground start was refused.
        postNotification(context, buildNotification(context, title, message, true))
    }

    private fun postNotification(context: Context, notification: Notification) {
        try {
            NotificationManagerCompat.from(context).notify(SCAN_NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Without the notification permission the scan runs on silently.
        }
    }

    /**
     * Ends the scan: clears [isScanning], leaves the foreground and shows [text] (or "Scan
     * completed") as a finished notification, then stops the started service. Bound clients keep
     * the service until they unbind.
     */
    fun stopScanning(context: Context, text: String? = null) {
        // Both companion flags are cleared; the hashing loops stop at their next check of
        // isScanning.
        isScanning.value = false
        isRunning = false
        val title = context.resources.getString(R.string.app_name)
        val message = text ?: context.resources.getString(R.string.scan_completed)
        // Detach, not remove: the finished notice below has the same ID and replaces the ongoing
        // one, and it stays after the service stops.
        leaveForeground(false)
        postNotification(context, buildNotification(context, title, message, false))
        stopSelf()
    }

    /** stopScanning with the `$default` mask of the compiled call: bit 1 takes the default text. */
    fun stopScanning(context: Context, text: String?, mask: Int) {
        // Kotlin's infix and binds tighter than !=, so this tests (mask and 2) != 0. Mask 2 gives
        // null and so the default text; mask 0 keeps text.
        stopScanning(context, if (mask and 2 != 0) null else text)
    }

    /** The video scan's name for [stopScanning]. */
    fun finishScan(context: Context) = stopScanning(context)

    /** The similar-photo scan's name for [stopScanning] with [title] as the final text. */
    fun updateNotification(context: Context, title: String) = stopScanning(context, title)

    /**
     * Resets a scan's state holders before a fresh scan and marks the scan as running: the
     * keep-running flag and the done flags false, the counts zero.
     */
    fun resetScanState(
        runningState: MutableStateFlow<Boolean>,
        finishedFlag: MutableState<Boolean>,
        totalState: MutableStateFlow<Int>,
        progressState: MutableStateFlow<Int>,
        hasItemsState: MutableStateFlow<Boolean>,
        loadingState: MutableStateFlow<Boolean>
    ) {
        // A stop requested earlier is forgotten, and isScanning is set before the holders are
        // written, so the new scan's polling loops do not end at once.
        stopRequested.value = false
        isScanning.value = true
        // If a write throws, it is printed, and the holders after it keep their old values.
        try {
            runningState.value = false
            finishedFlag.value = false
            totalState.value = 0
            progressState.value = 0
            hasItemsState.value = false
            loadingState.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The similar-photo scan's name for [resetScanState]. */
    fun resetScanStates(
        runningState: MutableStateFlow<Boolean>,
        finishedFlag: MutableState<Boolean>,
        totalState: MutableStateFlow<Int>,
        progressState: MutableStateFlow<Int>,
        hasItemsState: MutableStateFlow<Boolean>,
        loadingState: MutableStateFlow<Boolean>
    ) = resetScanState(runningState, finishedFlag, totalState, progressState, hasItemsState, loadingState)

    /** MD5 of the file's bytes as lower-case hex; the content hash duplicates are grouped by. */
    fun getHashNew(file: File): String {
        // A new MessageDigest on each call, because digest instances are not thread-safe and
        // scanFilesAsync hashes on several threads.
        val digest = MessageDigest.getInstance("MD5")
        // The file is read in 64 KiB pieces, so its size does not decide the memory used. A
        // missing or unreadable file throws out of here, and the callers turn that into an empty
        // hash.
        FileInputStream(file).use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // The 16 digest bytes become 32 hex characters. %02x keeps leading zeros and prints a
        // negative byte as unsigned, so -1 gives ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** The content hash of one file ([getHashNew]). */
    suspend fun scanFileAsync(file: File): String = getHashNew(file)

    /**
     * Candidate groups of the audio scan: items sharing their preliminary key (hashValue), more
     * than one per group, whose file ([pathOf]) still exists.
     */
    suspend fun computeHashesAsync(
        service: ImageScanService,
        items: List<AllFileDetailsData>,
        pathOf: (AllFileDetailsData) -> String
    ): List<List<AllFileDetailsData>> =
        groupCandidates(items.filter { File(pathOf(it)).isFile }, null)

    /** [ImageScanService.processInChunks] on this service. */
    suspend fun processInChunks(
        groups: List<List<AllFileDetailsData>>,
        chunkSize: Int,
        transform: suspend (File) -> String,
        onProgress: (Int) -> Any?
    ): List<AllFileDetailsData> = Companion.processInChunks(groups, chunkSize, transform, onProgress)

    /**
     * The blurry scan's first step: the candidate files grouped by their preliminary key
     * (name, type, resolution and size), single files included. [onProgress] runs once per group.
     */
    suspend fun groupDuplicateFiles(
        service: ImageScanService,
        files: List<AllFileDetailsData>,
        onProgress: () -> Unit
    ): List<List<AllFileDetailsData>> {
        // LinkedHashMap keeps the groups in the order their key first appears. Unlike
        // groupCandidates, groups of one stay, and the loop never yields.
        val groups = LinkedHashMap<String, MutableList<AllFileDetailsData>>()
        for (file in files) {
            groups.getOrPut(file.hashValue) { ArrayList() }.add(file)
        }
        // onProgress runs inside map, once per group. Items a, b, c with keys x, y, x give [[a,
        // c], [b]] and two calls.
        return groups.values.map { group ->
            onProgress()
            group
        }
    }

    /**
     * The similar-photo scan's first step: the images grouped by their preliminary key, single
     * images included, so each distinct file is hashed once. [progress] runs once per group.
     */
    suspend fun computeImageHashes(
        service: ImageScanService,
        images: List<AllFileDetailsData>,
        progress: (Int) -> Any?
    ): List<List<AllFileDetailsData>> {
        val groups = LinkedHashMap<String, MutableList<AllFileDetailsData>>()
        for (image in images) {
            groups.getOrPut(image.hashValue) { ArrayList() }.add(image)
        }
        // progress gets the group's index: keys x, y, x give groups [[a, c], [b]] and calls with 0
        // and then 1.
        return groups.values.mapIndexed { index, group ->
            progress(index)
            group
        }
    }

    /**
     * Gives every image its content hash ([ImageHasher.contentHash]), so that identical files can
     * be grouped; images whose file cannot be read are dropped. Chunks of [chunkSize] groups are
     * hashed in parallel.
     */
    suspend fun compareGroups(
        groups: List<List<AllFileDetailsData>>,
        chunkSize: Int,
        hasher: ImageHasher,
        progress: (Int) -> Any?
    ): List<AllFileDetailsData> =
        Companion.processInChunks(groups, chunkSize, { file -> hasher.contentHash(file) }, progress)

    /**
     * Groups images whose perceptual hashes (hashValue bit strings) differ in at most
     * [maxDistance] positions: each group grows around its first image, in list order.
     */
    fun groupByHammingDistance(
        images: List<AllFileDetailsData>,
        maxDistance: Int
    ): List<List<AllFileDetailsData>> {
        // The bit strings are packed into longs so that a distance is a few XORs and bit counts.
        val bits = images.map { packBits(it.hashValue) }
        // grouped marks the images already placed, so each image lands in exactly one group: that
        // of the first earlier seed close enough to it.
        val grouped = BooleanArray(images.size)
        val groups = ArrayList<List<AllFileDetailsData>>()
        for (i in images.indices) {
            if (grouped[i]) continue
            grouped[i] = true
            val group = arrayListOf(images[i])
            val seed = bits[i]
            // An image whose hash is empty or not a bit string stays alone; its null bits also
            // keep it out of every other group.
            if (seed != null) {
                for (j in i + 1 until images.size) {
                    if (grouped[j]) continue
                    val other = bits[j] ?: continue
                    // An equal number of longs is not enough, because strings of 70 and 100 bits
                    // both pack into 2 longs; the string lengths are compared as well.
                    if (other.size != seed.size || images[j].hashValue.length != images[i].hashValue.length) continue
                    var distance = 0
                    for (k in seed.indices) {
                        // XOR leaves a 1 where the bits differ. 1010 and 1001 pack to 5 and 9; 5
                        // xor 9 is 12, which has two set bits, so the distance is 2.
                        distance += java.lang.Long.bitCount(seed[k] xor other[k])
                    }
                    // Only the distance to the seed counts, so two members of one group may differ
                    // from each other by up to twice maxDistance.
                    if (distance <= maxDistance) {
                        grouped[j] = true
                        group.add(images[j])
                    }
                }
            }
            groups.add(group)
        }
        return groups
    }

    /** The '1'/'0' string [hash] packed into longs, or null when it is empty or holds other characters. */
    private fun packBits(hash: String): LongArray? {
        if (hash.isEmpty() || hash.any { it != '0' && it != '1' }) return null
        // One long per 64 characters, rounded up: 70 characters need (70+63)/64 = 2 longs.
        val packed = LongArray((hash.length + 63) / 64)
        for (i in hash.indices) {
            // Character i sets bit i%64 of long i/64. Bits past the string's end stay 0 in both
            // hashes, so they add no distance.
            if (hash[i] == '1') packed[i / 64] = packed[i / 64] or (1L shl (i % 64))
        }
        return packed
    }

    /**
     * Splits the videos into groups of equal byte size ([order] sorts them first); only sizes held
     * by more than one video can hold duplicates, so single videos are dropped.
     */
    fun <T : AllFileDetailsData> splitIntoBatches(
        service: ImageScanService,
        videos: List<T>,
        order: Comparator<in T>
    ): List<List<T>> {
        // Sorting first fixes the order of the groups and of the videos in each group, because
        // LinkedHashMap keeps first-seen order.
        val sorted = videos.sortedWith(order)
        val groups = LinkedHashMap<Long, MutableList<T>>()
        for (video in sorted) {
            groups.getOrPut(video.byteSize) { ArrayList() }.add(video)
        }
        // Sizes 10, 20 and 10 give one batch holding the two 10-byte videos; the 20-byte video is
        // dropped.
        return groups.values.filter { it.size > 1 }
    }

    /**
     * Gives every video of every batch its content hash: the chunks of [chunkSize] batches are
     * mapped at once on the default dispatcher ([CollectGroupsCoroutine]; [parallelism] is not
     * applied); [onBatchProcessed] runs after each batch. Unreadable videos are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : AllFileDetailsData> parallelProcessImagePaths(
        batches: List<List<T>>,
        chunkSize: Int,
        parallelism: Int,
        context: Context,
        onBatchProcessed: () -> Unit
    ): List<T> {
        // results is handed to CollectGroupsCoroutine together with the chunks and is returned
        // afterwards as a List of T.
        val results = ArrayList<Any?>()
        coroutineScope {
            // The batches are cut into chunks of chunkSize (at least 1). Each chunk goes to the
            // lambda below, which hashes the chunk's videos with the service it is passed.
            CollectGroupsCoroutine(ArrayList<List<Any?>>(batches.chunked(chunkSize.coerceAtLeast(1))), { _, service, _, chunk ->
                (chunk as List<List<T>>).flatMap { batch ->
                    val hashed = batch.filter { video ->
                        video.hashValue = try {
                            service.getHashNew(File(video.path))
                        } catch (e: Exception) {
                            ""
                        }
                        video.hashValue.isNotEmpty()
                    }
                    onBatchProcessed()
                    // After a stop the batch returns nothing, although its videos were already
                    // hashed.
                    if (!isScanning.value) emptyList() else hashed
                }
            }, this@ImageScanService, context, results).run(this)
        }
        return results as List<T>
    }

    /**
     * The folder scan's hashing step: every candidate file gets its content hash, [threads]
     * chunks hashed in parallel; [progress] runs once per file. Unreadable files are dropped.
     */
    suspend fun scanFilesAsync(
        files: List<AllFileDetailsData>,
        threads: Int,
        context: Context,
        progress: (Int) -> Any?
    ): List<AllFileDetailsData> = coroutineScope {
        // Integer division: 10 files over 4 threads give chunks of 2, so 5 coroutines. With fewer
        // files than threads, each file is its own chunk.
        val chunkSize = (files.size / threads.coerceAtLeast(1)).coerceAtLeast(1)
        files.chunked(chunkSize).mapIndexed { chunkIndex, chunk ->
            async(Dispatchers.IO) {
                chunk.mapIndexedNotNull { index, file ->
                    if (!isScanning.value) return@mapIndexedNotNull null
                    val hash = try {
                        getHashNew(File(file.path))
                    } catch (e: Exception) {
                        ""
                    }
                    // chunkIndex * chunkSize + index is the file's position in files, because
                    // every chunk but the last holds exactly chunkSize files.
                    progress(chunkIndex * chunkSize + index)
                    // An empty hash drops the file; a kept file has its hash written into
                    // hashValue.
                    if (hash.isEmpty()) null else file.also { it.hashValue = hash }
                }
            }
        }.awaitAll().flatten()
    }

    companion object {
        /** The action that stops the running scan (MainViewModel's stop*Scan). */
        const val STOP_IMAGE_SCAN_SERVICE = "STOP_IMAGE_SCAN_SERVICE"

        /** The scan channel MediaUtils.createNotificationChannel2 creates. */
        const val SCAN_CHANNEL_ID = "default_scan"

        /**
         * The foreground notice and every posted notice share this ID, so each one replaces the
         * last.
         */
        const val SCAN_NOTIFICATION_ID = 22

        /** True while a scan runs; cleared by [stopScanning] and by the stop action. */
        @JvmField
        val isScanning: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /** [isScanning] under the name the video scan reads. */
        val isScanActive: MutableStateFlow<Boolean> get() = isScanning

        /** [isScanning] under the name the audio scan reads. */
        val isServiceRunning: MutableStateFlow<Boolean> get() = isScanning

        /** [isScanning] under the name the blurry scan reads. */
        val isScanRunning: MutableStateFlow<Boolean> get() = isScanning

        /** Set by the stop action until the service is destroyed. */
        @JvmField
        val stopRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /** Set when a scan is started or stopped through a connection; cleared when it ends. */
        @JvmField
        var isRunning: Boolean = false

        /** [ImageScanService.stopScanning] with the `$default` mask of the compiled call. */
        fun stopScanning(service: ImageScanService, context: Context, text: String?, mask: Int) =
            service.stopScanning(context, text, mask)

        /** [ImageScanService.resetScanState] on [service]. */
        fun resetScanState(
            service: ImageScanService,
            runningState: MutableStateFlow<Boolean>,
            finishedFlag: MutableState<Boolean>,
            totalState: MutableStateFlow<Int>,
            progressState: MutableStateFlow<Int>,
            hasItemsState: MutableStateFlow<Boolean>,
            loadingState: MutableStateFlow<Boolean>
        ) = service.resetScanState(runningState, finishedFlag, totalState, progressState, hasItemsState, loadingState)

        /** [ImageScanService.showScanNotification] on [service]. */
        fun showScanNotification(service: ImageScanService, context: Context, title: String, message: String) =
            service.showScanNotification(context, title, message)

        /**
         * Candidate groups of the photo scan: images sharing their preliminary key (name, type,
         * resolution and size), more than one per group. [progress] runs once per image.
         */
        @JvmStatic
        suspend fun computeHashesAsync(
            service: ImageScanService,
            context: Context?,
            imageFiles: List<AllFileDetailsData>?,
            progress: ((Int) -> Any?)?
        ): List<List<AllFileDetailsData>> = groupCandidates(imageFiles.orEmpty(), progress)

        /** Groups by hashValue in first-seen order and keeps the groups of two or more. */
        internal suspend fun groupCandidates(
            items: List<AllFileDetailsData>,
            progress: ((Int) -> Any?)?
        ): List<List<AllFileDetailsData>> {
            // Grouping takes one pass. A yield at every 50th index (0, 50, 100 and so on) lets
            // other coroutines run and lets a cancelled scan stop during long lists.
            val groups = LinkedHashMap<String, MutableList<AllFileDetailsData>>()
            items.forEachIndexed { index, item ->
                groups.getOrPut(item.hashValue) { ArrayList() }.add(item)
                progress?.invoke(index)
                if (index % 50 == 0) yield()
            }
            // Groups of one are dropped, because only a shared key can point to a duplicate.
            return groups.values.filter { it.size > 1 }
        }

        /**
         * Hashes each candidate group: every item gets its file's hash ([transform], the content
         * hash), so only files of equal content share a hash. Chunks of [chunkSize] groups run in
         * parallel on the IO dispatcher; [onProgress] gets the running count of hashed groups.
         * Files whose hash fails are dropped, and a stopped scan returns what was hashed so far.
         */
        suspend fun processInChunks(
            groups: List<List<AllFileDetailsData>>,
            chunkSize: Int,
            transform: suspend (File) -> String,
            onProgress: (Int) -> Any?
        ): List<AllFileDetailsData> = coroutineScope {
            // done is shared by all chunks, which run at the same time on IO threads, so it is
            // only changed under lock.
            var done = 0
            val lock = Any()
            // 10 groups with chunkSize 3 give 4 coroutines, holding 3, 3, 3 and 1 groups; a
            // chunkSize of 0 or less counts as 1.
            groups.chunked(chunkSize.coerceAtLeast(1)).map { chunk ->
                async(Dispatchers.IO) {
                    val result = ArrayList<AllFileDetailsData>()
                    for (group in chunk) {
                        // Checked before each group, so after a stop each chunk returns what it
                        // has hashed so far.
                        if (!isScanning.value) break
                        // Empty groups are skipped and do not count toward the progress.
                        if (group.isEmpty()) continue
                        for (item in group) {
                            val hash = try {
                                transform(File(item.path))
                            } catch (e: Exception) {
                                ""
                            }
                            if (hash.isEmpty()) continue
                            // The items are changed in place: hashValue switches from the
                            // preliminary key to the file's hash.
                            item.hashValue = hash
                            result.add(item)
                        }
                        val count = synchronized(lock) { ++done }
                        // onProgress runs outside the lock, so counts from different chunks may
                        // arrive out of order.
                        onProgress(count)
                    }
                    result
                }
            }.awaitAll().flatten()
        }

        /**
         * [processInChunks] for the blurry scan: [batchSize] groups per chunk; [onProgress] runs
         * once per hashed group.
         */
        suspend fun computeHashes(
            groups: List<List<AllFileDetailsData>>,
            batchSize: Int,
            transform: suspend (File) -> String,
            onProgress: () -> Unit
        ): List<AllFileDetailsData> = processInChunks(groups, batchSize, transform) { onProgress() }

        /** The perceptual hash of the image at [path] on a [hashSize]² grid ([ImageHasher]). */
        fun computeHash(service: ImageScanService, path: String, hashSize: Int): String =
            ImageHasher(service).perceptualHash(path, hashSize)

        /** [ImageScanService.findSimilarImages] (the blurry filter) on [service]. */
        @JvmStatic
        suspend fun findDuplicatesAsync(
            service: ImageScanService,
            groups: List<List<AllFileDetailsData>>?,
            batchSize: Int,
            dispatcher: kotlinx.coroutines.CoroutineDispatcher?,
            sizeValue: Int,
            blurryVariance: Double,
            imageLimit: Int,
            progress: MutableStateFlow<Int>?
        ): List<AllFileDetailsData> = service.findSimilarImages(
            groups.orEmpty(), batchSize, dispatcher ?: Dispatchers.Default, sizeValue,
            blurryVariance, imageLimit, progress ?: MutableStateFlow(0)
        )

        /**
         * Walks [folder] and collects every file inside a folder named like one of [folderNames]
         * (the thumbnail caches) into [out], as thumbnail items with their date and size. Each
         * file visited raises [progress] up to [total]; clearing [keepRunning] or stopping the
         * scan ends the walk.
         */
        suspend fun collectImages(
            folder: File,
            folderNames: List<String>,
            out: MutableCollection<AllFileDetailsData>,
            progress: MutableStateFlow<Int>,
            total: Int,
            context: Context,
            dateFormat: SimpleDateFormat,
            keepRunning: MutableStateFlow<Boolean>
        ) {
            // The walk starts as not being inside a cache folder.
            walk(folder, false, folderNames, out, progress, total, context, dateFormat, keepRunning)
        }

        private suspend fun walk(
            folder: File,
            insideCache: Boolean,
            folderNames: List<String>,
            out: MutableCollection<AllFileDetailsData>,
            progress: MutableStateFlow<Int>,
            total: Int,
            context: Context,
            dateFormat: SimpleDateFormat,
            keepRunning: MutableStateFlow<Boolean>
        ) {
            // listFiles gives null when folder is not a directory or cannot be listed, and then
            // the walk skips it.
            val children = folder.listFiles() ?: return
            for (child in children) {
                // Checked before every entry, so a stop ends this level, and each level above
                // returns at its next check.
                if (!keepRunning.value || !isScanning.value) return
                // yield gives other coroutines a turn, and it throws if the scan's job has been
                // cancelled.
                yield()
                if (child.isDirectory) {
                    // Once a folder's name matches (case ignored), everything below it counts as
                    // cache: with the name thumbs, the file Thumbs/x/a.jpg is collected.
                    val isCache = insideCache || folderNames.any { it.equals(child.name, true) }
                    walk(child, isCache, folderNames, out, progress, total, context, dateFormat, keepRunning)
                } else {
                    // Every file counts toward progress, whether collected or not, and progress
                    // never goes past total.
                    if (progress.value < total) progress.value = progress.value + 1
                    // Files outside cache folders and empty files are counted but not collected.
                    if (insideCache && child.length() > 0) {
                        // The path also serves as the item's hashValue, so no two thumbnails share
                        // a key.
                        val item = AllFileDetailsData(
                            listType = "ListTypeOnlyGridImage",
                            title_file = child.name,
                            hashValue_file = child.path,
                            lastModified_file = dateFormat.format(Date(child.lastModified())),
                            path_file = child.path,
                            size_file = MediaUtils.formatSize(context, child.length()),
                            byteSize = child.length(),
                            fileType = app.item.MediaType.THUMBNAILS
                        )
                        out.add(item)
                    }
                }
            }
        }

        /**
         * How many groups or files one parallel hashing chunk takes for [count] items: the items
         * spread over twice the processor count, at least one per chunk.
         */
        fun batchSize(count: Int): Int {
            // With 4 processors, workers is 8: 100 items give (100+7)/8 = 13 per chunk, and 0
            // items give 1.
            val workers = Runtime.getRuntime().availableProcessors().coerceAtLeast(1) * 2
            return ((count + workers - 1) / workers).coerceAtLeast(1)
        }
    }
}
