/*
 * An enum with a single display mode.
 */
package model

/** How a result screen shows its files: THUMBNAILS is a grid of pictures. */
enum class ListDisplayType {
    /**
     * The only constant: values() has size 1, and its ordinal is 0.
     */
    THUMBNAILS,
}
