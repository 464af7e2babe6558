package U2

/** androidx.work.impl.model.WorkGenerationalId under R8's name. */
typealias j_2 = androidx.work.impl.model.WorkGenerationalId
