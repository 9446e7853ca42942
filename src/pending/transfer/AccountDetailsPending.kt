// NOT APP CODE: placeholders so that the transfer branch compiles accountdetails/DialogDismissListener.kt
// (TransferResultDialog's OK button) before the dashboard area brings these classes into the build.
// Listed only in pom.xml's transfer markers; drop this folder when the dashboard area lands.
package accountdetails

import androidx.fragment.app.Fragment

class AccountDetailsFragment : Fragment()

interface AccountDataOwner

class AccountsFragment : AccountDataOwner {
    fun fetchAccountList() {}
}
