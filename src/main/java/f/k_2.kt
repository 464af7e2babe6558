package f

/** androidx.activity.result.ActivityResultLauncher (of any input type) under R8's name. */
typealias k_2 = androidx.activity.result.ActivityResultLauncher<*>
