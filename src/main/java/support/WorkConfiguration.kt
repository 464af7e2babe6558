package support

/** androidx.work.Configuration under the name the code imports. */
typealias WorkConfiguration = androidx.work.Configuration
