package adhelpers

/** The loading dialog under the package that V3's screens import it from: dialogs.LoadingDialog (one class). */
typealias LoadingDialog = dialogs.LoadingDialog
