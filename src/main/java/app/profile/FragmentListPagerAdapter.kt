package app.profile

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import androidx.lifecycle.Lifecycle

/**
 * Pages come from mList and titles from mTitles by the same position, so mTitles must cover every
 * position whose title is asked for.
 */
class FragmentListPagerAdapter(
    val fm: FragmentManager,
    val mList: List<Fragment>,
    val mTitles: List<CharSequence?>
) : PagerAdapter() {
    // 1: only the primary page is resumed, the other pages are capped at STARTED
    val behavior = 1
    
    /**
     * One pending transaction is shared by every call until finishUpdate commits it and sets it back
     * to null.
     */
    var transaction: FragmentTransaction? = null
    
    var currentFragment: Fragment? = null
    
    var finishing = false

    /** The pages, by position (ProfileClickListener reads the contact page, 2). */
    val fragments get() = mList

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as Fragment
        if (transaction == null) {
            transaction = fm.beginTransaction()
        }
        // A removed fragment that was the current one is forgotten, so setPrimaryItem never works on
        // it again.
        transaction!!.detach(fragment)
        if (fragment === currentFragment) {
            currentFragment = null
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        val transaction = this.transaction
        if (transaction != null) {
            if (!finishing) {
                try {
                    // finishing stops a nested finishUpdate from committing the same transaction a
                    // second time; it still clears the field.
                    finishing = true
                    // Commits right away; a transaction that is added to the back stack can't be committed this way
                    transaction.commitNowAllowingStateLoss()
                } finally {
                    finishing = false
                }
            }
            this.transaction = null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        if (transaction == null) {
            transaction = fm.beginTransaction()
        }

        // Do we already have this fragment?
        val itemId = position.toLong()
        // The same container id and position always give the same name, e.g. container 7 and
        // position 2 give "android:switcher:7:2"; a fragment found under it is reused instead of
        // mList[position].
        val name = "android:switcher:" + container.id + ":" + itemId
        var fragment: Fragment? = fm.findFragmentByTag(name)
        if (fragment != null) {
            transaction!!.attach(fragment)
        } else {
            fragment = mList[position]
            transaction!!.add(container.id, fragment, name)
        }
        if (fragment !== currentFragment) {
            fragment.setMenuVisibility(false)
            if (behavior == 1) {
                transaction!!.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            } else {
                fragment.setUserVisibleHint(false)
            }
        }

        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as Fragment
        // Picking the fragment that is already current changes nothing; otherwise the old one
        // loses its menu and the new one gets it.
        if (fragment !== currentFragment) {
            if (currentFragment != null) {
                currentFragment!!.setMenuVisibility(false)
                if (behavior == 1) {
                    if (transaction == null) {
                        transaction = fm.beginTransaction()
                    }
                    transaction!!.setMaxLifecycle(currentFragment!!, Lifecycle.State.STARTED)
                } else {
                    currentFragment!!.setUserVisibleHint(false)
                }
            }
            fragment.setMenuVisibility(true)
            if (behavior == 1) {
                if (transaction == null) {
                    transaction = fm.beginTransaction()
                }
                transaction!!.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragment.setUserVisibleHint(true)
            }
            currentFragment = fragment
        }
    }

    override fun startUpdate(container: ViewGroup) {
        // Page names contain container.id, so a container without an id can't be used.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page is matched to its view by identity with the fragment's own view.
        return (`object` as Fragment).view === view
    }

    /**
     * Nothing is saved here, and restoreState ignores what it is given, so no page state is restored.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(bundle: Parcelable?, classLoader: ClassLoader?) {}
}
