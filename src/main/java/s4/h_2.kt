package s4

import java.io.File

/** kotlin.io.FilesKt under R8's name (the members the code calls). */
object h_2 {
    /** File.nameWithoutExtension. */
    @JvmStatic
    fun k(file: File): String = file.nameWithoutExtension
}
