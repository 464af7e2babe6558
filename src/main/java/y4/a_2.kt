package y4

/** A marker interface R8 merged into app.media.MediaUtils (it declares no member MediaUtils implements). */
interface a_2
