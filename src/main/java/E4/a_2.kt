package E4

import java.nio.charset.Charset

/** kotlin.text.Charsets under R8's name. */
object a_2 {
    /** Charsets.UTF_8. */
    @JvmField
    val a: Charset = Charsets.UTF_8
}
