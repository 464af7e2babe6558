package app.permission

import androidx.activity.result.ActivityResultLauncher

/**
 * An activity-result launcher held without its input type: the storage and notification permission
 * requests (a permission name or an array of them) and the activities launched for a result (an
 * Intent) go through it.
 */
typealias PermissionLauncher = ActivityResultLauncher<*>

/** ActivityResultLauncher.launch(input), for a launcher held without its input type. */
@Suppress("UNCHECKED_CAST")
fun ActivityResultLauncher<*>.launch(input: Any?) = (this as ActivityResultLauncher<Any?>).launch(input)
