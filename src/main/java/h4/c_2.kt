package h4

/** kotlin.Function (the common supertype of every lambda) under R8's name. */
typealias c_2 = kotlin.Function<*>
