/*
 * Holds the views of the profile holder's scrolling content, passed in already found. Nothing here
 * looks up or checks a view, so every field holds exactly what the caller passed, null included.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the content part of fragment_profile_holder (the NestedScrollView with id content):
 * the tabs, their pager and the language and save buttons.
 */
public final class ContentProfileHolderBinding {

    public final NestedScrollView root;
    public final MaterialButton changeLanguageBtn;
    public final LinearLayout linearLayout;
    public final TabLayout profileTabLayout;
    public final ViewPager profileViewPager;
    public final MaterialButton saveProfileBtn;

    /**
     * changeLanguageBtn and saveProfileBtn are both MaterialButton, so swapping their arguments
     * compiles but binds each button to the other's field.
     */
    public ContentProfileHolderBinding(NestedScrollView root, MaterialButton changeLanguageBtn, LinearLayout linearLayout, TabLayout profileTabLayout, ViewPager profileViewPager, MaterialButton saveProfileBtn) {
        super();

        this.root = root;
        this.changeLanguageBtn = changeLanguageBtn;
        this.linearLayout = linearLayout;
        this.profileTabLayout = profileTabLayout;
        this.profileViewPager = profileViewPager;
        this.saveProfileBtn = saveProfileBtn;
    }
}
