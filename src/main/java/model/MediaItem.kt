package model

/** A scanned file: AllFileDetailsData under the name the video scan uses. */
typealias MediaItem = app.item.AllFileDetailsData
