package options

/** Glide's load Options under the name the code imports. */
typealias Options = com.bumptech.glide.load.Options
