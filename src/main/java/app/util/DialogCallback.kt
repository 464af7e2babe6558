package app.util

/** The confirm action a dialog runs (the consent dialog's "I Disagree": navigation.ClickAction kind 3). */
typealias DialogCallback = () -> Any
