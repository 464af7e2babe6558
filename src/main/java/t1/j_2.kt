package t1

/** androidx.core.content.res.ResourcesCompat.FontCallback under R8's name. */
typealias j_2 = androidx.core.content.res.ResourcesCompat.FontCallback
