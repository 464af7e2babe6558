package app.format

import android.content.Context
import android.text.format.Formatter

/** Formats byte counts for the recycle bin's summaries. */
object SizeFormatter {
    /** [bytes] as a short, locale-formatted size such as "1.2 MB". */
    @JvmStatic
    fun formatSize(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)
}
