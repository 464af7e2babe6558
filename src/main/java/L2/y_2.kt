/*
 * Gives WorkManager's shared logger plus short calls for its four log levels.
 */
package L2

import androidx.work.Logger

/** androidx.work.Logger's static accessor under R8's name: `e()` is Logger.get(). */
object y_2 {
    /**
     * Each call fetches the logger afresh, so the extensions log through whatever Logger.get()
     * returns at that moment.
     */
    @JvmStatic
    fun e(): Logger = Logger.get()
}

/** Logger.debug(tag, message) under R8's name. */
fun Logger.a(tag: String, message: String) = debug(tag, message)

/** Logger.error(tag, message, throwable) under R8's name. */
fun Logger.d(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)

/** Logger.info(tag, message) under R8's name. */
fun Logger.f(tag: String, message: String) = info(tag, message)

/** Logger.warning(tag, message) under R8's name. */
fun Logger.h(tag: String, message: String) = warning(tag, message)
