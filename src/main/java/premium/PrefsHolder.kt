package premium

import androidx.lifecycle.ViewModel

/** The premium screen's settings holder (a view model of the screen; it holds nothing more here). */
class PrefsHolder : ViewModel()
