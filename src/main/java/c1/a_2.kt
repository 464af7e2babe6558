package c1

/** Compose's BaselineShift (`a_2(multiplier)`). */
typealias a_2 = androidx.compose.ui.text.style.BaselineShift
