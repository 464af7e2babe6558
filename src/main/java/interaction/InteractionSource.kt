package interaction

/** Compose foundation's MutableInteractionSource: the interaction source the code hands to clickable. */
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
