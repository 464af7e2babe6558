package bytes

/** Glide's BytesResource under the name the code imports. */
typealias BytesResource = com.bumptech.glide.load.resource.bytes.BytesResource
