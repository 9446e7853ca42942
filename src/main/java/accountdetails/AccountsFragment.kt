package accountdetails

import android.view.View

/** The dashboard, as the account tabs' dialogs name it. */
typealias AccountsFragment = DashboardFragment

/** True while the dashboard's progress shows; setting it shows or hides the progress. */
var DashboardFragment.isLoading: Boolean
    get() = binding?.recyclerViewProgressLayout?.visibility == View.VISIBLE
    set(value) = setLoading(value)
