/*
 * A cache key whose equality and hash depend on both the theme and the resource id.
 */
package ui.vectorcache

import android.content.res.Resources

/**
 * Lookup key made of a theme and a resource id.
 */
class ThemeCacheKey(val theme: Resources.Theme, val id: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeCacheKey) return false

        if (theme != other.theme) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        // The same resource id under two different themes gives two distinct keys.
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }
}
