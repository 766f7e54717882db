package ui.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class ListDialogView implements ListDialogContent, AdapterView.OnItemClickListener {
    private ListView listView;
    private int backgroundRes;
    private View.OnKeyListener keyListener;

    private View headerView;
    private DialogItemClickListener itemClickListener;


    /**
     * Returns the list view instance for the dialog
     */
    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.dialog_list, parent, false);
        View container = view.findViewById(IdRes.dialogplus_outmost_container);
        container.setBackgroundResource(backgroundRes);

        listView = view.findViewById(IdRes.dialogplus_list);
        listView.setOnItemClickListener(this);
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }

                return keyListener.onKey(v, keyCode, event);
            }
        });

        return view;
    }

    @Override
    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
    }

    @Override
    public void setKeyListener(View.OnKeyListener listener) {
        keyListener = listener;
    }

    @Override
    public void addHeaderView(View view) {
        if (view == null) {
            return;
        }

        listView.addHeaderView(view);
        headerView = view;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void setItemClickListener(DialogItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void addFooterView(View view) {
        if (view == null) {
            return;
        }

        listView.addFooterView(view);
    }

    /**
     * Forwards the click to the item click listener, with the position shifted past the header view if there is one
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener == null) {
            return;
        }

        int correctedPosition = headerView == null ? position : position - 1;
        itemClickListener.onItemClick(parent.getItemAtPosition(position), view, correctedPosition);
    }
}
