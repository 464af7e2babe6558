package m0

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import common.composeValue

/** R8-merged static helpers under the name the code uses. */
object i_2 {
    /** isSystemInDarkTheme(). */
    @JvmStatic
    fun g(composer: Composer): Boolean = composeValue(composer, 0) { isSystemInDarkTheme() }

    /** Room's getTotalChangedRows(connection): rows changed by the last statement. */
    @JvmStatic
    fun f(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
