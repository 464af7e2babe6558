@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package S

/** material3 TopAppBarColors under the name the code imports. */
typealias X1_2 = androidx.compose.material3.TopAppBarColors
