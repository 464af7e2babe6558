package S

/** material3 CardElevation (what CardDefaults.cardElevation, `v1_2.k`, returns) under the name the code imports. */
typealias E_2 = androidx.compose.material3.CardElevation
