package bindings;

import android.view.View;

/**
 * Binding for a one-view row whose root is the text itself (fragment_language_list_dialog_item).
 */
public final class TextItemBinding {

    public final View root;
    public final View text;

    public TextItemBinding(@SuppressWarnings("UnusedParameters") int layout, View root, View text) {
        super();

        this.root = root;
        this.text = text;
    }
}
