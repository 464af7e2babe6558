/*
 * Supplies a composition local's default value, and throws IllegalStateException for any case
 * other than 7, naming the case in the message.
 */
package app.common

import app.theme.AppTheme2

/**
 * Default value of a composition local, by case: 7 is the app colour scheme read where no
 * ThemeContent provides one (the light scheme).
 */
class ProvidedValueFactory(private val case: Int) : () -> Any {
    override fun invoke(): Any = when (case) {
        7 -> AppTheme2.lightCustomColors
        else -> throw IllegalStateException("No value provided for composition local (case $case)")
    }
}
