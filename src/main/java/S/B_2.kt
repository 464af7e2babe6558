package S

/** material3 CardColors (what CardDefaults.cardColors, `v1_2.j`, returns) under the name the code imports. */
typealias B_2 = androidx.compose.material3.CardColors
