package dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity

fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

@RunWith(RobolectricTestRunner::class)
class DashboardTest : BankTestBase() {

    private fun home(): BottomNavigationActivity {
        loggedIn()
        return Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
    }

    private fun rows(list: RecyclerView, vararg ids: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            ids.joinToString(" | ") { row.v<TextView>(it).text.toString() }
        }

    @Test
    fun accountsAreListedWithTheirBalances() {
        val activity = home()
        val list = activity.v<RecyclerView>(R.id.accountRecyclerView)
        waitFor("accounts") { list.adapter?.itemCount == 3 }
        assertEquals(listOf("20011223301 | Everyday Account | 12,350.00", "20011223302 | Savings | 30,250.75",
            "20011223303 | 32 Day Notice | 50,000.00"),
            rows(list, R.id.accountNumberTextView, R.id.accountNameTextView, R.id.availableBalanceTextView))
    }
}
