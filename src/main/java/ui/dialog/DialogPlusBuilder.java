/*
 * Collects DialogPlus settings through chained setters that each return the builder, and create
 * hands the builder itself to a new DialogPlus. By default gravity is BOTTOM, the dialog is not
 * expanded, and there is no holder, adapter, header, footer or listener. Layout settings take
 * effect only at create. Gravity and listeners are read again later, so setting them afterwards
 * changes the exit and enter animations and which listeners an existing dialog calls.
 */
package ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;

public class DialogPlusBuilder {
    /**
     * Must be an Activity for create to succeed, since DialogPlus casts it.
     */
    final Context context;
    int gravity = Gravity.BOTTOM;
    /**
     * Must be set before create; the DialogPlus constructor calls it without a null check.
     */
    DialogContent contentHolder;
    BaseAdapter adapter;
    View headerView;
    View footerView;
    boolean expanded;
    /**
     * Used only while expanded is true; otherwise the content wraps its height.
     */
    int expandedHeight;
    OnViewClickListener onViewClickListener;
    OnItemViewClickListener onItemViewClickListener;
    OnShowListener onShowListener;
    OnDismissListener onDismissListener;
    OnCancelListener onCancelListener;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogPlusBuilder setContentHolder(DialogContent holder) {
        this.contentHolder = holder;
        return this;
    }

    public DialogPlusBuilder setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public DialogPlusBuilder setHeader(View view) {
        this.headerView = view;
        return this;
    }

    public DialogPlusBuilder setFooter(View view) {
        this.footerView = view;
        return this;
    }

    /**
     * @param height the content's height in pixels while expanded
     */
    public DialogPlusBuilder setExpanded(boolean expanded, int height) {
        this.expanded = expanded;
        this.expandedHeight = height;
        return this;
    }

    public DialogPlusBuilder setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /**
     * Each call makes a new dialog sharing this builder and its later changes.
     */
    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
