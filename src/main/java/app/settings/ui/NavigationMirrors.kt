/*
 * Branches of app/settings/ui classes that copy navigation internals no public API reaches. They are
 * not reached by the app (see each note) and cannot compile against navigation 2.8.5;
 * build/excluded.txt leaves this file out.
 */
package app.settings.ui

// BinaryLambda.kt, case 18 of invoke: NavController.saveState of navigation 2.9 (impl, backStackMap, backStackStates, the private deepLinkHandled); nothing constructs kind 18
            // Saves the navigation state into a Bundle, or null when there is nothing to save
            18 ->
            {
                // p1 is unused. The result stays null unless at least one section below has
                // content, so an idle controller saves nothing.
                val navController=p2 as HostController

                // Every section below reads from impl except the deep-link flag, which lives on
                // the controller itself.
                val impl = navController.impl
                 // These are the names of navigators that contributed state. The navigator-state
                 // section is written only when this list is non-empty.
                 val map = ArrayList<String>()
                            // This bundle is built up front but stored only inside that section,
                            // so an empty name list leaves it unused.
                            val navigatorState = BundleBuilder.bundleOf(*arrayOf())

                            for ((name, navigator) in impl.navigatorProvider.navigators.toMap().entries)
                            {
                                // no navigator contributes a saved state
                            }
                            // The sections run in a fixed order: navigator state, back queue, id
                            // map, saved back stacks, then the deep-link flag. Any of them may be
                            // the first to create the bundle.
                            var savedState: Bundle? = null
                            // This is the first section, so when it has content it always creates
                            // a fresh bundle rather than reusing one.
                            if (!map.isEmpty()) {
                                savedState = BundleBuilder.bundleOf(*arrayOf())
                                // The names list goes into the nested navigatorState bundle, not
                                // into savedState.
                                BundleWriter.putStringList(
                                    navigatorState,
                                    "android-support-nav:controller:navigatorState:names",
                                    map
                                )
                                // The nested bundle is stored under the key that the restore
                                // branch reads back into savedNavigatorState.
                                BundleWriter.putBundle(
                                    savedState,
                                    "android-support-nav:controller:navigatorState",
                                    navigatorState
                                )
                            }
                            // The back queue is saved as one list of entry bundles. An empty queue
                            // writes no backStack key at all.
                            val backQueue = impl.backQueue
                            if (!backQueue.isEmpty()) {
                                // Each section creates the bundle only on first need and reuses an
                                // existing one, so keys written by earlier sections are kept.
                                savedState = savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                // The list is filled in queue order, so position 0 holds the first
                                // entry of the queue.
                                val savedStates = ArrayList<Bundle>()
                                // Entries are saved in back-queue order, each as a bundle holding
                                // its id, destination id, arguments and saved state.
                                for (entry in backQueue) {
                                    // The destination id is read through the destination's impl
                                    // and becomes the entry's destination-id value.
                                    val destinationId = entry.destination.impl.id
                                    val entryImpl = entry.impl
                                    // The arguments may be null. This is handled below before they
                                    // are written.
                                    var args = entryImpl.arguments()

                                    // Each entry gets its own bundle, so entries never share saved
                                    // state.
                                    val entrySavedState = BundleBuilder.bundleOf(*arrayOf())

                                    // The entry writes its own state into a fresh bundle, which is
                                    // then stored under the saved-state key.
                                    entryImpl.savedStateController.performSave(entrySavedState)

                                    // Each entry is written with four keys: id, destination id,
                                    // args and saved state. The saved back stacks further down use
                                    // the same four keys, so both lists share one entry format.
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
                                    // The entry is added only after all four keys are written, so
                                    // every element in the list is complete.
                                    savedStates.add(state)
                                }
                                // The list is stored as parcelables. Restore reads it back with
                                // getParcelableArrayList and turns it into an array.
                                savedState.putParcelableArrayList(
                                    "android-support-nav:controller:backStack",
                                    savedStates
                                )
                            }
                            // This section runs only when at least one destination id maps to a
                            // back-stack id.
                            if (impl.backStackMap.isNotEmpty()) {
                                // If either earlier section already created the bundle, it is
                                // reused here and their keys are kept.
                                savedState = savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                // Keys and values are filled in the same iteration, so
                                // backStackDestIds[i] pairs with backStackIds[i]. For example, {5
                                // -> "a", 9 -> null} gives [5, 9] and ["a", ""]. Turning null into
                                // "" keeps both lists the same length.
                                val backStackDestIds = IntArray(impl.backStackMap.size)
                                val backStackIds = ArrayList<String>()
                                // index is the next free slot in backStackDestIds. It ends equal
                                // to the map's size, so every slot is filled.
                                var index = 0
                                // The iteration order of backStackMap sets the order of both
                                // lists, and the pairing holds whatever that order is.
                                for ((key, value) in impl.backStackMap) {
                                    // The post-increment writes at the current slot and then
                                    // advances: the first pair lands in slot 0, the second in slot
                                    // 1.
                                    backStackDestIds[index++] = key
                                    backStackIds.add(value ?: "")
                                }
                                // Both lists are always written together. A bundle saved here
                                // therefore passes the restore branch's check that both keys
                                // exist.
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
                            // This section saves the stacks kept in backStackStates, one list per
                            // name.
                            if (impl.backStackStates.isNotEmpty()) {
                                savedState = savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                // The names are collected in the same order as the keys written
                                // below.
                                val navigatorNames = ArrayList<String>()
                                // Each navigator's entries go under a key suffixed with its name.
                                // The names list stored afterwards is what makes those keys
                                // findable.
                                for ((name, backStack) in impl.backStackStates) {
                                    // The name is recorded before its list is built, so each name
                                    // listed has its key written in the same pass.
                                    navigatorNames.add(name)
                                    val entryList = ArrayList<Bundle>()
                                    for (backStackEntry in backStack) {
                                        // Each saved entry is read from its state object, not from
                                        // a live back-stack entry.
                                        val entryState = backStackEntry.state
                                        val bundle = BundleBuilder.bundleOf(*arrayOf())
                                        // The id must be a non-null String. A null or any other
                                        // type makes the cast throw and ends the whole save.
                                        BundleWriter.putString(
                                            bundle,
                                            "nav-entry-state:id",
                                            entryState.id as String
                                        )
                                        bundle.putInt(
                                            "nav-entry-state:destination-id",
                                            entryState.destinationId
                                        )
                                        // A null args value becomes an empty bundle, as in the
                                        // back-queue section. A value that is not a Bundle throws
                                        // at the cast.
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
                                    // The key is the fixed prefix plus the name. For example, the
                                    // name "x" gives
                                    // "android-support-nav:controller:backStackStates:x".
                                    savedState.putParcelableArrayList(
                                        "android-support-nav:controller:backStackStates:$name",
                                        entryList
                                    )
                                }
                                // Restore reads this list first and then looks up each suffixed
                                // key, skipping any name whose key is absent.
                                BundleWriter.putStringList(
                                    savedState,
                                    "android-support-nav:controller:backStackStates",
                                    navigatorNames
                                )
                            }
                            // The flag is written only when true, so a false flag alone never
                            // creates a bundle.
                            if (navController.deepLinkHandled) {
                                // The flag is the last section, so it reuses any bundle an earlier
                                // section made.
                                savedState =
                                    savedState ?: BundleBuilder.bundleOf(*arrayOf())
                                // The value written here is always true, because this branch runs
                                // only when the flag is set.
                                savedState.putBoolean(
                                    "android-support-nav:controller:deepLinkHandled",
                                    navController.deepLinkHandled
                                )
                            }
                        // Null when every section was empty.
                        return savedState
            }

// ContextAction.kt, an import and the else branch: NavController.restoreState internals (navigatorState, NavBackStackEntryState(Bundle), deepLinkHandled); replaced by the public restoreState
import app.nav.NavBackStackEntryState

            else -> {
                // Restores a navigation controller from its saved bundle.
                val bundle = p1 as Bundle?
                val navController = ComposeRouteUtils.findNavController(context)
                // This is set before any parcelable is read, so nested entries unmarshal with the
                // controller's class loader.
                bundle?.setClassLoader(navController.context.classLoader)
                // The restored fields are written into this object. The deep-link flag is set on
                // the controller itself further down.
                val state = navController.navigatorState
                // Every restore step runs inside this check, so a null bundle changes nothing.
                if (bundle != null) {
                    // If the key is present but holds another type, the !! throws instead of
                    // yielding null.
                    state.savedNavigatorState =
                        if (bundle.containsKey(
                                "android-support-nav:controller:navigatorState"
                            )
                        ) bundle.getBundle(
                            "android-support-nav:controller:navigatorState"
                        )!! else null
                    // This follows the same rule as navigatorState: an absent key gives null, and
                    // a present key of the wrong type throws. The list keeps its saved order in
                    // the array.
                    state.savedBackStack = if (bundle.containsKey(
                            "android-support-nav:controller:backStack"
                        )
                    ) bundle.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:backStack"
                    )!!.toTypedArray() else null
                    // This map is filled below from the saved back-stack lists.
                    val backStackMap = state.backStackMap
                    // This is cleared even when the bundle holds no saved states, so nothing from
                    // an earlier restore survives.
                    backStackMap.clear()
                    // Both keys are required. If only one is present, no id mapping is restored.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey(
                            "android-support-nav:controller:backStackIds"
                        )
                    ) {
                        // The !! cannot fire on an absent key, because both keys were checked just
                        // above. It throws only on a value of the wrong type.
                        val destIds = bundle.getIntArray(
                            "android-support-nav:controller:backStackDestIds"
                        )!!
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")!!
                        // index walks ids in step with the loop over destIds. For example, destIds
                        // [5, 9] with ids ["a", ""] gives 5 to "a" and 9 to null, which undoes the
                        // save's mapping of null to "".
                        var index = 0
                        // ids is read at the same position as destIds, so it needs at least as
                        // many elements or this throws. An empty id string is stored as null.
                        for (i in destIds) {
                            // When a destination id appears twice, the later pair overwrites the
                            // earlier one.
                            state.destIdToBackStackId.put(
                                i, if (ids[index] != "") ids[index] else null
                            )
                            index++
                        }
                    }
                    // Without the names list no saved back stacks are read, even if suffixed keys
                    // exist.
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackUUIDs = bundle.getStringArrayList("android-support-nav:controller:backStackStates")!!
                        for (uuid in backStackUUIDs) {
                            // A listed name whose suffixed key is absent is skipped and gets no
                            // entry in backStackMap.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:$uuid")) {
                                val bundles = bundle.getParcelableArrayList<Bundle>(
                                    "android-support-nav:controller:backStackStates:$uuid"
                                )!!

                                // The deque is sized to the saved list, so it is filled without
                                // growing.
                                val entries = ArrayDeque<NavBackStackEntryState?>(bundles.size)
                                for (parcelable in bundles) {
                                    // Every element must be a Bundle. Each one becomes one entry,
                                    // in saved order.
                                    entries.addLast(NavBackStackEntryState(parcelable as Bundle))
                                }
                                // The map was cleared at the start, so only a repeated name within
                                // the list overwrites here, and the last one wins.
                                backStackMap.put(uuid, entries)
                            }
                        }
                    }
                }
                // A null bundle leaves the controller untouched, and it is returned as is.
                if (bundle != null) {
                    // This reduces to the stored flag with false as the default. A stored true
                    // gives true. A stored false or a missing key falls through to null and then
                    // to false.
                    navController.deepLinkHandled =
                        (if (!bundle.getBoolean(
                                "android-support-nav:controller:deepLinkHandled", false
                            )
                        ) if (bundle.getBoolean(
                                "android-support-nav:controller:deepLinkHandled", true
                            )
                        ) null else false else true) ?: false
                }

                navController
            }

// FlowAction.kt, the else branch: NavController's private addEntryToBackStack lambda; only flags 0 and 5 are constructed
            else -> {
                // The flag is set before navigate runs, so it stays true even if navigation
                // throws.
                val entry = p1 as NavBackStackEntry
                (inAppUpdateManager as Ref.BooleanRef).element = true

                (updateViewModel as NavControllerState).navigate(
                    activity as NavDestination,
                    context as Bundle?,
                    entry,
                    emptyList()
                )

                // The result is always Unit. The only outward signal is the BooleanRef set above,
                // which is shared by reference with whoever passed it in.
                return Unit
            }

// UiCallbackLambda.kt, case 2: NavController's private popEntryFromBackStack lambda; nothing calls the constructor that sets it
        2 -> {
            // o1 must be a BackStackEntry, or this cast throws before either flag is set.
            val entry = o1 as BackStackEntry
            (primary as Ref.BooleanRef).element = true
            (secondary as Ref.BooleanRef).element = true
            // Both flags are already true at this point, so they stay set even if popEntry throws.
            val savedEntries = fourth as EntryDeque
            (third as NavigationController).popEntry(entry, flag, savedEntries)
            // The result is always Unit, and the effects are in the two refs and in popEntry.
            Unit
        }

