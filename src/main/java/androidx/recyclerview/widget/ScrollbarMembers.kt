package androidx.recyclerview.widget

import android.view.View

// RecyclerView's scrollbar helpers' types and members under the names R8 gave them
// (AppComposeUtils.computeScrollExtent/Offset/Range mirror ScrollbarHelper).

/** RecyclerView.State under R8's name. */
typealias k0_2 = RecyclerView.State

/** OrientationHelper under R8's name. */
typealias C_2 = OrientationHelper

/** RecyclerView.LayoutManager under R8's name. */
typealias V_2 = RecyclerView.LayoutManager

/** RecyclerView.State.getItemCount() under R8's name. */
fun RecyclerView.State.b(): Int = itemCount

/** OrientationHelper.getDecoratedEnd(view) under R8's name. */
fun OrientationHelper.b(view: View): Int = getDecoratedEnd(view)

/** OrientationHelper.getDecoratedStart(view) under R8's name. */
fun OrientationHelper.e(view: View): Int = getDecoratedStart(view)

/** OrientationHelper.getStartAfterPadding() under R8's name. */
fun OrientationHelper.k(): Int = startAfterPadding

/** OrientationHelper.getTotalSpace() under R8's name. */
fun OrientationHelper.l(): Int = totalSpace
