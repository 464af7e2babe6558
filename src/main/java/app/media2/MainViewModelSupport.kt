/*
 * Top-level helpers behind the view model's photo reload, sorting and thumbnails. photoList reads
 * the device's images as AllFileDetailsData, and groupPhotos turns such a list into MainClass
 * groups, by content (extension, pixel size, byte size and optionally the MD5 from contentHash) or
 * by look (differenceHash compared by Hamming distance). Both comparators are built from one key
 * comparator, and thumbnailBytes encodes grid previews as JPEG.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media.MediaUtils
import app.ui3.AppPreferences
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The work behind MainViewModel's reload, sort and thumbnail members: the photo reload after a
 * trash move or a restore, the group/file comparators of the sort dialog, and the grid thumbnails.
 */

/** [SharedPreferences.contains] on AppPreferences.prefs, which initPreferences has set before each read. */
internal fun SharedPreferences?.contains(key: String): Boolean = this!!.contains(key)

/** [SharedPreferences.getBoolean] on AppPreferences.prefs, which initPreferences has set before each read. */
internal fun SharedPreferences?.getBoolean(key: String, defValue: Boolean): Boolean = this!!.getBoolean(key, defValue)

/** The modification time of [file] in milliseconds (0 when the file is gone). */
internal fun modifiedMillis(file: AllFileDetailsData): Long = File(file.path).lastModified()

/** The sort key of one file for [type]: files count 1 each, so COUNT falls back to the size. */
private fun fileKey(file: AllFileDetailsData, type: SelectionLimitType): Long = when (type) {
    // DATE asks the file system each time, and the comparator asks for both files on every
    // comparison, so sorting by date repeats these reads.
    SelectionLimitType.DATE -> modifiedMillis(file)
    else -> file.byteSize
}

/** The sort key of one group for [type]: its number of files, its total size, or its newest file's time. */
private fun groupKey(group: MainClass, type: SelectionLimitType): Long = when (type) {
    SelectionLimitType.COUNT -> group.list.size.toLong()
    SelectionLimitType.SIZE -> group.list.sumOf { it.byteSize }
    // An empty group counts as time 0, the oldest possible.
    SelectionLimitType.DATE -> group.list.maxOfOrNull { modifiedMillis(it) } ?: 0L
}

/** Orders by [key] under [primary] (ascending when [primaryAscending]), ties by [secondary]. */
private fun <T> keyComparator(
    key: (T, SelectionLimitType) -> Long,
    primary: SelectionLimitType,
    primaryAscending: Boolean,
    secondary: SelectionLimitType,
    secondaryAscending: Boolean
): Comparator<T> = Comparator { a, b ->
    val first = key(a, primary).compareTo(key(b, primary))
    // Long.compareTo gives -1, 0 or 1, so negating it reverses the order without overflow; for
    // example, descending by SIZE, 3 MB against 7 MB gives -1, negated to 1, so 7 MB comes first.
    if (first != 0) {
        if (primaryAscending) first else -first
    } else {
        // Read only on a primary tie, for example two groups of equal SIZE, which are then ordered
        // by COUNT.
        val second = key(a, secondary).compareTo(key(b, secondary))
        if (secondaryAscending) second else -second
    }
}

/** The comparator sortItemList orders the groups of a result list with. */
internal fun setByComparator(
    primary: SelectionLimitType,
    primaryAscending: Boolean,
    secondary: SelectionLimitType,
    secondaryAscending: Boolean
): Comparator<MainClass> = keyComparator(::groupKey, primary, primaryAscending, secondary, secondaryAscending)

/** The comparator MediaUtils.sort orders the files inside one group with. */
internal fun fileComparator(
    primary: SelectionLimitType,
    primaryAscending: Boolean,
    secondary: SelectionLimitType,
    secondaryAscending: Boolean
): Comparator<AllFileDetailsData> = keyComparator(::fileKey, primary, primaryAscending, secondary, secondaryAscending)

/**
 * The device's photos as the photo scan queries them (MediaStore images, with the user's excluded
 * types and sizes), newest data read from the cursor: path, name, size, id, size in pixels, date.
 */
internal fun photoList(context: Context): List<AllFileDetailsData> {
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val query = MediaUtils.buildQuery(AppPreferences, context, 0)
    // Only the cursor from the pair is used; a null cursor skips the loop and returns an empty
    // list.
    val (_, cursor) = MediaUtils.queryCount(0, context.contentResolver, query, uri)
    val photos = ArrayList<AllFileDetailsData>()
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    cursor?.use { c ->
        val sizeCol = c.getColumnIndexOrThrow("_size")
        val dateCol = c.getColumnIndexOrThrow("date_modified")
        val pathCol = c.getColumnIndexOrThrow("_data")
        val idCol = c.getColumnIndexOrThrow("_id")
        val widthCol = c.getColumnIndexOrThrow("width")
        val heightCol = c.getColumnIndexOrThrow("height")
        while (c.moveToNext()) {
            // Rows with no path, or whose file no longer exists, are skipped, so the result can be
            // shorter than the cursor.
            val path = c.getString(pathCol) ?: continue
            val file = File(path)
            if (!file.exists()) continue
            val id = c.getLong(idCol)
            // date_modified is in seconds, hence the multiplication by 1000; the content URI is
            // the images collection URI with this row's id appended.
            photos.add(
                AllFileDetailsData(
                    listType = "ListTypeOnlyGridImage",
                    title_file = file.name,
                    lastModified_file = dateFormat.format(Date(c.getLong(dateCol) * 1000L)),
                    path_file = path,
                    byteSize = c.getLong(sizeCol),
                    mediaId = id,
                    fileType = MediaType.IMAGE,
                    width = c.getInt(widthCol),
                    height = c.getInt(heightCol),
                    contentUri = ContentUris.withAppendedId(uri, id)
                )
            )
        }
    }
    return photos
}

/** The MD5 of [path]'s bytes as hex, or null when the file cannot be read. */
internal fun contentHash(path: String): String? = try {
    val digest = MessageDigest.getInstance("MD5")
    FileInputStream(path).use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    // Two lower-case hex digits per byte, 32 characters in all; %02x prints a negative Byte as its
    // unsigned value, so -1 becomes ff.
    digest.digest().joinToString("") { "%02x".format(it) }
} catch (e: Exception) {
    // Any failure, such as a missing or unreadable file, yields null, and groupPhotos drops that
    // file from verification.
    null
}

/**
 * A 256-bit difference hash of the image at [path] (17x16 grey samples, one bit per horizontal
 * neighbour pair), or null when it cannot be decoded.
 */
internal fun differenceHash(path: String): BooleanArray? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    // Doubles the sample while both halved sides stay at least 64 pixels; a 4000×3000 photo stops
    // at 32, decoding about 125×93.
    while (bounds.outWidth / (sample * 2) >= 64 && bounds.outHeight / (sample * 2) >= 64) sample *= 2
    val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
    val small = Bitmap.createScaledBitmap(decoded, 17, 16, true)
    val bits = BooleanArray(256)
    for (y in 0 until 16) {
        for (x in 0 until 16) {
            // Bit y·16+x is set when a pixel is brighter than the one to its right; row 2, column
            // 5 is bit 37.
            bits[y * 16 + x] = grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y))
        }
    }
    // createScaledBitmap can hand back its source when the size already matches, so the scaled
    // copy is recycled only if it is a separate bitmap.
    if (small !== decoded) small.recycle()
    decoded.recycle()
    return bits
}

/**
 * Luma with weights of 299, 587 and 114 thousandths for red, green and blue, in integer
 * arithmetic; pure red gives 255·299/1000 = 76.
 */
private fun grey(argb: Int): Int = ((argb shr 16 and 0xff) * 299 + (argb shr 8 and 0xff) * 587 + (argb and 0xff) * 114) / 1000

private fun hamming(a: BooleanArray, b: BooleanArray): Int = a.indices.count { a[it] != b[it] }

/**
 * Groups [photos] into result groups of [listType]. "ListTypeGroupBySimilarPhoto" puts together
 * photos whose difference hashes lie within the stored Hamming distance (HammingDistanceSimilarScan,
 * default 30); every other list groups equal photos: same extension, pixel size and byte size and,
 * with [isVerified], the same content hash. Only groups of two or more are kept, largest files
 * first inside a group; every file but the first is preselected for deletion.
 */
internal fun groupPhotos(
    photos: List<AllFileDetailsData>,
    context: Context,
    listType: String,
    isVerified: Boolean
): List<MainClass> {
    val buckets: Collection<List<AllFileDetailsData>> = if (listType == "ListTypeGroupBySimilarPhoto") {
        AppPreferences.initPreferences(context)
        // The limit is in bits out of 256; the default of 30 lets about 12% of the neighbour
        // comparisons differ.
        val maxDistance = AppPreferences.prefs!!.getInt("HammingDistanceSimilarScan", 30)
        // Photos whose hash cannot be computed are dropped here and never join a group.
        val hashed = photos.mapNotNull { photo -> differenceHash(photo.path)?.let { photo to it } }
        val used = BooleanArray(hashed.size)
        val groups = ArrayList<List<AllFileDetailsData>>()
        // One greedy pass: each photo not yet used starts a group and takes every later unused
        // photo within the limit of that first photo, not of the other members, so the result
        // depends on input order. With limit 30 and distances A–B 20, B–C 20, A–C 40, the result
        // is [A, B] with C alone.
        for (i in hashed.indices) {
            if (used[i]) continue
            val group = arrayListOf(hashed[i].first)
            for (j in i + 1 until hashed.size) {
                if (!used[j] && hamming(hashed[i].second, hashed[j].second) <= maxDistance) {
                    used[j] = true
                    group.add(hashed[j].first)
                }
            }
            groups.add(group)
        }
        groups
    } else {
        // The key looks like jpg-4000x3000-2345678: the extension ignores case, and a name without
        // a dot has an empty one.
        val candidates = photos.groupBy { "${it.path.substringAfterLast('.', "").lowercase()}-${it.width}x${it.height}-${it.byteSize}" }
            .values.filter { it.size > 1 }
        if (isVerified) {
            // Each candidate set splits by MD5, which is also stored on the file as hashValue;
            // files that cannot be hashed leave the set.
            candidates.flatMap { group ->
                group.mapNotNull { file -> contentHash(file.path)?.let { hash -> file.hashValue = hash; file } }
                    .groupBy { it.hashValue }.values
            }
        } else {
            candidates
        }
    }
    // Groups are numbered 0, 1, 2… in order after the filter; that index is the group number and
    // every file's groupByHash.
    return buckets.filter { it.size > 1 }.mapIndexed { index, files ->
        val sorted = files.sortedByDescending { it.byteSize }
        // After the stable sort, largest first, only position 0 is left unselected; sizes 3, 5 and
        // 4 MB keep the 5 MB file and preselect the other two.
        sorted.forEachIndexed { position, file ->
            file.listType = listType
            file.groupByHash = index
            file.selected = mutableStateOf(position > 0)
        }
        MainClass(listType, index, sorted, sorted.size - 1, mutableStateOf(false), sorted.first().byteSize)
    }
}

/**
 * A JPEG thumbnail of [file] about [sizePx] pixels on its longer side, for the result grids, or null
 * when the file cannot be decoded.
 */
internal fun thumbnailBytes(file: AllFileDetailsData, sizePx: Int): ByteArray? {
    // Targets below 32 pixels are raised to 32, so zero or negative sizes still give a thumbnail.
    val target = sizePx.coerceAtLeast(32)
    val bitmap: Bitmap? = try {
        if (file.fileType == MediaType.VIDEO) {
            // The platform's video frame extraction, asked for target×target; null passes no
            // cancellation signal, and a failure throws into the catch below.
            ThumbnailUtils.createVideoThumbnail(File(file.path), android.util.Size(target, target), null)
        } else {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            var sample = 1
            // A 4000×3000 photo with target 256 stops at sample 8, decoding about 500×375. A file
            // that is not an image leaves outWidth at -1, so the loop never runs and the decode
            // returns null.
            while (bounds.outWidth / (sample * 2) >= target && bounds.outHeight / (sample * 2) >= target) sample *= 2
            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    } catch (e: Exception) {
        null
    }
    if (bitmap == null) return null
    val out = ByteArrayOutputStream()
    // JPEG at quality 85; the bitmap is recycled right after, as only the encoded bytes are kept.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
    bitmap.recycle()
    return out.toByteArray()
}
