/*
 * Builds the profile screen that hosts three tabbed pages. onCreateView inflates the layout, looks
 * up each required view and wraps them in a FragmentProfileHolderBinding with a nested
 * ContentProfileHolderBinding. onViewCreated then loads the header image, attaches a three-page
 * ViewPager to the tab layout, gives three buttons ProfileClickListener instances with codes 0, 1
 * and 2, and enqueues a client request built from stored preference values, passing the result to
 * ProfileResponseCallback. binding is set in onCreateView and cleared in onDestroyView, and
 * onViewCreated uses it with !!, so it must run between them. pages outlives the view, while
 * preferencesHelper does not.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ContentProfileHolderBinding
import app.binding.FragmentProfileHolderBinding
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.coroutines.AppUtils
import api.ClientApi
import app.progress.ProgressHelper
import com.bumptech.glide.Glide
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.GetClientRequestModel
import za.co.zaldetec.finbond.utilities.PreferencesHelper

class ProfileHolderFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only from the end of onCreateView until onDestroyView; every binding!! in
     * onViewCreated throws NullPointerException outside that window.
     */
    var binding : FragmentProfileHolderBinding? = null

    /**
     * Created in onAttach and set to null in both onDestroyView and onDetach, so a view built
     * after an earlier onDestroyView finds it null until onViewCreated recreates it.
     */
    var preferencesHelper: PreferencesHelper? = null

    /** The pages, kept with the fragment: its child fragment manager keeps them when the view is made again. */
    var pages: List<Fragment>? = null

    override
    fun onAttach(context: Context) {
        super.onAttach(context)

        preferencesHelper = PreferencesHelper(context)
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments.let {

        }
    }


    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_profile_holder, container, false)

        // Each lookup follows the same rule: a null result from AppUtils.findChildViewById throws
        // NullPointerException carrying the resource name of the missing ID, and a view of another
        // type fails the as cast with ClassCastException, so a layout change surfaces here rather
        // than later.
        val changeMobilePinBtn = AppUtils.findChildViewById(R.id.changeMobilePinBtn, view) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.changeMobilePinBtn))

        val collapsingToolbarLayout = AppUtils.findChildViewById(R.id.collapsingToolbarLayout, view) as CollapsingToolbarLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.collapsingToolbarLayout))

        // Kept as a plain View because it is both the search root for the next five lookups and,
        // once cast to NestedScrollView, the root of the content binding; those five views must
        // therefore sit inside it.
        val nestedScrollView = AppUtils.findChildViewById(R.id.content, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content))

        val changeLanguageBtn = AppUtils.findChildViewById(R.id.changeLanguageBtn, nestedScrollView) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + nestedScrollView.resources.getResourceName(R.id.changeLanguageBtn))

        val linearLayout = AppUtils.findChildViewById(R.id.linearLayout, nestedScrollView) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + nestedScrollView.resources.getResourceName(R.id.linearLayout))

        val profileTabLayout = AppUtils.findChildViewById(R.id.profileTabLayout, nestedScrollView) as TabLayout?
                ?: throw NullPointerException("Missing required view with ID: " + nestedScrollView.resources.getResourceName(R.id.profileTabLayout))

        val profileViewPager = AppUtils.findChildViewById(R.id.profileViewPager, nestedScrollView) as ViewPager?
                ?: throw NullPointerException("Missing required view with ID: " + nestedScrollView.resources.getResourceName(R.id.profileViewPager))

        val saveProfileBtn = AppUtils.findChildViewById(R.id.saveProfileBtn, nestedScrollView) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + nestedScrollView.resources.getResourceName(R.id.saveProfileBtn))

        val content = ContentProfileHolderBinding(nestedScrollView as NestedScrollView, changeLanguageBtn, linearLayout, profileTabLayout, profileViewPager, saveProfileBtn)


        val finBondHeadImageView = AppUtils.findChildViewById(R.id.finBondHeadImageView, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.finBondHeadImageView))

        val textView = AppUtils.findChildViewById(R.id.textView, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))

        val textView2 = AppUtils.findChildViewById(R.id.textView2, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView2))

        // The inflated root must be a CoordinatorLayout or this cast throws; it becomes
        // binding.root, which is what onCreateView returns.
        val profileHolderBinding = FragmentProfileHolderBinding(view as CoordinatorLayout, changeMobilePinBtn, collapsingToolbarLayout, content, finBondHeadImageView, textView, textView2)

        binding = profileHolderBinding

        return binding?.root
    }

    override
    fun onDestroyView() {
        super.onDestroyView()

        // Cleared together with the view even though the fragment stays attached, so the next
        // onViewCreated rebuilds it from the view's context.
        preferencesHelper = null

        binding = null
    }

    override
    fun onDetach() {
        super.onDetach()

        preferencesHelper = null
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //IMAGE LOADING
        val imageRequest = Glide.with(view.context)
                .load(R.drawable.finbond_head_shape_profile_1)

        //CONFIGURE
        imageRequest.into(binding!!.finBondHeadImageView)

        //CONFIGURE THE VIEW PAGER
        val viewPager = binding!!.content.profileViewPager

        // Page fragments are built once per fragment instance: on the first view creation pages is
        // null, so three new fragments are made and stored; on a later view creation the same
        // three instances are reused and handed to the new adapter.
        val fragments = pages ?: listOf<Fragment>(ProfilePersonalFragment(), ProfileLocationFragment().apply {
            arguments = Bundle()
        },
                ContactDetailsFragment().apply {
                    arguments = Bundle()
                }
        )
        pages = fragments

        // Titles are matched to pages by position, so index 0 labels the personal page, 1 the
        // location page and 2 the contact page; reordering one list without the other mislabels
        // the tabs.
        val titles = listOf<CharSequence>(view.context.resources.getString(R.string.profile_personal_fragment),
                view.context.resources.getString(R.string.profile_location_fragment),
                view.context.resources.getString(R.string.profile_contact_fragment))

        //ADAPTER
        val pagerAdapter = FragmentListPagerAdapter(childFragmentManager, fragments, titles)
        viewPager.adapter = pagerAdapter
        // With three pages a limit of 2 keeps every page within reach of any other: from page 0,
        // pages 1 and 2 are both retained, so no page view is destroyed while swiping between
        // tabs.
        viewPager.offscreenPageLimit = 2

        //CONFIGURE TAB-LAYOUT
        binding!!.content.profileTabLayout
                .setupWithViewPager(binding!!.content.profileViewPager)


        //VIEWS

        binding!!.changeMobilePinBtn.setOnClickListener(ProfileClickListener(this@ProfileHolderFragment, 0))

        // Each button gets its own listener holding this fragment and a distinct code: 0 for the
        // mobile PIN button, 1 for the save button and 2 for the change language button.
        binding!!.content.saveProfileBtn.setOnClickListener(ProfileClickListener(this@ProfileHolderFragment, 1))

        binding!!.content.changeLanguageBtn.setOnClickListener(ProfileClickListener(this@ProfileHolderFragment, 2))


        //GET CLIENT INFORMATION

        //REQUEST VALUES
        // A view made again while the fragment stays attached gets no onAttach.
        preferencesHelper = preferencesHelper ?: PreferencesHelper(view.context)
        val sessionID = preferencesHelper?.sessionID
        val deviceIdentifier = preferencesHelper?.deviceIdentifier
        val clientNumber = preferencesHelper?.userClientNumber
        val idNumber = preferencesHelper?.userIDNumber
        val cellNumber = preferencesHelper?.userCellNumber


        val clientRequestModel = GetClientRequestModel(sessionID, deviceIdentifier, clientNumber, idNumber, cellNumber)

        // Shown before the call is enqueued; this file does not hide it again.
        ProgressHelper.showProgress(this@ProfileHolderFragment)

        val clientApi = AppUtils.retrofitProvider.getRetrofit().create(ClientApi::class.java)

        val getClientCall = clientApi.getClient(clientRequestModel)

        // enqueue returns at once and runs the call in the background; ProfileResponseCallback
        // receives this fragment and is invoked when the call completes or fails.
        getClientCall.enqueue(ProfileResponseCallback(this@ProfileHolderFragment))

    }


}
