package com.bumptech.glide

/** Glide's ListPreloader under the name the code uses. */
typealias j_2<T> = ListPreloader<T>
