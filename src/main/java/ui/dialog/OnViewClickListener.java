package ui.dialog;

import android.view.View;

/**
 * <p> Interface definition for a callback to be invoked when a  view is clicked.</p>
 */
public interface OnViewClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    void onViewClick(DialogPlus dialog, View view);
}
