/*
 * A splash step showing a background image, heading, body text and two contact buttons. Both
 * buttons are wired to ContactClickListener, with mode 0 for the website and 1 for the call
 * centre. The view is bound by hand into a StepsNeededBinding that exists only between
 * onCreateView and onDestroyView, and the non-null assertions in onViewCreated rely on that
 * window. Each resume reapplies the host's step controls, and the page action exits the process.
 */
package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.StepsNeededBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.coroutines.AppUtils
import app.fragments.pager.SplashListener
import app.fragments.pager.SplashStepListener
import com.google.android.material.button.MaterialButton
import kotlin.system.exitProcess
import com.bumptech.glide.Glide
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity

/**
 * A simple [Fragment] subclass.
 */
class StepsNeededFragment : Fragment(), SplashStepListener {
    
    /**
     * Set in onAttach, cleared in onDestroyView and onDetach, and refilled in onViewCreated. While
     * it is null, onStepShown does nothing.
     */
    var listener: SplashListener? = null
    var binding: StepsNeededBinding? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A host that does not implement SplashListener fails here with a RuntimeException.
        if (context is SplashListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SplashActivityListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_steps_needed, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.backGroundImageView
        // Uses the same early-exit lookup as LoginFragment: a missing view leaves its id in id and
        // falls through to the throw.
        run {
            val backGroundImageView = AppUtils.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.body_text
            val bodyText = AppUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.callcentreButton
            val callcentreButton = AppUtils.findChildViewById(id, view) as MaterialButton? ?: return@run
            id = R.id.guideline
            val guideline = AppUtils.findChildViewById(id, view) as Guideline? ?: return@run
            id = R.id.heading_text
            val headingText = AppUtils.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.websiteButton
            val websiteButton = AppUtils.findChildViewById(id, view) as MaterialButton? ?: return@run
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = StepsNeededBinding(
                root, backGroundImageView, bodyText, callcentreButton, guideline, headingText,
                websiteButton
            )
            return root
        }
        // For example, a layout without websiteButton exits the block with id equal to
        // R.id.websiteButton, and the exception names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the browser or dialer opened by the
        // contact buttons, so the host's step views are set again each time.
        onStepShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again while the fragment stays attached gets no onAttach.
        listener = listener ?: activity as? SplashListener

        Glide.with(view.context).load(R.drawable.splash_img_2).into(binding!!.backGroundImageView)

        // ContactClickListener holds this fragment so it can start the chooser or dialer activity
        // through it.
        binding!!.websiteButton.setOnClickListener(ContactClickListener(this, 0))
        binding!!.callcentreButton.setOnClickListener(ContactClickListener(this, 1))
    }

    override fun onStepShown() {
        (listener as SplashActivity?)?.resetStepViews()
        (listener as SplashActivity?)?.setLoginVisible(true)
        (listener as SplashActivity?)?.setRegisterVisible(true)
        (listener as SplashActivity?)?.setFooterVisible(true)
    }

    /**
     * The page action on this step ends the whole process with exit code 0 instead of navigating
     * back; this fragment runs no cleanup first.
     */
    override fun onPageAction() {
        exitProcess(0)
    }
}
