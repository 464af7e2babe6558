package app.util

/** The consent manager (app.consent.GoogleConsentManagerHolder) under the name the native-ad load imports. */
typealias GoogleConsentManagerHolder = app.consent.GoogleConsentManagerHolder
