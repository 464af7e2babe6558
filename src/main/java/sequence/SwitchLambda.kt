/*
 * Packs many small single-argument callbacks into one class and picks the behavior from the
 * constructor's code on each invoke. The branches cover random IDs, null checks, navigation option
 * blocks, view factories, path extraction, hex formatting, Glide request setup, a rounded
 * background draw and MediaStore selection clauses. Several navigation branches create further
 * SwitchLambda instances as nested blocks, so some codes depend on others. Most branches cast p1,
 * and many apply !!, so a wrong type or a null usually throws.
 */
package sequence

import android.content.Context
import android.provider.MediaStore
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.FormError
import com.briletia.duplicate.similar.files.photo.finder.cleaner.GDPRActivity
import app.item.AllFileDetailsData
import navigation.AlignmentState
import navigation.MeasureMode
import palette.AppPalette
import platform.ContextView
import app.ui3.TaskState
import kotlin.random.Random
import navigation.route
import navigation.singleTop
import app.ui3.b
import app.ui3.g
import app.ui3.l
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class SwitchLambda(data1:Int) : Function1<Any?,Any?> {
    @JvmField
    val classDelegates:Int = data1
    override fun invoke(p1: Any?): Any? {
        when(classDelegates){
            0 -> {
                p1!!
                // Returns a value from 65536 up to Int.MAX_VALUE: nextInt gives 0 to 2147418111,
                // and adding 65536 tops out at 2147483647 without overflow.
                return Random.nextInt(2147418112) + 65536
            }
            1 -> {
                return p1 == null
            }
            2 -> {
                val bfile = p1 as TaskState?
                val status = GDPRActivity.status
                // Codes 2, 4, 7 and 15 reject a null p1 with NullPointerException and otherwise
                // return Unit.
                bfile!!
                return Unit
            }

            3,12 -> {
                val nav = p1 as MeasureMode?
                nav!!
                // Only code 12 adds the FolderSelectScreen route, with SwitchLambda(13) as its
                // block; code 3 just sets the two flags.
                if(classDelegates == 12)
                    nav.route("FolderSelectScreen", SwitchLambda(13))
                nav.singleTop = true
                nav.restoreState = false

                return Unit
            }
            4 -> {
                val adView = p1 as AdView?
                adView!!

                return Unit
            }
            5 -> {
                val context = p1 as Context?
                return NativeAdView(context!!)
            }
            6 -> {
                val context = p1 as Context?
                return ContextView(context!!)
            }
            7 -> {
                val bfile = p1 as Boolean?
                bfile!!
                return Unit
            }
            8 -> {
                // Codes 8, 10 and 11 do the same thing and return the path of a non-null
                // AllFileDetailsData.
                val path = (p1 as AllFileDetailsData?)!!.path
                return path
            }
            9 -> {
                val path = (p1 as String?)!!
                return path
            }
            10 -> {
                val path = (p1 as AllFileDetailsData?)!!.path
                return path
            }
            11 -> {
                val path = (p1 as AllFileDetailsData?)!!.path
                return path
            }
            13 -> {
                val nav = p1 as AlignmentState
                nav.saveState = false
                nav.inclusive = true
                return Unit
            }
            14 -> {
                val bfile = p1 as Byte
                // Gives two lowercase hex digits per byte: 10 becomes 0a and -1 becomes ff,
                // because a negative Byte is formatted as its unsigned value.
                val hexStr = "%02x".format(bfile)
                return hexStr
            }
            15 -> {
                val bfile = p1 as Int?
                bfile!!

                return Unit
            }

            16 -> {
                val file = p1 as MeasureMode?
                file!!
                file.singleTop = true
                return Unit
            }
            17 -> {
                val file = p1 as FormError?

                return Unit
            }
            18 -> {
                // Scales the Glide request to 90 percent of the target size and turns off the
                // transition animation.
                val file = p1 as RequestBuilder<*>?

                return file!!.sizeMultiplier(.9f).b().g(R.drawable.placeholder_thumbnail).l(R.drawable.placeholder_thumbnail).dontAnimate()
            }
            19 -> {
                // Fills the whole draw area with the palette fill color, with each corner rounded
                // by 16 pixels.
                val file = p1 as DrawScope?
                file!!.drawRoundRect(color = AppPalette.fillColor, size = file.size, cornerRadius = CornerRadius(16f, 16f))
                return Unit
            }
            20 -> {
                val file = p1 as AlignmentState
                file.saveState = false
                file.inclusive = true
                return Unit
            }
            21 -> {
                val nav = p1 as MeasureMode
                // Codes 21 and 22 route to screens that take a {screenIDKey} argument; their
                // blocks, SwitchLambda(20) and SwitchLambda(23), set saveState to false and
                // inclusive to true, as code 13 does.
                nav.route("AllDataScanScreen/{screenIDKey}",SwitchLambda(20))
                nav.singleTop = true
                nav.restoreState = false
                return Unit
            }
           22 -> {
               val nav = p1 as MeasureMode
               nav.route("noDataFound/{screenIDKey}",SwitchLambda(23))
               nav.singleTop = true
               nav.restoreState = false
               return Unit
           }
            23 -> {
                val file = p1 as AlignmentState
                file.saveState = false
                file.inclusive = true
                return Unit
            }
            24 -> {
                val file = p1 as String

                // Codes 24 to 28 and the default branch return MediaStore selection clauses with
                // one ? placeholder; p1 is only cast to String and its value is not used.
                return MediaStore.Audio.Media.DATA + " LIKE ?"
            }
            25 -> {
                val file = p1 as String
                return MediaStore.Audio.Media.DATA + " NOT LIKE ?"
            }
            26 -> {
                val file = p1 as String
                // Codes 26 and 27 produce the same MIME type exclusion clause.
                return MediaStore.Files.FileColumns.MIME_TYPE + " != ?"
            }
            27 -> {
                val file = p1 as String
                return MediaStore.Files.FileColumns.MIME_TYPE + " != ?"
            }
            28 -> {
                val file = p1 as String
                return MediaStore.Files.FileColumns.DATA + " NOT LIKE ?"
            }

            else -> {
                // Any code not matched above, including negative codes and codes from 29 up, ends
                // here and yields a DATA LIKE ? clause.
                val file = p1 as String
                return MediaStore.Files.FileColumns.DATA+" LIKE ?"
            }
        }
    }

}
