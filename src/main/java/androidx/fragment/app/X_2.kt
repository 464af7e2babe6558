/*
 * Builds an activity-result contract from a variant number. Only 3 is mapped, to
 * StartActivityForResult, which launches an Intent and yields an ActivityResult, and any other
 * number throws IllegalArgumentException.
 */
package androidx.fragment.app

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The R8-merged androidx.activity.result.contract.ActivityResultContracts class under R8's name,
 * built by variant: variant 3 is StartActivityForResult, the only variant the code builds.
 */
fun X_2(variant: Int): ActivityResultContract<Intent, ActivityResult> = when (variant) {
    // Each call returns a new contract object.
    3 -> ActivityResultContracts.StartActivityForResult()
    else -> throw IllegalArgumentException("Unknown contract variant $variant")
}
