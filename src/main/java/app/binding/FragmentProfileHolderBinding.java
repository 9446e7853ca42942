/*
 * Holds the profile screen's views: the coordinator root, the collapsing toolbar, the header
 * image, two text views, the change-PIN button and the scrolling content as a
 * ContentProfileHolderBinding. Nothing is checked, so a null view passed in stays null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_profile_holder: the header, the PIN button and the scrolling content. Built
 * by ProfileHolderFragment from the views it looks up.
 */
public final class FragmentProfileHolderBinding {

    public final CoordinatorLayout root;
    public final MaterialButton changeMobilePinBtn;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * A nested binding, so its views are reached as content.profileViewPager and the like.
     */
    public final ContentProfileHolderBinding content;
    public final ImageView finBondHeadImageView;
    public final TextView textView;
    public final TextView textView2;

    /**
     * textView and textView2 share a type, so their order in the call decides which field holds
     * which view.
     */
    public FragmentProfileHolderBinding(CoordinatorLayout root, MaterialButton changeMobilePinBtn, CollapsingToolbarLayout collapsingToolbarLayout, ContentProfileHolderBinding content, ImageView finBondHeadImageView, TextView textView, TextView textView2) {
        super();

        this.root = root;
        this.changeMobilePinBtn = changeMobilePinBtn;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.content = content;
        this.finBondHeadImageView = finBondHeadImageView;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
