package app.compose.material

import S.v1_2
import androidx.compose.material3.CardElevation

/** material3 CardDefaults.cardElevation(defaultElevation) with its default mask (R8 dropped its composer). */
fun cardElevation(defaultElevation: Float, defaults: Int): CardElevation = v1_2.k(defaultElevation, defaults)
