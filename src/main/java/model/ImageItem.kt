package model

/** A scanned image: AllFileDetailsData under the name the similar-photo scan uses. */
typealias ImageItem = app.item.AllFileDetailsData
