package flow

/** kotlinx.coroutines.flow.FlowCollector under the name the code imports. */
typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>
