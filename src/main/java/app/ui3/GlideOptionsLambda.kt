/*
 * Extends a Glide RequestBuilder in a fixed order: q with a factor chosen by id, then b, then g
 * and l with placeholderRes, then dontAnimate.
 */
package app.ui3

import com.bumptech.glide.RequestBuilder

/**
 * Lambda for Glide options: picks a size multiplier by [id], applies [placeholderRes]
 * to both resource options and disables animation.
 */

class GlideOptionsLambda(
    private val placeholderRes: Int,
    private val id: Int
) : Function1<RequestBuilder<*>, RequestBuilder<*>> {
    override fun invoke(options: RequestBuilder<*>): RequestBuilder<*> {

        // Id 0 gives 1f, id 3 gives 0.9f, and any other id gives 0.8f.
        val scaledModifier = when (id) {
            0 -> 1f
            3 -> 0.9f
            else -> 0.8f
        }

        val scaledOptions =options.q(scaledModifier).b()
        val chain1 = scaledOptions.g(placeholderRes)
        val chain2 = chain1.l(placeholderRes)
        return chain2.dontAnimate()
    }
}
