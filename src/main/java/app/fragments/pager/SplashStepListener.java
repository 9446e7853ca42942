package app.fragments.pager;

/**
 * A splash page: sets up the host's controls when it is shown and acts on the page action button.
 */
public interface SplashStepListener {
    void onStepShown();

    void onPageAction();
}
