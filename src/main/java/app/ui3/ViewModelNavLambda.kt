/*
 * Shows a titled screen through one of two renderers, picked by which constructor built the
 * object, and passes a constant flag value along with the Composer.
 */
package app.ui3

import app.media2.MainViewModel
import com.bumptech.glide.c_2
import d2.NavController
import app.ui.UiHelpers
import v4.Function2
import W.Composer
import W.ComposerUtils
import h4.Unit

 class ViewModelNavLambda : Function2<Composer, Int, h4.Unit> {
    private val id: Int
    private val screenTitle: String
    private val mainViewModel: MainViewModel
    private val navController: NavController

    /**
     * The two constructors differ only in whether mainViewModel or navController comes second.
     * This order sets id to 0, which uses c_2.n. The other order sets id to 1, which uses
     * UiHelpers.ShowScreenByIdentifier. Swapping the arguments at a call site therefore changes
     * which screen is shown.
     */
    constructor(screenTitle: String, mainViewModel: MainViewModel, navController: NavController, realIndex: Int) {
        id = 0
        this.screenTitle = screenTitle
        this.mainViewModel = mainViewModel
        this.navController = navController
    }

    constructor(screenTitle: String, navController: NavController, mainViewModel: MainViewModel, realIndex: Int) {
        id = 1
        this.screenTitle = screenTitle
        this.navController = navController
        this.mainViewModel = mainViewModel
    }

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Infix calls group from left to right: 1 or 0x240 gives 0x241, and clearing the 0x6000
        // bits leaves 0x241, which is 577.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(1 or 0x240 and 0x6000.inv())
        when(id){

            0->{
                c_2.n(
                    updateChangedFlags,
                    composer,
                    mainViewModel,
                    navController,
                    screenTitle
                )

            }
            else->{
                UiHelpers.ShowScreenByIdentifier(updateChangedFlags, composer, mainViewModel, navController, screenTitle
                )
            }

        }
        return Unit
    }
}
