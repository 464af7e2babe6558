package z1

/** androidx.core.provider.FontRequest under R8's name. */
typealias c_2 = androidx.core.provider.FontRequest
