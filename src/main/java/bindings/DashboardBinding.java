/*
 * Holds the views of the dashboard layout as final fields, each set once in the constructor. The
 * tabbed content keeps its own nested binding object, and getRoot returns the coordinator at the
 * top.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import views.ContentDashboardBinding;

/**
 * Layout fragment_dashboard: the account list in the collapsing toolbar, its progress, and the tabbed content.
 */
public final class DashboardBinding {

    public final CoordinatorLayout root;
    public final RecyclerView accountRecyclerView;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * The views of the tabbed content are reached through this nested binding, not through fields
     * of this class.
     */
    public final ContentDashboardBinding content;
    public final ConstraintLayout recyclerViewProgressLayout;

    /**
     * The last int parameter is never read.
     */
    public DashboardBinding(CoordinatorLayout root, RecyclerView accountRecyclerView,
            CollapsingToolbarLayout collapsingToolbarLayout, ContentDashboardBinding content,
            ConstraintLayout recyclerViewProgressLayout, @SuppressWarnings("UnusedParameters") int layout) {
        this.root = root;
        this.accountRecyclerView = accountRecyclerView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.content = content;
        this.recyclerViewProgressLayout = recyclerViewProgressLayout;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
