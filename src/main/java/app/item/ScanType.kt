/*
 * Tells the scan service which of its nine scan jobs to run.
 */
package app.item

/** The scan a ScanServiceConnection starts on the scan service; each constant picks one scan job. */
enum class ScanType {
    FilterPhotos,
    SimilarPhotos,
    Photos,
    Videos,
    WPStatuses,
    WADocs,
    Others,
    CopiedVideos,
    LargeMediaFiles
}
