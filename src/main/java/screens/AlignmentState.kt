package screens

/** The settings' activity actions (actions.ActivityActions) under the name AppScreens.PolicyContent's restart lambda holds them by. */
typealias AlignmentState = actions.ActivityActions
