package app.settings.ui

/**
 * Glide's preload request transform (item, RequestBuilder) -> RequestBuilder under the name the
 * result grids pass it by (BinaryLambda kind 14 is one).
 */
typealias OuterLayoutNode = Function2<*, *, *>
