package app.data

/** The app's navigation controller (androidx.navigation.NavHostController) under the name the scan screen's effect takes it by. */
typealias DataSource = androidx.navigation.NavHostController
