/*
 * Keeps a list row's root view and text view as final fields, set once by the constructor and
 * never changed.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a one-view row whose root is the text itself (fragment_language_list_dialog_item).
 */
public final class TextItemBinding {

    public final View root;
    public final TextView text;

    public TextItemBinding(View root, TextView text) {
        super();

        this.root = root;
        this.text = text;
    }
}
