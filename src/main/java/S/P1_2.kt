package S

/** material3 SwitchColors under the name the code imports. */
typealias P1_2 = androidx.compose.material3.SwitchColors
