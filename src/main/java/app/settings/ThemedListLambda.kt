/*
 * Wraps one of three composable calls as a (Composer, Int) lambda selected by kind. The
 * seven-argument constructor fixes kind at 0 and fills the navigation and policy fields, which
 * invoke passes to AppScreens.PolicyContent. The eight-argument constructor takes kind from its
 * caller and fills the list fields: kind 1 sends them to DetailsComposables.GroupedItemsContent
 * and any other value to GroupedItemsList. Only context and currentTheme are set by both
 * constructors, so if kind does not match the constructor used, invoke reads unset lateinit fields
 * and throws.
 */
package app.settings

import W.Composer
import W.MutableState
import W.updateChangedFlags
import android.app.Activity
import android.content.Context
import app.ui3.DetailsComposables
import d2.z_2
import h0.SnapshotStateList
import app.item.MainClass
import app.media2.MainViewModel
import screens.AlignmentState
import theme.AppTheme

class ThemedListLambda : (Composer, Int) -> Unit {

    private val kind: Int
    private val context: Context
    private val currentTheme: AppTheme

    // Used when kind == 1 or 2
    private lateinit var mainClass: MainClass
    private lateinit var isSelected: MutableState<Boolean>
    private lateinit var mainActivityViewModel: MainViewModel
    /**
     * Typed as a plain List, but kind 1 requires a SnapshotStateList because invoke casts it.
     */
    private lateinit var mainListItemGroupBy: List<*>
    private lateinit var deleteListItemGroupBy: SnapshotStateList<*>

    // Used when kind == 0
    private lateinit var navController: z_2
    private lateinit var activity: Activity
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var alignmentState: AlignmentState
    /**
     * Handed unchanged to PolicyContent; this class never calls it.
     */
    private lateinit var rateUsClicked: () -> Unit

    /**
     * Callers must pass 1 or another nonzero kind; passing 0 here would send unset policy fields
     * to PolicyContent.
     */
    constructor(
        mainClass: MainClass,
        isSelected: MutableState<Boolean>,
        mainActivityViewModel: MainViewModel,
        context: Context,
        mainListItemGroupBy: List<*>,
        deleteListItemGroupBy: SnapshotStateList<*>,
        currentTheme: AppTheme,
        kind: Int
    ) {
        this.kind = kind
        this.mainClass = mainClass
        this.isSelected = isSelected
        this.mainActivityViewModel = mainActivityViewModel
        this.context = context
        this.mainListItemGroupBy = mainListItemGroupBy
        this.deleteListItemGroupBy = deleteListItemGroupBy
        this.currentTheme = currentTheme
    }

    constructor(
        navController: z_2,
        context: Context,
        currentTheme: AppTheme,
        activity: Activity,
        settingsViewModel: SettingsViewModel,
        alignmentState: AlignmentState,
        rateUsClicked: () -> Unit
    ) {
        kind = 0
        this.navController = navController
        this.context = context
        this.currentTheme = currentTheme
        this.activity = activity
        this.settingsViewModel = settingsViewModel
        this.alignmentState = alignmentState
        this.rateUsClicked = rateUsClicked
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> AppScreens.PolicyContent(
                navController,
                context,
                currentTheme,
                activity,
                settingsViewModel,
                alignmentState,
                rateUsClicked,
                composer,
                updateChangedFlags(1577033)
            )
            // The cast throws ClassCastException when mainListItemGroupBy is not a
            // SnapshotStateList; the else branch passes it to GroupedItemsList as a plain List.
            1 -> DetailsComposables.GroupedItemsContent(
                mainClass,
                isSelected,
                mainActivityViewModel,
                context,
                mainListItemGroupBy as SnapshotStateList<*>,
                deleteListItemGroupBy,
                currentTheme,
                composer,
                updateChangedFlags(37385)
            )
            else -> DetailsComposables.GroupedItemsList(
                mainClass,
                isSelected,
                mainActivityViewModel,
                context,
                mainListItemGroupBy,
                deleteListItemGroupBy,
                currentTheme,
                composer,
                updateChangedFlags(37385)
            )
        }
    }
}
