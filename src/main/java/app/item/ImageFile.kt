package app.item

/** A scanned image: AllFileDetailsData under the name the scan connection uses. */
typealias ImageFile = AllFileDetailsData
