package app.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * getList exposes only the first list; secondaryList is read through its field.
 */
public final class RecyclerListBinding {

    public final RecyclerView list;
    public final RecyclerView secondaryList;

    public RecyclerListBinding(RecyclerView list, RecyclerView secondaryList, @SuppressWarnings("UnusedParameters") int layout) {
        super();
        
        this.list = list;
        this.secondaryList = secondaryList;
    }

    public final RecyclerView getList() {
        return list;
    }

    public final RecyclerView getRoot() {
        return list;
    }
}
