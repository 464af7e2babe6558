/*
 * Streams the file through an MD5 digest in 64 KiB reads until read returns -1, then writes the
 * 16-byte digest as 32 hex digits. A missing or unreadable file throws an IOException to the
 * caller.
 */
package app.scan

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/** MD5 of the file's bytes as lower-case hex (blocking; callers run it on the IO dispatcher). */
fun computeFileHash(context: Context, file: File): String {
    val digest = MessageDigest.getInstance("MD5")
    FileInputStream(file).use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}
