package com.briletia.duplicate.similar.files.photo.finder.cleaner

import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every resource id the code names by number (2131886259, ...) resolves to a resource of the type
 * that the number's type byte stands for in R (0x7f12xxxx a string, 0x7f06xxxx a colour, ...), so
 * that the theme's colours, the fonts and the texts are the ones the code asks for.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    /** Compose group and composable-lambda keys and a random bound: numbers that are no resources. */
    private val notAnId = Regex("""(\.(W|Y)|start\w*Group|d_2\.d|\bc_2|ComposableLambda\w*|\.create|composableLambda\w*|nextInt)\(\s*$|(i_2\.m|InGroup)\(\s*\w+,\s*$""")

    /**
     * CoordinatorLayout's default style attr (0x7f040156 in the build the code was compiled from),
     * passed only to saveAttributeDataForStyleable: aapt puts attrs in the first type (0x7f01), so
     * this one attr cannot keep its number.
     */
    private val coordinatorLayoutStyle = 2130968918L

    @Test
    fun numericIdsResolveToTheirType() {
        val excluded = File("build/excluded.txt").readLines().filter { it.isNotBlank() && !it.startsWith("#") }.toSet()
        val typeNames = R::class.java.classes.mapNotNull { type ->
            type.fields.firstOrNull { it.type == Int::class.javaPrimitiveType }?.let { (it.getInt(null) ushr 16 and 0xff) to type.simpleName }
        }.toMap()
        val resources = RuntimeEnvironment.getApplication().resources
        val wrong = ArrayList<String>()
        var checked = 0
        val root = File("src/main/java")
        root.walk().filter { it.isFile && it.extension in setOf("kt", "java") }
            .filter { it.relativeTo(root).path !in excluded }
            .forEach { file ->
                val code = file.readText().replace(Regex("""/\*.*?\*/|//[^\n]*""", RegexOption.DOT_MATCHES_ALL), "")
                for (m in Regex("""(?<![\w.-])21\d{8}(?![\w.])""").findAll(code)) {
                    val id = m.value.toLong()
                    if (id !in 0x7f000000L..Int.MAX_VALUE || id == coordinatorLayoutStyle || notAnId.containsMatchIn(code.substring(maxOf(0, m.range.first - 60), m.range.first))) continue
                    checked++
                    val expected = typeNames[(id.toInt() ushr 16) and 0xff]
                    val actual = try { resources.getResourceTypeName(id.toInt()) } catch (e: Resources.NotFoundException) { "missing" }
                    if (actual != expected) wrong += "${file.relativeTo(root)}: $id is $actual, its number says $expected"
                }
            }
        assertTrue("ids found: $checked", checked > 500)
        assertEquals(emptyList<String>(), wrong)
    }
}
