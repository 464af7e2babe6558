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
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A two-argument function whose behavior is picked by kind. Each branch casts its arguments to the
 * types it expects, so a mismatched argument throws ClassCastException when invoked, not when
 * constructed.
 */
class BinaryLambda(val kind:Int) : Function2<Any?,Any?,Any?>
{
    /**
     * The first argument is dropped and only kind is kept.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        when(kind)
        {
            0->
            {
                val composer = p1 as Composer
                // Only p1 is used, as the Composer. p2 is ignored.
                UiHelpers.ScreenContent(ComposerUtils.updateChangedFlags(1),composer)
                return Unit
            }

            1->
            {
                // p1 is ignored and p2 is returned unchanged.
                val t2 = p2 as String

                return t2
            }

            2 ->
            {
                val item = p1 as RecycleBinFile

                val request = p2 as RequestBuilder<*>

                // Placeholder drawable chosen by the file type's position in its enum
                val fileTypeOrdinal = item.fileType.ordinal
                // Ordinals 0 and 2, and any ordinal above 5, fall through to the last resource.
                // Reordering the enum changes which placeholder each file type gets.
                val placeHolderRes = if (fileTypeOrdinal == 1) {
                    2131231050
                } else if (fileTypeOrdinal == 3) {
                    2131230922
                } else if (fileTypeOrdinal == 4) {
                    2131231080
                } else if (fileTypeOrdinal == 5) {
                    2131230907
                } else {
                    2131230910
                }

                // sizeMultiplier(0.8f) loads at 80% of the target size, so a 200 px target is
                // decoded at 160 px.
                return request.load(item.fileRecycleBinPath)
                    .sizeMultiplier(0.8f)
                    .b()
                    .g(placeHolderRes)
                    .l(placeHolderRes)
                    .f()
            }

            3 ->
            {
                // Kinds 3, 4, 6, 8 and 15 all return p2's path and leave p1 unused.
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

                val placeHolderRes = 2131231050

                // Same loading chain as kind 2, but every item gets one fixed placeholder.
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

                val placeHolderRes = 2131231064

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
                // Returns negative, zero or positive as o1 has fewer, equal or more duplicates
                // than o2. For example, counts 3 and 7 give -4.
                return o1.countOfDuplicates-o2.countOfDuplicates
            }

            // Descending by duplicate count
            10->
            {
                val o1 = p1 as MainClass

                val o2 = p2 as MainClass

                val is_moving = MoveToTrashService.is_moving
                // Operands are swapped relative to kind 9, so counts 3 and 7 give 4 and larger
                // counts sort first.
                return o2.countOfDuplicates-o1.countOfDuplicates
            }

            11->
            {
                val composer = p1 as Composer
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

                val placeHolderRes = 2131231080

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
                // Same ordering as kind 9.
                return o1.countOfDuplicates-o2.countOfDuplicates
            }

            17->
            {
                val o1 = p1 as MainClass

                val o2 = p2 as MainClass
                // Same ordering as kind 10.
                return o2.countOfDuplicates-o1.countOfDuplicates
            }

            // Saves the navigation state into a Bundle, or null when there is nothing to save
            18 ->
            {
                // p1 is unused. The result stays null unless at least one section below has
                // content, so an idle controller saves nothing.
                val navController=p2 as HostController

                val impl = navController.impl
                 val map = ArrayList<String>()
                            val navigatorState = BundleBuilder.bundleOf(*arrayOf())

                            for ((name, navigator) in impl.navigatorProvider.navigators.toMap().entries)
                            {
                                // no navigator contributes a saved state
                            }
                            var savedState: Bundle? = null
                            if (!map.isEmpty()) {
                                savedState = BundleBuilder.bundleOf(*arrayOf())
                                BundleWriter.putStringList(
                                    navigatorState,
                                    "android-support-nav:controller:navigatorState:names",
                                    map
                                )
                                BundleWriter.putBundle(
                                    savedState,
                                    "android-support-nav:controller:navigatorState",
                                    navigatorState
                                )
                            }
                            val backQueue = impl.backQueue
                            if (!backQueue.isEmpty()) {
                                // Each section creates the bundle only on first need and reuses an
                                // existing one, so keys written by earlier sections are kept.
                                savedState = savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                val savedStates = ArrayList<Bundle>()
                                // Entries are saved in back-queue order, each as a bundle holding
                                // its id, destination id, arguments and saved state.
                                for (entry in backQueue) {
                                    val destinationId = entry.destination.impl.id
                                    val entryImpl = entry.impl
                                    var args = entryImpl.arguments()

                                    val entrySavedState = BundleBuilder.bundleOf(*arrayOf())

                                    // The entry writes its own state into a fresh bundle, which is
                                    // then stored under the saved-state key.
                                    entryImpl.savedStateController.performSave(entrySavedState)

                                    val state = BundleBuilder.bundleOf(*arrayOf())
                                    BundleWriter.putString(
                                        state,
                                        "nav-entry-state:id",
                                        entry.id
                                    )
                                    state.putInt(
                                        "nav-entry-state:destination-id",
                                        destinationId
                                    )
                                    // Missing arguments are stored as an empty bundle, so the args
                                    // key is always present.
                                    if (args == null) args = BundleBuilder.bundleOf(*arrayOf())
                                    BundleWriter.putBundle(
                                        state,
                                        "nav-entry-state:args",
                                        args
                                    )
                                    BundleWriter.putBundle(
                                        state,
                                        "nav-entry-state:saved-state",
                                        entrySavedState
                                    )
                                    savedStates.add(state)
                                }
                                savedState.putParcelableArrayList(
                                    "android-support-nav:controller:backStack",
                                    savedStates
                                )
                            }
                            if (impl.backStackMap.isNotEmpty()) {
                                savedState = savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                // Keys and values are filled in the same iteration, so
                                // backStackDestIds[i] pairs with backStackIds[i]. For example, {5
                                // -> "a", 9 -> null} gives [5, 9] and ["a", ""]. Turning null into
                                // "" keeps both lists the same length.
                                val backStackDestIds = IntArray(impl.backStackMap.size)
                                val backStackIds = ArrayList<String>()
                                var index = 0
                                for ((key, value) in impl.backStackMap) {
                                    backStackDestIds[index++] = key
                                    backStackIds.add(value ?: "")
                                }
                                savedState.putIntArray(
                                    "android-support-nav:controller:backStackDestIds",
                                    backStackDestIds
                                )
                                BundleWriter.putStringList(
                                    savedState,
                                    "android-support-nav:controller:backStackIds",
                                    backStackIds
                                )
                            }
                            if (impl.backStackStates.isNotEmpty()) {
                                savedState = savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                val navigatorNames = ArrayList<String>()
                                // Each navigator's entries go under a key suffixed with its name.
                                // The names list stored afterwards is what makes those keys
                                // findable.
                                for ((name, backStack) in impl.backStackStates) {
                                    navigatorNames.add(name)
                                    val entryList = ArrayList<Bundle>()
                                    for (backStackEntry in backStack) {
                                        val entryState = backStackEntry.state
                                        val bundle = BundleBuilder.bundleOf(*arrayOf())
                                        BundleWriter.putString(
                                            bundle,
                                            "nav-entry-state:id",
                                            entryState.id as String
                                        )
                                        bundle.putInt(
                                            "nav-entry-state:destination-id",
                                            entryState.destinationId
                                        )
                                        val args = entryState.args as Bundle?
                                            ?: BundleBuilder.bundleOf(*arrayOf())
                                        BundleWriter.putBundle(
                                            bundle,
                                            "nav-entry-state:args",
                                            args
                                        )
                                        // The cast requires a saved state, so an entry without one
                                        // throws here.
                                        BundleWriter.putBundle(
                                            bundle,
                                            "nav-entry-state:saved-state",
                                            entryState.savedState as Bundle
                                        )
                                        entryList.add(bundle)
                                    }
                                    savedState.putParcelableArrayList(
                                        "android-support-nav:controller:backStackStates:$name",
                                        entryList
                                    )
                                }
                                BundleWriter.putStringList(
                                    savedState,
                                    "android-support-nav:controller:backStackStates",
                                    navigatorNames
                                )
                            }
                            // The flag is written only when true, so a false flag alone never
                            // creates a bundle.
                            if (navController.deepLinkHandled) {
                                savedState =
                                    savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                savedState.putBoolean(
                                    "android-support-nav:controller:deepLinkHandled",
                                    navController.deepLinkHandled
                                )
                            }
                        // Null when every section was empty.
                        return savedState
            }

            // Joins context elements into a comma-separated text
            19->
            {
                val _value = p1 as String
                val e = p2 as CoroutineContext.Element
                // For example, "" with element A gives "A", and "A" with element B gives "A, B".
                return if(_value.isEmpty()) e.toString() else "$_value, $e"
            }

            else->
            {
                // Removing the element's key first means an element whose key is already in acc
                // replaces the old one. For example, acc [Job, Dispatcher] plus element Name gives
                // ((Job, Name), Dispatcher), with the interceptor always outermost.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Nothing else is left once the element's key is removed: the element alone is the result.
                val p2 = acc.minusKey(element.key)
                if (p2 == EmptyCoroutineContext) return element

                // Retrieve the interceptor from the left-hand side (only one is allowed).
                val interceptor = p2[ContinuationInterceptor]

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
