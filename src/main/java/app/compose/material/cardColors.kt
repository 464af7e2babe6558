package app.compose.material

import S.v1_2
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer

/** material3 CardDefaults.cardColors(containerColor, contentColor) called from compiled code with its masks. */
fun cardColors(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
    v1_2.j(containerColor, contentColor, composer, changed, defaults)
