/*
 * Draws one file row in one of two forms chosen by id. Id 0 draws a selectable row with a menu,
 * and any other id draws a plain selectable row. The untyped payload and the selection handler are
 * cast to whatever the chosen renderer needs, so the values given at construction must suit the
 * id.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import com.bumptech.glide.RequestBuilder
import app.duplicate.actions.FileSelectionHandler
import h0.ItemList
import U3.AppTheme
import v4.Function1
import v4.Function2
import W.Composer
import W.ComposerUtils
import h4.Unit

class ThemedItemLambda(
    private val path: String,
    private val allFileDetailsData: AllFileDetailsData,
    private val mainActivityViewModel: MainViewModel,
    private val mainClass: MainClass,
    private val context: Context,
    private val deleteListItemGroupBy: ItemList,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val cornerRadius: Float,
    private val currentTheme: AppTheme,
    // item type for id 0, preload request builder otherwise
    private val payload: Any?,
    private val selectionHandler: Function1<*, *>,
    realIndex: Int,
    private val id: Int
) : Function2<Composer, Int, h4.Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {

        // id is fixed at construction, so a given instance always draws the same form.
        when(id) {
           0-> {
               // Each branch passes its own fixed flag constant.
               val changed1 = ComposerUtils.updateChangedFlags(114856513)
                // This is a nullable cast: a null payload reaches the renderer as null. A non-null
                // payload of another type throws ClassCastException.
                val  itemCallbacks = payload as ItemCallbacks?

               renderSelectableRowWithMenu(
                   path,
                   allFileDetailsData,
                   mainActivityViewModel,
                   mainClass,
                   context,
                   deleteListItemGroupBy,
                   horizontalPadding,
                   verticalPadding,
                   cornerRadius,
                   currentTheme,
                   itemCallbacks,
                   selectionHandler,
                   composer,
                   changed1
                   )
            }
               else ->{
                   // This is a non-null cast, so a null payload throws here before anything is
                   // drawn.
                   val preloadRequestBuilder = payload as RequestBuilder<*>
                   // For any non-zero id the handler must really be a FileSelectionHandler, or
                   // this cast throws.
                   val fileSelectionHandler = selectionHandler as FileSelectionHandler
                    val updateChangedFlags = ComposerUtils.updateChangedFlags(918590017)
                   renderSelectableRow(
                       path,
                       allFileDetailsData,
                       mainActivityViewModel,
                       mainClass,
                       context,
                       deleteListItemGroupBy,
                       horizontalPadding,
                       verticalPadding,
                       cornerRadius,
                       currentTheme,
                       preloadRequestBuilder,
                       fileSelectionHandler,
                       composer,
                       updateChangedFlags
                   )

               }

        }
        return Unit
    }
}
