/*
 * A value type for a cached vector: two entries are equal only when both the painter and the flag
 * value match.
 */
package ui.vectorcache

import graphics.Painter

/**
 * Pairs an image vector with its configuration flags.
 */
class ImageVectorEntry(val imageVector: Painter, val configFlags: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false

        if (imageVector != other.imageVector) return false
        return configFlags == other.configFlags
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // The hash mixes in the flags with a multiplier of 31, so a painter hash of 7 and flags of
        // 3 give 220.
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
