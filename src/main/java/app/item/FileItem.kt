package app.item

/** One file of a group: AllFileDetailsData under the name the file-details list uses. */
typealias FileItem = AllFileDetailsData
