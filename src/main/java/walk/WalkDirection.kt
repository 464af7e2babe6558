package walk

/** kotlin.io.FileWalkDirection under the name the code imports. */
typealias WalkDirection = kotlin.io.FileWalkDirection
