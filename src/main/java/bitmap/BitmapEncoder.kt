/*
 * Keeps two untyped fields, data and quality, whose meaning depends on the method that reads them.
 * transform uses them as a Bitmap.CompressFormat and a quality to turn a bitmap resource into
 * bytes. The value methods use them as a LongArray and its used length, and addFloatEntry and
 * toMetadata read data as a MultiMap or a String. Every method except containsValue on a zero
 * count casts data, so it throws ClassCastException unless data holds the matching type.
 */
package bitmap

import android.graphics.Bitmap
import billing.BillingResult
import bytes.BytesResource
import collection.MultiMap
import collection.MultiMaps
import entry.EntryKind
import entry.FloatEntry
import options.Options
import resource.Resource
import transcode.Transcoder
import java.io.ByteArrayOutputStream
import java.util.Collections

class BitmapEncoder : Transcoder {
    @JvmField
    var data: Any? = null
    @JvmField
     var quality:Int=0
    constructor()
    constructor(data: Any?,quality:Int){
        this.data = data
        this.quality = quality
    }

    constructor(i: Int){
        when(i){
            7 -> {
               quality = 300
              val emptyMap = MultiMaps.EMPTY
              val data1 = MultiMap<Int, FloatEntry>()
                data = data1
            }
            8 -> {
                 quality = 1
                data = Collections.singletonList<Any?>(null)
            }
            else -> {
                // Any code other than 7 or 8 gives JPEG at 100, the top of the 0 to 100 range that
                // Bitmap.compress takes.
                quality = 100
                val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
                data = format
            }
        }

    }

    override fun transform(resource: Resource<*>, options: Options): Resource<*>? {
        val bitmapBytes = ByteArrayOutputStream()

        val bitmap = resource.get() as Bitmap

        bitmap.compress(data as Bitmap.CompressFormat,quality,bitmapBytes)

        // The input is recycled only after compress has written the encoded bytes to the stream.
        resource.recycle()

        return BytesResource(bitmapBytes.toByteArray())
    }

    fun addValue(l: Long) {
        if (containsValue(l)) {
            return
        }
        // When the array is full it grows to the larger of one more slot or double its size, so
        // with 4 slots and a count of 4 it becomes 8 long.
        if (quality >= (data as LongArray).size) {
            data = (data as LongArray)
                .copyOf(
                    maxOf<Int>(
                        quality + 1,
                        (data as LongArray).size * 2
                    )
                )
        }
        (data as LongArray)[quality] = l
        if (this.quality >= quality) {
            quality = this.quality + 1
        }
    }
    fun addFloatEntry( k: Int, entry: Float?,): FloatEntry {
        val l0 = FloatEntry(entry,EntryKind.DEFAULT)
        @Suppress("UNCHECKED_CAST")
        (data as MultiMap<Int?, FloatEntry?>).put(k, l0)
        return l0
    }

    fun toMetadata(): BillingResult {
        val metadata = BillingResult()
        metadata.responseCode = quality
        metadata.debugMessage = data as String?
        return metadata
    }

    fun containsValue(l: Long):Boolean {
        val aCount = quality
        for (i in 0 until aCount) {
            if ((data as LongArray)[i] == l) {
                return true
            }
        }
        return false
    }
    /**
     * Shifts the later entries left over the first match and shrinks the count, so removing 5 from
     * [3,5,7] leaves [3,7] with count 2; a value that is not present changes nothing.
     */
    fun removeValue(l: Long) {
        var aCount = quality
        for (i in 0 until aCount) {
            if (l == (data as LongArray)[i]) {
                for (j in  i until aCount - 1) {
                    (data as LongArray)[j] = (data as LongArray) [j + 1]
                }
                quality--
                return
            }
        }
    }

}
