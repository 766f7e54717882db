package ui.dialog;

import android.view.View;

public interface DialogItemClickListener {
    /**
     * @param item     The item clicked on the list view
     * @param view     The view clicked
     * @param position The position of the item in the adapter list
     */
    void onItemClick(Object item, View view, int position);
}
