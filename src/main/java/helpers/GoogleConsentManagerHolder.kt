package helpers

/** The consent manager (app.consent.GoogleConsentManagerHolder) under the name the activities import. */
typealias GoogleConsentManagerHolder = app.consent.GoogleConsentManagerHolder
