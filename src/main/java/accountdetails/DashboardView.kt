/*
 * Lets a runner hide the tab progress or switch the dashboard's loading state.
 */
package accountdetails

/** The dashboard's progress: the tabs' while an account loads, both while a change is sent. */
interface DashboardView {
    fun hideTabProgress()
    fun setLoading(loading: Boolean)
}
