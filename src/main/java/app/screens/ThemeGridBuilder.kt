package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.theme.AppTheme

class ThemeGridBuilder(
    private val items: List<Any?>,
    private val themeSet: Any?,
    private val currentTheme: AppTheme,
    private val isDarkTheme: Boolean,
    private val activity: Activity,
    private val context: Context,
    private val languageNames: Array<String>,
) : (LazyGridScope) -> Unit {
    /**
     * The grid as the publisher's-apps sheet builds it, with the scheme read as Compose Colors
     * (it is the AppTheme instance the theme provides) and the activity the sheet found, which the
     * tiles need to open an app.
     */
    constructor(
        items: List<Any?>,
        themeSet: Any?,
        currentTheme: app.theme.AppThemeColors,
        isDarkTheme: Boolean,
        activity: Activity?,
        context: Context,
        languageNames: Array<String>,
    ) : this(items, themeSet, currentTheme as AppTheme, isDarkTheme, requireNotNull(activity), context, languageNames)

    override fun invoke(p1: LazyGridScope) {
        val theme = currentTheme
        val ctx = context
        val names = languageNames
        p1.items(
            count = items.size,
            key = { items[it] ?: it },
            contentType = { null },
            itemContent = { ThemeGridItem(items, themeSet, theme, isDarkTheme, activity, ctx, names, it) },
        )
    }
}
