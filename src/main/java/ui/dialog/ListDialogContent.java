package ui.dialog;

import android.widget.BaseAdapter;

/**
 * A {@link DialogContent} that shows a list of items
 */
public interface ListDialogContent extends DialogContent {
    void setAdapter(BaseAdapter adapter);

    void setItemClickListener(DialogItemClickListener listener);
}
