package ui.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CustomDialogView implements DialogContent {
    private View contentView;
    /**
     * -1 when no layout resource is given
     */
    private int layoutResId = -1;

    private ViewGroup headerContainer;
    private ViewGroup footerContainer;
    private int backgroundRes;
    private View.OnKeyListener keyListener;

    public CustomDialogView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    private void inflateContent(LayoutInflater inflater, ViewGroup parent, ViewGroup viewContainer) {
        // Inflate the layout if one was provided
        if (layoutResId != -1) {
            contentView = inflater.inflate(layoutResId, parent, false);
        } else {
            ViewGroup viewParent = (ViewGroup) contentView.getParent();

            if (viewParent != null) {
                viewParent.removeView(contentView);
            }
        }

        // Add the view into the container
        viewContainer.addView(contentView);
    }

    @Override
    public View getContentView() {

        return contentView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.dialog_view, parent, false);
        View container = view.findViewById(IdRes.dialogplus_outmost_container);
        container.setBackgroundResource(backgroundRes);

        // Forward key events of the view container to the key listener
        ViewGroup viewContainer = view.findViewById(IdRes.dialogplus_view_container);
        viewContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }

                return keyListener.onKey(v, keyCode, event);
            }
        });


        inflateContent(inflater, parent, viewContainer);

        headerContainer = view.findViewById(IdRes.dialogplus_header_container);
        footerContainer = view.findViewById(IdRes.dialogplus_footer_container);

        return view;
    }

    @Override
    public void setBackgroundRes(int resId) {

        this.backgroundRes = resId;
    }

    @Override
    public void setKeyListener(View.OnKeyListener listener) {

        this.keyListener = listener;
    }

    @Override
    public void addHeaderView(View view) {
        if (view == null) {
            return;
        }

        headerContainer.addView(view);
    }

    @Override
    public void addFooterView(View view) {
        if (view == null) {
            return;
        }

        footerContainer.addView(view);
    }
}
