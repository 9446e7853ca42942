package accountdetails

import android.view.View

/** True while the dashboard's progress shows; setting it shows or hides the progress. */
var DashboardFragment.isLoading: Boolean
    get() = binding?.recyclerViewProgressLayout?.visibility == View.VISIBLE
    set(value) = setLoading(value)
