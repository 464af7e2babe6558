@file:JvmName("LowerJ_2Kt")

package L2

/** androidx.work.Data under R8's name. */
typealias j_2 = androidx.work.Data
