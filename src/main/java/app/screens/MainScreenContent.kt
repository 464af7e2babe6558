/*
 * Adapts three screen composables to a two-argument function that receives the Composer as its
 * first argument. The fields are stored as Any? and cast back in invoke according to variant.
 * Variant 0 calls ComposeRouteUtils.PermissionDialogContent, 1 calls
 * DetailsComposables.ItemGroupContent, and any other value calls
 * DetailsComposables.ItemGroupListContent. Each call passes a fixed value through
 * ComposerUtils.updateChangedFlags, and invoke returns Unit.
 */
package app.screens

import android.content.Context
import runtime.StateHolder
import runtime.Composer
import runtime.ComposerUtils
import app.item.MainClass
import app.media2.MainViewModel
import snapshots.ItemList
import app.ui3.DetailsComposables
import com.bumptech.glide.ComposeRouteUtils
import functions.Function2

class MainScreenContent: Function2<Any?, Any?, Any?> {
    val variant: Int
    val isSelected: StateHolder
    val primary: Any?
    val mainActivityViewModel: Any?
    val context: Any?
    val mainListItemGroupBy: Any?
    val deleteListItemGroupBy: Any?
    constructor(
        mainClass: MainClass,
        isSelected: StateHolder,
        mainActivityViewModel: MainViewModel,
        context: Context,
        mainListItemGroupBy: List<*>,
        deleteListItemGroupBy: ItemList<*>,
        index:Int,
        variant: Int
    ) {
        // The caller supplies variant here; the casts in branch 1 and the default branch match the
        // MainClass, MainViewModel, Context and list types this constructor takes.
        this.variant = variant
        this.primary = mainClass
        this.isSelected = isSelected
        this.mainActivityViewModel = mainActivityViewModel
        this.context=context
        this.mainListItemGroupBy=mainListItemGroupBy
        this.deleteListItemGroupBy=deleteListItemGroupBy
    }
    constructor(
        isSelected: StateHolder,
        primary: StateHolder,
        mainActivityViewModel: StateHolder,
        context: StorageGrantListener,
        mainListItemGroupBy: NotificationGrantListener,
        deleteListItemGroupBy: DismissAction,
        index:Int
    ) {
        // Fixed to variant 0, whose branch casts the fields back to the StateHolder, listener and
        // DismissAction types taken by this constructor.
        this.variant = 0
        this.isSelected=isSelected
        this.primary=primary
        this.mainActivityViewModel = mainActivityViewModel
        this.context=context
        this.mainListItemGroupBy=mainListItemGroupBy
        this.deleteListItemGroupBy=deleteListItemGroupBy

    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
      when(variant) {
          0->{
              // The fields are passed positionally, so each one must hold the type that this
              // branch casts it to, or a ClassCastException is thrown before the dialog is drawn.
              ComposeRouteUtils.PermissionDialogContent(
                  isSelected,
                  primary as StateHolder,
                  mainActivityViewModel as StateHolder,
                  context as StorageGrantListener,
                  mainListItemGroupBy as NotificationGrantListener,
                  deleteListItemGroupBy as DismissAction,
                  p1 as Composer,
                  ComposerUtils.updateChangedFlags(439)
              )
          }
          1->{
              // Variant 1 reads mainListItemGroupBy as an ItemList, whereas the default branch
              // reads it as a plain List. A List that is not an ItemList therefore fails the cast
              // here.
              DetailsComposables.ItemGroupContent(
                  primary as MainClass,
                  isSelected,
                  mainActivityViewModel as MainViewModel,
                  context as Context,
                  mainListItemGroupBy as ItemList<*>,
                  deleteListItemGroupBy as ItemList<*>,
                  p1 as Composer,
                  ComposerUtils.updateChangedFlags(37385)
              )
          }
          else->{
                  DetailsComposables.ItemGroupListContent(
                      primary as MainClass,
                      isSelected,
                      mainActivityViewModel as MainViewModel,
                      context as Context,
                      mainListItemGroupBy as List<*>,
                      deleteListItemGroupBy as ItemList<*>,
                      p1 as Composer,
                      ComposerUtils.updateChangedFlags(37385)
                  )

          }
      }

        return Unit
    }
}
