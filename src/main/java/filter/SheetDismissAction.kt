package filter

/** The filter sheet's dismiss request ([kind] 0): applies the sheet as it stands ([apply]). */
class SheetDismissAction(private val apply: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "unknown sheet dismiss $kind" }
        apply()
    }
}
