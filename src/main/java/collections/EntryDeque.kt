package collections

/** kotlin.collections.ArrayDeque (of saved back-stack entry states) under the name the code imports. */
typealias EntryDeque = kotlin.collections.ArrayDeque<*>
