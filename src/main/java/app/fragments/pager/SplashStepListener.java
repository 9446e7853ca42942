package app.fragments.pager;

/**
 * Reports the end of one splash step, either success or failure.
 */
public interface SplashStepListener {
    void onStepComplete();

    void onStepFailed();
}
