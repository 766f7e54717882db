/*
 * DialogPlus calls setBackgroundRes and setKeyListener before createView, then addHeaderView and
 * addFooterView, which may receive null.
 */
package ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the view that a {@link DialogPlus} shows
 */
public interface DialogContent {
    View getContentView();

    View createView(LayoutInflater inflater, ViewGroup parent);

    void setBackgroundRes(int resId);

    void setKeyListener(View.OnKeyListener listener);

    void addHeaderView(View view);

    void addFooterView(View view);
}
