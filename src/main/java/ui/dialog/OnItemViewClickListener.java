package ui.dialog;

import android.view.View;

/**
 * <p> Interface definition for a callback to be invoked when a  view is clicked.</p>
 */
public interface OnItemViewClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view     The view that was clicked.
     * @param item     The item at the location that is clicked on the list view
     * @param position The position of the item in the adapter list
     */
    void onItemViewClick(DialogPlus dialog, Object item, View view, int position);
}
