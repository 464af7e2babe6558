/*
 * Replays a com.bumptech.glide.d_2.c call with ten captured values, casting p1 to the composer and
 * ignoring p2.
 */
package app.ui3

class TitleLambda(
    private val title: String,
    private val titleColor: Long,
    private val titleStyle: V0.t_2,
    private val description: String,
    private val subtitle: String,
    private val subtitleColor: Long,
    private val subtitleStyle: V0.t_2,
    private val maxLines: Int,
    private val shape: M.e_2,
    private val elevation: Float,
    changed: Int,
    private val flags: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.k_2
        p2 as Int
        val title = title
        val description = description
        // The constructor's changed argument is not stored, so s always receives 1, while flags is
        // forwarded raw as the last argument.
        val changed = W.b_2.s(1)
        com.bumptech.glide.d_2.c(title, titleColor, titleStyle, description, subtitle, subtitleColor, subtitleStyle, maxLines, shape, elevation, composer, changed, flags)
        return Unit
    }
}
