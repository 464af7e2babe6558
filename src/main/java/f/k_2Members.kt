package f

import androidx.activity.result.ActivityResultLauncher

/** ActivityResultLauncher.launch(input) under R8's name, for a launcher held without its input type. */
@Suppress("UNCHECKED_CAST")
fun ActivityResultLauncher<*>.a(input: Any?) = (this as ActivityResultLauncher<Any?>).launch(input)
