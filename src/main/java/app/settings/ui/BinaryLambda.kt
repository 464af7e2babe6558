/*
 * Packs many unrelated two-argument callbacks into one Function2, with the constructor's kind
 * choosing which body invoke runs. The branches cover Compose content calls that take a Composer
 * first, key selectors that return a path or pass a string through, Glide request setups that load
 * a path with a placeholder, comparators on duplicate counts, and coroutine-context folding.
 * Arguments arrive untyped and each branch casts them, so a caller passing the wrong types for its
 * kind gets a ClassCastException.
 */
package app.settings.ui

import android.os.Bundle
import app.bundle.BundleWriter
import app.compose.Composer
import app.compose.ComposerUtils
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.RecycleBinFile
import app.navigation.HostController
import app.os.BundleBuilder
import app.ui.UiHelpers
import app.ui3.DetailsComposables
import com.bumptech.glide.RequestBuilder
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.ui3.b
import app.ui3.g
import app.ui3.l
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class BinaryLambda(val kind:Int) : Function2<Any?,Any?,Any?>
{
    /**
     * The first argument is dropped; this overload only forwards kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        when(kind)
        {
            0->
            {
                val composer = p1 as Composer
                // The flags from ComposerUtils.updateChangedFlags(1) go first and the composer
                // second; p2 is ignored.
                UiHelpers.ScreenContent(ComposerUtils.updateChangedFlags(1),composer)
                return Unit
            }

            1->
            {
                // Returns the second argument unchanged as the result; the first is ignored.
                val t2 = p2 as String

                return t2
            }

            2 ->
            {
                val item = p1 as RecycleBinFile

                val request = p2 as RequestBuilder<*>

                // Placeholder drawable chosen by the file type's position in its enum
                val fileTypeOrdinal = item.fileType.ordinal
                // Example: ordinal 3 gives placeholder_video, while ordinals 0 and 2 and any above
                // 5 fall to placeholder_file.
                val placeHolderRes = if (fileTypeOrdinal == 1) {
                    R.drawable.placeholder_image
                } else if (fileTypeOrdinal == 3) {
                    R.drawable.placeholder_video
                } else if (fileTypeOrdinal == 4) {
                    R.drawable.placeholder_document
                } else if (fileTypeOrdinal == 5) {
                    R.drawable.placeholder_blurry
                } else {
                    R.drawable.placeholder_file
                }

                // Loads the file from its recycle-bin path with sizeMultiplier 0.8, so Glide
                // decodes at 0.8 of the target size, then chains b, g and l with the same
                // placeholder and ends with f.
                return request.load(item.fileRecycleBinPath)
                    .sizeMultiplier(0.8f)
                    .b()
                    .g(placeHolderRes)
                    .l(placeHolderRes)
                    .f()
            }

            3 ->
            {
                // Cases 3, 4, 6, 8 and 15 each return the second argument's path and ignore the
                // first.
                val p2 = p2 as AllFileDetailsData
                return p2.path
            }

            4 ->
            {
                val p2 = p2 as AllFileDetailsData
                return p2.path
            }

            5->
            {
                val p1 = p1 as AllFileDetailsData

                val p2 = p2 as RequestBuilder<*>

                val placeHolderRes = R.drawable.placeholder_image

                // Cases 5, 7 and 14 differ only in placeholder (image, similar, document), and
                // unlike case 2 the chain ends after l.
                return p2.load(p1.path)
                    .sizeMultiplier(0.8f)
                    .b()
                    .g(placeHolderRes)
                    .l(placeHolderRes)

            }

            6->
            {
                val p2 = p2 as AllFileDetailsData
                return p2.path
            }

            7->
            {
                val p1 = p1 as AllFileDetailsData

                val p2 = p2 as RequestBuilder<*>

                val placeHolderRes = R.drawable.placeholder_similar

                return p2.load(p1.path)
                    .sizeMultiplier(0.8f)
                    .b()
                    .g(placeHolderRes)
                    .l(placeHolderRes)

            }

            8 ->
            {
                val p2 = p2 as AllFileDetailsData
                return p2.path
            }

            // Ascending by duplicate count
            9->
            {
                val o1 = p1 as MainClass

                val o2 = p2 as MainClass

                val is_moving = MoveToTrashService.is_moving
                // Returns a comparator result by subtraction: counts 3 and 5 give -2, so o1 sorts
                // first.
                return o1.countOfDuplicates-o2.countOfDuplicates
            }

            // Descending by duplicate count
            10->
            {
                val o1 = p1 as MainClass

                val o2 = p2 as MainClass

                val is_moving = MoveToTrashService.is_moving
                // Operands are swapped: counts 3 and 5 give 2, so the larger count sorts first.
                return o2.countOfDuplicates-o1.countOfDuplicates
            }

            11->
            {
                val composer = p1 as Composer
                // Cases 11, 12 and 13 each render one DetailsComposables function, passing the
                // changed flags first and the composer second, and ignore p2.
                DetailsComposables.FolderIcon(
                    ComposerUtils.updateChangedFlags(7),
                    composer
                )
                return Unit
            }

            12->
            {
                val composer=p1 as Composer
                DetailsComposables.LoadingIndicator(ComposerUtils.updateChangedFlags(1),composer)
                return Unit
            }

            13->
            {
                val composer=p1 as Composer
                DetailsComposables.ApplyOrientationEffect(ComposerUtils.updateChangedFlags(1),composer)
                return Unit
            }

            14->
            {
                val p1 = p1 as AllFileDetailsData

                val p2 = p2 as RequestBuilder<*>

                val placeHolderRes = R.drawable.placeholder_document

                return p2.load(p1.path)
                    .sizeMultiplier(0.8f)
                    .b()
                    .g(placeHolderRes)
                    .l(placeHolderRes)
            }

            15->
            {
                val p2 = p2 as AllFileDetailsData
                return p2.path
            }

            16->
            {
                val o1 = p1 as MainClass

                val o2 = p2 as MainClass
                // Same ascending comparison as case 9.
                return o1.countOfDuplicates-o2.countOfDuplicates
            }

            17->
            {
                val o1 = p1 as MainClass

                val o2 = p2 as MainClass
                // Same descending comparison as case 10.
                return o2.countOfDuplicates-o1.countOfDuplicates
            }


            // Joins context elements into a comma-separated text
            19->
            {
                val _value = p1 as String
                val e = p2 as CoroutineContext.Element
                // Example: folding elements A then B from an empty string gives "A", then "A, B".
                return if(_value.isEmpty()) e.toString() else "$_value, $e"
            }

            else->
            {
                // Any kind not matched above, including 18, lands here. Used as a fold step: acc
                // is the context built so far and element is the next one, so removing element.key
                // first lets a new element replace an earlier one with the same key.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Nothing else is left once the element's key is removed: the element alone is the result.
                val p2 = acc.minusKey(element.key)
                if (p2 == EmptyCoroutineContext) return element

                // Retrieve the interceptor from the left-hand side (only one is allowed).
                val interceptor = p2[ContinuationInterceptor]

                // Example: acc holding a Job and a dispatcher, plus a CoroutineName element, gives
                // CombinedContext(CombinedContext(Job, name), dispatcher).
                return if (interceptor == null)
                {
                    // If no interceptor exists, simply append the element.
                    CombinedContext(p2, element)
                }
                else
                {
                    // Process the left-hand side excluding the interceptor.
                    val left_minus_interceptor = p2.minusKey(ContinuationInterceptor)

                    if (left_minus_interceptor == EmptyCoroutineContext)
                    {
                        // If nothing remains other than the interceptor,
                        // simply put the interceptor at the end (right-hand side).
                        CombinedContext(element, interceptor)
                    }
                    else
                    {
                        // Otherwise, append the element to the remaining left-hand side.
                        val new_element = CombinedContext(left_minus_interceptor, element)
                        // Then put the interceptor at the end of that.
                        CombinedContext(new_element, interceptor)
                    }
                }
            }

        }

    }
}
