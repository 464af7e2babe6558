package consent

/** The consent manager (app.consent.GoogleConsentManagerHolder) under the name the settings retry imports. */
typealias GoogleConsentManagerHolder = app.consent.GoogleConsentManagerHolder
