package coroutines

/** kotlinx.coroutines.CoroutineScope under the name the code imports. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
