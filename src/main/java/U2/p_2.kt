package U2

/** androidx.work.impl.model.WorkSpec under R8's name. */
typealias p_2 = androidx.work.impl.model.WorkSpec
