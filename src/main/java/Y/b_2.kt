package Y

/**
 * MutableVector's list view (MutableVector.MutableVectorList, private), the List a layout node's
 * children come as: held as a List.
 */
typealias b_2 = List<Any?>

/** MutableVectorList.vector: the vector behind the list; its contents are the list's. */
val List<Any?>.c: List<Any?> get() = this

/** MutableVector.size. */
val List<Any?>.f: Int get() = size
