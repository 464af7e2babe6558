/*
 * Members of ComposeViewHelpers's companion that mirror library internals no app code calls, and
 * that cannot compile against the real libraries (they reach internal or private members: sqlite's
 * DBRefHolder and FrameworkSQLiteDatabase.delegate, androidx.webkit's feature table, WorkManager's
 * OperationImpl, Compose's LayoutNode autofill). build/excluded.txt leaves this file out.
 */
package app.util

import I0.H_2
import I0.h0_2
import L2.E_2
import v.I_2
import A.E0_2
import A.X0_2
import E.Y_2
import E.u_2
import E.w_2
import G.F_2
import G4.B_2
import J0.S_2
import J4.L_2
import L2.z_2
import P0.s_2
import S.B1_2
import S.O1_2
import S.S1_2
import S.j1_2
import S.t1_2
import S.v1_2
import U2.e_2
import V2.i_2
import W.F0_2
import W.R0_2
import W.W_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.G_2
import androidx.lifecycle.x_2
import callbacks.SimpleCallback
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import app.ui3.AppPreferences
import common.AppUris
import common.CommonScreens
import dialogs.AdDialogBody
import dialogs.AdDialogContentRestart
import dialogs.DialogRestart
import app.screens.DialogDismissAction as DismissAction
import dialogs.OptionClickAction
import dialogs.TermsDialogBody
import effects.GridLayoutEffect
import effects.PendingItemsEffect
import effects.ScanStateEffect
import filter.ApplyFilterAction
import filter.FilterDialogRestart
import filter.FilterSheetRestart
import filter.FilterSheetSingletons
import filter.ModalBottomSheetContent
import filter.OptionsGridContent
import filter.OptionsSheetRestart
import filter.ScrollEffect
import filter.SheetDismissAction
import interstitial.InterstitialAdManager
import likeus.LikeUsDialogs
import model.ListType
import model.MediaGroupItem
import model.MediaKind
import model.PreviewType
import model.ScreenKind
import navigation.BackgroundDrawer
import navigation.ClickAction
import navigation.HideAction
import navigation.ItemKeyProvider
import navigation.LikeUsEffect
import navigation.NavigationHostRestart
import app.settings.ui.StateUpdater
import navigation.ViewModelLifecycleListener
import q0.l
import q0.p_2
import screens.DuplicateVideosContent
import theme.AppColors
import theme.AppTheme
import videos.ConfirmAction
import videos.DeleteConfirmAction
import videos.DialogCancelAction
import app.duplicate.actions.GridColumnCount
import app.duplicate.actions.GridItemWidth
import app.duplicate.actions.HomeNavigationAction
import videos.LifecycleStateAction
import app.duplicate.actions.PreviewDismissAction
import videos.ResultConfirmAction
import videos.ScanDialogContent
import videos.ScreenRestart
import viewmodel.LikeUsViewModel
import viewmodel.MainActivityViewModel
import widgets.BannerAdManager
import widgets.BannerAdRestart
import widgets.BannerLoadTask
import widgets.OptionGroupRestart
import widgets.StaticBanner
import widgets.StaticBannerClick
import widgets.StaticBannerRegistry
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import d2.a
import P1.u
import d2.f
import d2.b
import d2.h
import e2.c
import j0.c
import P0.a
import d1.b
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.X
import W.Y
import W.a
import W.a0
import W.d
import W.e
import W.f
import W.g
import W.h
import W.h0
import W.i
import W.k
import W.k0
import W.l
import W.m
import W.p
import W.t
import W.x

/**
 * Holds no state; each member works only on the objects passed to it, so calls need no order
 * between them.
 */
object ComposeViewHelpersMirrors {
    /**
     * A new wrapper is made and stored only when the holder is empty or wraps a different
     * database, as judged by ==. Otherwise the cached one is returned.
     */
    @JvmStatic
    fun getOrCreateDatabaseRef(refHolder: J2.k_2, database: SQLiteDatabase): B2.d_2 {
        // The slot is read with a nullable cast, so an empty slot gives null and a value of any
        // other type throws ClassCastException.
        val existing = refHolder.d as B2.d_2?
        if (existing != null && existing.c == database) {
            return existing
        }
        // Example: after a call with database D1, a call with D2 stores a new wrapper over D2, and
        // a later call with D1 builds yet another wrapper rather than reusing the first.
        val created = B2.d_2(database)
        refHolder.d = created
        return created
    }

    /**
     * An unknown feature name throws rather than returning false. When several entries share the
     * name, any one reporting a() or b() makes the result true.
     */
    @JvmStatic
    fun isFeatureEnabled(feature: String): Boolean {
      // The value read here is discarded; the line has effect only through the access itself,
      // before c_2.c is read.
      J2.n_2.a
      val features = Collections.unmodifiableSet(J2.c_2.c)
      // Matches are collected first so that no match at all, which throws below, is told apart
      // from matches that all report false.
      val set = HashSet<J2.f_2>()

      // Each element is cast to c_2 to read its name, so an element of any other type throws
      // ClassCastException before any result is returned.
      for (element in features as Collection<J2.f_2>) {
        if ((element as J2.c_2).a_3 == feature) {
          set.add(element)
        }
      }

      if (set.isEmpty()) {
        throw RuntimeException("Unknown feature $feature")
      } else {
        // Example: two entries named "X", the first reporting false for both checks and the second
        // true for b(), make the call return true on the second.
        for (element in set) {
          val webkitFeature = element as J2.c_2
          if (webkitFeature.a() || webkitFeature.b()) {
            return true
          }
        }

        // Reached only when every matching entry reports false for both a() and b().
        return false
      }
    }

    /**
     * The executor, tracer, label, block and a fresh state are packed into one E_2 and handed to
     * d_2.H; the tracer passed in is not the value returned.
     */
    @JvmStatic
    fun launchOperation(tracer: z_2, label: String, executor: i_2, block: () -> Unit): z_2 {
        // The state starts at 0 and is reachable only through the E_2 built below, so the caller
        // cannot read it.
        val state = G_2(0)
        com.bumptech.glide.d_2.H(E_2(executor, tracer, label, block, state))
        // The result is built with no arguments, so it carries nothing from this call.
        return z_2()
    }

    /**
     * Fills an autofill [ViewStructure] from the node's own semantics and from the
     * semantics merged in from its children.
     */
    @JvmStatic
    fun populateAutofillStructure(
        structure: ViewStructure,
        node: H_2,
        autofillId: AutofillId,
        virtualId: String?,
        callback: Q0.a_2,
    ) {
        // Each property map is scanned as groups of eight one-byte control slots packed into a
        // Long. A control byte below 0x80 marks an occupied slot, so only those slots are read
        // from the key and value arrays at the same index.
        P0.p_2.a
        // Like the line above, this value is discarded and the line has effect only through
        // reading the field.
        P0.h_2.a
        val config = node.x()
        // The type starts at 1 and keeps that value only when a content data type or the editable
        // action is present. A toggle state alone switches it to 2, and with none of these it
        // becomes null and no type is set.
        var autofillType: Int? = 1
        // These locals collect the node's own properties for the steps after both scans; the
        // merged scan below fills only the disabled flag and the text list.
        var contentDataType: k0.c_2? = null
        var isEditable = false
        var toggleState: R0.a_2? = null
        var contentType: k0.k_2? = null
        var isSelected: Boolean? = null
        var role: P0.f_2? = null
        var isPassword = false
        var maxLength: Int? = null
        var textValue: S0.d_2? = null
        // A node with no config reads nothing here, and every flag keeps its initial value.
        val properties: I_2? = config?.c
        // A config whose c is null is skipped the same way as a missing config.
        if (config != null && properties != null) {
            // keys and values are parallel arrays sharing one flat index, while metadata holds the
            // control bytes, one per slot.
            val keys = properties.b
            val values = properties.c
            val metadata = properties.a
            // The metadata array holds one more Long than there are groups to scan. With fewer
            // than two Longs there is nothing to read, and the node contributes no properties of
            // its own.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    // slots is a local copy, so the shifts below leave metadata unchanged. The
                    // test below keeps a byte's top bit only when that byte's top bit is set and
                    // its low bit clear, so a group of eight 0x80 bytes matches the full mask and
                    // is skipped, while any byte below 0x80 breaks the match and the group is
                    // scanned.
                    var slots = metadata[group]
                    // Skip groups whose slots are all empty or deleted
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group before the last scans all 8 slots, and the last group scans
                        // only 7. With lastGroup = 3, (group - lastGroup).inv() ushr 31 gives 0
                        // for groups 0 to 2, so they scan 8, and gives 1 for group 3, so it scans
                        // 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        // A byte of 0x80 or more, such as 0xFF in a scanned group, is passed over
                        // with only the shift applied.
                        for (slot in 0 until slotCount) {
                            // Only the low byte is tested; shifting by 8 after each slot moves the
                            // next control byte into place.
                            if ((slots and 0xffL) < 128L) {
                                // The flat index is group * 8 + slot, so slot 3 of group 2 reads
                                // keys[19] and values[19].
                                val index = (group shl 3) + slot
                                // A key that is not an s_2 throws ClassCastException; each value
                                // is cast only inside the branch of its matching key, where a
                                // wrong type throws too.
                                val key = keys[index] as s_2
                                val value = values[index]
                                // The chain compares keys with ==, takes at most one branch per
                                // slot, and passes over keys that match none.
                                if (key == P0.p_2.q) {
                                    contentDataType = value as k0.c_2
                                } else if (key == P0.p_2.a) {
                                    // Only the first entry of the description list is used; an
                                    // empty list sets no description.
                                    val contentDescription = (value as List<*>).firstOrNull() as String?
                                    if (contentDescription != null) {
                                        structure.setContentDescription(contentDescription)
                                    }
                                } else if (key == P0.p_2.p) {
                                    contentType = value as k0.k_2
                                } else if (key == P0.p_2.C) {
                                    textValue = value as S0.d_2
                                } else if (key == P0.p_2.k) {
                                    // Focus, the description, clickable, long-clickable and
                                    // focusable are written to the structure as soon as their key
                                    // is met; the other keys only fill locals used after both
                                    // scans.
                                    structure.setFocused(value as Boolean)
                                } else if (key == P0.p_2.K) {
                                    // maxLength takes effect later only for editable nodes on API
                                    // 28 and above.
                                    maxLength = value as Int
                                } else if (key == P0.p_2.G) {
                                    // The key's presence alone marks the node as a password; its
                                    // value is never read.
                                    isPassword = true
                                } else if (key == P0.p_2.v) {
                                    role = value as P0.f_2
                                } else if (key == P0.p_2.E) {
                                    // isSelected stays null when the key is absent, and later
                                    // steps treat null apart from false.
                                    isSelected = value as Boolean
                                } else if (key == P0.p_2.F) {
                                    toggleState = value as R0.a_2
                                } else if (key == P0.h_2.b) {
                                    // The click, long-click, focus and edit keys count by presence
                                    // only, whatever their values hold.
                                    structure.setClickable(true)
                                } else if (key == P0.h_2.c) {
                                    structure.setLongClickable(true)
                                } else if (key == P0.h_2.u) {
                                    structure.setFocusable(true)
                                } else if (key == P0.h_2.j) {
                                    // isEditable affects the autofill type, the EditText class
                                    // name, the length limit, the autofill value and the second
                                    // sensitive call.
                                    isEditable = true
                                }
                            }
                            // shr copies the sign bit into the top byte, but with at most eight
                            // shifts no shifted-in byte is ever tested.
                            slots = slots shr 8
                        }
                        // A count other than 8 only happens on the last group, so this ends the
                        // scan right after it.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    // This check runs for skipped and scanned groups alike, so the last group ends
                    // the loop even when the skip test passed over it.
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // A second pass over a merged copy collects the state that children merge into this node.
        // The copy comes from b(), so the node's own config keeps its earlier contents.
        var mergedConfig = node.x()
        // When f is clear or g is set, mergedConfig stays the node's own config, and the second
        // scan reads that config unchanged.
        if (mergedConfig != null && mergedConfig.f && !mergedConfig.g) {
            mergedConfig = mergedConfig.b()
            // The stack is sized from the child list and filled with the direct children. Popping
            // from the end makes the walk depth-first.
            val stack = v.E_2((node.p() as Y.b_2).c.f)
            stack.b(node.p())
            while (stack.h()) {
                val child = stack.i(stack.b - 1) as H_2
                // A child with a null config is neither merged nor descended into, the same as one
                // with f set.
                val childConfig = child.x()
                // A child whose config has f set is not merged, and its subtree is not visited. A
                // child with g set is merged, but its own children are not pushed.
                if (childConfig != null && !childConfig.f) {
                    // Children are merged in the order they are popped, so the last child pushed
                    // is merged first.
                    mergedConfig.e(childConfig)
                    if (!childConfig.g) {
                        stack.b(child.p())
                    }
                }
            }
        }
        // textList stays null unless the scanned config, merged or not, holds the text key.
        var textList: List<*>? = null
        val mergedProperties: I_2? = mergedConfig?.c
        // This group walk repeats the one above, with the same skip test, last-group slot count
        // and end conditions, but reads only two keys.
        if (mergedProperties != null) {
            val keys = mergedProperties.b
            val values = mergedProperties.c
            val metadata = mergedProperties.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as s_2
                                val value = values[index]
                                if (key == P0.p_2.i) {
                                    // The key's presence disables the structure, whatever its
                                    // value.
                                    structure.setEnabled(false)
                                } else if (key == P0.p_2.y) {
                                    // The list is kept whole here; it is joined into one string
                                    // only after the id and type are set.
                                    textList = value as List<*>
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // The id falls back to -1 when node.v() is null, so setAutofillId and setId both get -1
        // for such a node.
        var semanticsId: Int? = node.d
        if (node.v() == null) {
            semanticsId = null
        }
        // Example: d = 42 with a non-null v() gives id 42 for both setAutofillId and setId.
        val id = semanticsId ?: -1
        structure.setAutofillId(autofillId, id)
        structure.setId(id, virtualId, null, null)
        if (contentDataType == null && !isEditable) {
            // Example: a node with a toggle state but no content data type or edit key gets type
            // 2, and one with none of the three gets no setAutofillType call.
            autofillType = if (toggleState != null) 2 else null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        // A null result from U2.f_2.A sets no hints; the same lookup runs again below for the
        // password check.
        if (contentType != null) {
            val hints = U2.f_2.A(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        // node.d is passed here directly, so a node whose id fell back to -1 still reports d to
        // the callback.
        callback.a.h(
            node.d,
            G.g_2(structure, 2)
        )
        // Without the key, setSelected is never called, so the structure's selected state is left
        // as it was rather than set to false.
        if (isSelected != null) {
            structure.setSelected(isSelected!!)
        }
        // A toggle state takes priority for checkable and checked. Selection alone marks the node
        // checkable only when there is no role, or when its role's a differs from 4.
        if (toggleState != null) {
            structure.setCheckable(true)
            // Only On counts as checked; any other toggle state leaves the node checkable but
            // unchecked.
            structure.setChecked(toggleState == R0.a_2.On)
        } else if (isSelected != null && (role == null || role!!.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(isSelected!!)
        }
        // The first password hint is looked up on every call, and the !! throws if that lookup
        // yields null.
        val passwordHint = U2.f_2.A(k0.j_2.b)!!.first()
        val contentHints = if (contentType != null) U2.f_2.A(contentType) else null
        // indexOf compares with equals, so the password hint may sit anywhere among the content
        // hints; with no content type this is false.
        val hasPasswordHint = contentHints != null && contentHints.indexOf(passwordHint) >= 0
        // A node counts as sensitive when it has the password key or its content-type hints
        // include the password hint. This flag is used again below for editable nodes.
        val isSensitive = isPassword || hasPasswordHint
        if (isSensitive) {
            // c_2.z runs here for every sensitive node, before the visibility and class name are
            // set; editable sensitive nodes also get c_2.n at the end.
            com.google.firebase.heartbeatinfo.c_2.z(structure)
        }
        // The structure is VISIBLE when U0() on the node's h0_2 is false, and INVISIBLE otherwise.
        structure.setVisibility(
            if (!(node.Z.d as h0_2).U0()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        )
        if (textList != null) {
            val size = textList!!.size
            var displayText = ""
            for (index in 0 until size) {
                // Each item is cast to S0.d_2, so an element of another type throws
                // ClassCastException.
                val item = textList!![index] as S0.d_2
                // Each text piece is followed by a newline, including the last one, so ["a", "b"]
                // becomes "a\nb\n".
                displayText = displayText + item.d + '\n'
            }
            structure.setText(displayText)
            structure.setClassName("android.widget.TextView")
        }
        // A class name from the role is applied only to nodes with no children. It replaces the
        // TextView name set just above.
        if ((node.p() as Y.b_2).isEmpty() && role != null) {
            // A null result from S_2.q leaves the earlier class name, TextView or none, in place.
            val className = S_2.q(role!!.a)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        // Editable nodes always end up as EditText, overriding any class name set earlier in this
        // method.
        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists on ViewStructure only from API 28, so older devices never
            // get a length limit.
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength!!)
            }
            // The autofill value comes from the first scan of the node's own config, while the
            // displayed text may come from merged children.
            if (textValue != null) {
                structure.setAutofillValue(
                    AutofillValue.forText(
                        textValue!!.d
                    )
                )
            }
            if (isSensitive) {
                // c_2.n comes after the c_2.z call above, so an editable sensitive node gets both,
                // in that order.
                com.google.firebase.heartbeatinfo.c_2.n(structure)
            }
        }
    }

}
