package resource

/** Glide's engine Resource under the name the code imports. */
typealias Resource<Z> = com.bumptech.glide.load.engine.Resource<Z>
