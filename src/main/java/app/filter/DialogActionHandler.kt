package app.filter

/** What a home scan tile does when tapped: runs with whether storage access is granted (ScanClickAction). */
typealias DialogActionHandler = (Boolean) -> Unit
