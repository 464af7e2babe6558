package e1

/** Compose's FontScaleConverter (non-linear font scaling) under the name the code imports. */
typealias FontScaleConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
