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
    override fun invoke(p1: LazyGridScope) {
        val theme = currentTheme
        val ctx = context
        val names = languageNames
        p1.items(
            count = items.size,
            key = { items[it] },
            contentType = { null },
            itemContent = { ThemeGridItem(items, themeSet, theme, isDarkTheme, activity, ctx, names, it) },
        )
    }
}
