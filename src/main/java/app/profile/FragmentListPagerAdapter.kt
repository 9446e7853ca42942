package app.profile

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.f1_2
import androidx.fragment.app.u0_2
import androidx.lifecycle.Lifecycle

/**
 * Pages come from mList and titles from mTitles by the same position, so mTitles must cover every
 * position whose title is asked for.
 */
class FragmentListPagerAdapter(
    val fm: u0_2,
    val mList: MutableList<Fragment>,
    val mTitles: MutableList<CharSequence?>
) : w1.a_2() {
    // 1: only the primary page is resumed, the other pages are capped at STARTED
    val behavior = 1
    
    /**
     * One pending transaction is shared by every call until b() commits it and sets it back to
     * null.
     */
    var transaction: androidx.fragment.app.a_2? = null
    
    var currentFragment: Fragment? = null
    
    var finishing = false

    override fun a(position: Int, item: Any) {
        val fragment = item as Fragment
        if (transaction == null) {
            transaction = androidx.fragment.app.a_2(fm)
        }
        // A removed fragment that was the current one is forgotten, so i() never works on it
        // again.
        transaction!!.i(fragment)
        if (fragment === currentFragment) {
            currentFragment = null
        }
    }

    override fun b() {
        val transaction = this.transaction
        if (transaction != null) {
            if (!finishing) {
                try {
                    // finishing stops a nested b() from committing the same transaction a second
                    // time; it still clears the field.
                    finishing = true
                    // Commits right away; a transaction that is added to the back stack can't be committed this way
                    if (transaction.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    transaction.h = false
                    transaction.q.x(transaction, true)
                } finally {
                    finishing = false
                }
            }
            this.transaction = null
        }
    }

    override fun e(container: ViewGroup, position: Int): Fragment {
        if (transaction == null) {
            transaction = androidx.fragment.app.a_2(fm)
        }

        // Do we already have this fragment?
        val itemId = position.toLong()
        // The same container id and position always give the same name, e.g. container 7 and
        // position 2 give "android:switcher:7:2"; a fragment found under it is reused instead of
        // mList[position].
        val name = "android:switcher:" + container.id + ":" + itemId
        var fragment: Fragment? = fm.B(name)
        if (fragment != null) {
            transaction!!.b(f1_2(fragment, 7))
        } else {
            fragment = mList[position]
            transaction!!.d(container.id, fragment, name, 1)
        }
        if (fragment !== currentFragment) {
            fragment.setMenuVisibility(false)
            if (behavior == 1) {
                transaction!!.n(fragment, Lifecycle.State.STARTED)
            } else {
                fragment.setUserVisibleHint(false)
            }
        }

        return fragment
    }

    override fun i(item: Any) {
        val fragment = item as Fragment
        // Picking the fragment that is already current changes nothing; otherwise the old one
        // loses its menu and the new one gets it.
        if (fragment !== currentFragment) {
            if (currentFragment != null) {
                currentFragment!!.setMenuVisibility(false)
                if (behavior == 1) {
                    if (transaction == null) {
                        transaction = androidx.fragment.app.a_2(fm)
                    }
                    transaction!!.n(currentFragment!!, Lifecycle.State.STARTED)
                } else {
                    currentFragment!!.setUserVisibleHint(false)
                }
            }
            fragment.setMenuVisibility(true)
            if (behavior == 1) {
                if (transaction == null) {
                    transaction = androidx.fragment.app.a_2(fm)
                }
                transaction!!.n(fragment, Lifecycle.State.RESUMED)
            } else {
                fragment.setUserVisibleHint(true)
            }
            currentFragment = fragment
        }
    }

    override fun k(container: ViewGroup) {
        // Page names contain container.id, so a container without an id can't be used.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun c(): Int {
        return mList.size
    }

    override fun d(position: Int): CharSequence? {
        return mTitles[position]
    }

    override fun f(view: View, `object`: Any): Boolean {
        // A page is matched to its view by identity with the fragment's own view.
        return (`object` as Fragment).view === view
    }

    /**
     * Nothing is saved here, and g ignores what it is given, so no page state is restored.
     */
    override fun h(): Parcelable? {
        return null
    }

    override fun g(bundle: Parcelable?, classLoader: ClassLoader?) {}
}
