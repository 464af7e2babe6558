package g0

/** Compose runtime-saveable's SaverKt: a = the AutoSaver, which saves a value as it is. */
object m_2 {
    @JvmField
    val a: androidx.compose.runtime.saveable.Saver<Any?, Any> = androidx.compose.runtime.saveable.autoSaver()
}
