/*
 * Wraps one of two composable calls as a (Composer, Int) lambda, with the call chosen by kind,
 * which only the constructor sets. The first constructor sets kind 0 and fills the settings
 * fields, which invoke forwards to AppScreens.SettingsSection. The second sets kind 1 and fills
 * the title, layout and callback fields, which invoke forwards to d_2.m. Each constructor leaves
 * the other group's lateinit fields unset, so reading them would throw, but invoke only reads the
 * group that matches kind.
 */
package app.settings

import W.Composer
import W.MutableState
import W.updateChangedFlags
import android.content.Context
import callbacks.ScreenCallback
import app.ui3.AppPreferences
import d2.z_2
import androidx.compose.ui.Modifier
import app.media2.MainViewModel
import app.screens.ClickAction
import theme.AppTheme

class MainScreenLambda : (Composer, Int) -> Unit {

    /**
     * Either 0 or 1, fixed at construction; invoke treats any value other than 0 as the second
     * layout.
     */
    private val kind: Int
    /**
     * Alongside kind, the only field that both constructors assign.
     */
    private val navController: z_2

    // Used when kind == 0
    private lateinit var mainActivityViewModel: MainViewModel
    private lateinit var isSelected: MutableState<Boolean>
    private lateinit var currentTheme: AppTheme
    private lateinit var context: Context
    private lateinit var sh: AppPreferences
    private lateinit var rBinSize: String
    private lateinit var selectedLanguageName: MutableState<String>
    private lateinit var clickAction: ClickAction

    // Used when kind == 1
    private lateinit var title: String
    /**
     * Always the Modifier companion itself, so no modifier chain is carried.
     */
    private lateinit var modifier: Modifier.Companion
    private lateinit var alignment: j0.e_2
    /**
     * All four Function1 callbacks are star-typed and are handed on in this same order.
     */
    private lateinit var primaryCallback: Function1<*, *>
    private lateinit var secondaryCallback: Function1<*, *>
    private lateinit var tertiaryCallback: Function1<*, *>
    private lateinit var extraCallback: Function1<*, *>
    private lateinit var screenCallback: ScreenCallback

    /**
     * Builds the settings variant; title, modifier, alignment, the four callbacks and
     * screenCallback stay uninitialized.
     */
    constructor(
        mainActivityViewModel: MainViewModel,
        isSelected: MutableState<Boolean>,
        navController: z_2,
        currentTheme: AppTheme,
        context: Context,
        sh: AppPreferences,
        rBinSize: String,
        selectedLanguageName: MutableState<String>,
        clickAction: ClickAction
    ) {
        kind = 0
        this.mainActivityViewModel = mainActivityViewModel
        this.isSelected = isSelected
        this.navController = navController
        this.currentTheme = currentTheme
        this.context = context
        this.sh = sh
        this.rBinSize = rBinSize
        this.selectedLanguageName = selectedLanguageName
        this.clickAction = clickAction
    }

    /**
     * Builds the second variant; mainActivityViewModel, isSelected, currentTheme, context, sh,
     * rBinSize, selectedLanguageName and clickAction stay uninitialized.
     */
    constructor(
        navController: z_2,
        title: String,
        modifier: Modifier.Companion,
        alignment: j0.e_2,
        primaryCallback: Function1<*, *>,
        secondaryCallback: Function1<*, *>,
        tertiaryCallback: Function1<*, *>,
        extraCallback: Function1<*, *>,
        screenCallback: ScreenCallback
    ) {
        kind = 1
        this.navController = navController
        this.title = title
        this.modifier = modifier
        this.alignment = alignment
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        this.tertiaryCallback = tertiaryCallback
        this.extraCallback = extraCallback
        this.screenCallback = screenCallback
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> AppScreens.SettingsSection(
                mainActivityViewModel,
                isSelected,
                navController,
                currentTheme,
                context,
                sh,
                rBinSize,
                selectedLanguageName,
                clickAction,
                composer,
                updateChangedFlags(295433)
            )
            else -> {
                val flags = updateChangedFlags(9)
                com.bumptech.glide.d_2.m(
                    navController,
                    title,
                    modifier,
                    alignment,
                    primaryCallback,
                    secondaryCallback,
                    tertiaryCallback,
                    extraCallback,
                    screenCallback,
                    composer,
                    flags
                )
            }
        }
    }
}
