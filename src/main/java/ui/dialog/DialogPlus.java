/*
 * Draws a dialog inside the activity's content view instead of a separate window. The constructor
 * reads the builder once to inflate a root container. It wires overlay touches and the back key to
 * cancel, and places the holder's view at the builder's gravity. show attaches the root to the
 * content view and plays the enter animation. dismiss plays the exit animation, then detaches the
 * root on a later pass of the main loop. Whether the dialog is showing is read from the root's
 * parent, and a dismissing flag keeps exit animations from overlapping.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A dialog drawn over the activity's content: the holder's view at the builder's gravity
 * above a dim overlay
 */
public class DialogPlus {
    /**
     * Kept, not copied, because listeners and gravity are read from it at event time, so a
     * listener set on the builder after create is still called.
     */
    private final DialogPlusBuilder builder;
    /**
     * The activity's android.R.id.content view, to which show adds the root and from which dismiss
     * removes it.
     */
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final View contentView;
    /**
     * True from the start of dismiss until the posted removal has run; it makes repeated dismiss
     * calls during the exit animation do nothing.
     */
    private boolean dismissing;

    DialogPlus(DialogPlusBuilder builder) {
        this.builder = builder;
        // The builder's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) builder.context;
        LayoutInflater inflater = LayoutInflater.from(activity);
        decorView = activity.findViewById(android.R.id.content);
        // Inflated against the content view for its layout params but not attached; attaching is
        // left to show.
        rootView = (ViewGroup) inflater.inflate(LayoutRes.base_container, decorView, false);
        ViewGroup contentContainer = rootView.findViewById(IdRes.dialogplus_content_container);
        contentContainer.setBackgroundResource(ColorRes.dialogplus_black_overlay);
        // Returns true for every event so touches are not passed to views behind, but only
        // ACTION_DOWN cancels.
        contentContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancel();
                }
                return true;
            }
        });

        DialogContent holder = builder.contentHolder;
        holder.setBackgroundRes(android.R.color.white);
        holder.setKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key other than back returns false so it travels on to other handlers.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Back is consumed on both down and up, but cancel runs only on up, so one press
                // cancels once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    cancel();
                }
                return true;
            }
        });
        contentView = holder.createView(inflater, contentContainer);
        // Full width; the height is expandedHeight when expanded is set, otherwise wrap_content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.expanded ? builder.expandedHeight : ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity);
        // Only exact CENTER gravity gets the default margin on all four sides.
        if (builder.gravity == Gravity.CENTER) {
            int margin = activity.getResources().getDimensionPixelSize(DimenRes.dialogplus_default_center_margin);
            params.setMargins(margin, margin, margin, margin);
        }
        contentContainer.addView(contentView, params);
        holder.addHeaderView(builder.headerView);
        holder.addFooterView(builder.footerView);
        // Only list holders receive the adapter and an item click forwarder, which looks up the
        // builder's item listener at click time and skips the call when it is null.
        if (holder instanceof ListDialogContent) {
            ListDialogContent listHolder = (ListDialogContent) holder;
            listHolder.setAdapter(builder.adapter);
            listHolder.setItemClickListener(new DialogItemClickListener() {
                @Override
                public void onItemClick(Object item, View view, int position) {
                    if (builder.onItemViewClickListener != null) {
                        builder.onItemViewClickListener.onItemViewClick(DialogPlus.this, item, view, position);
                    }
                }
            });
        }
        // Header and footer are walked separately from the holder's content view; null views are
        // skipped inside reportClicks.
        reportClicks(holder.getContentView());
        reportClicks(builder.headerView);
        reportClicks(builder.footerView);
    }

    public static DialogPlusBuilder newBuilder(Context context) {
        return new DialogPlusBuilder(context);
    }

    /**
     * Hands the click of each view with an id to the OnViewClickListener
     */
    private void reportClicks(View view) {
        // AdapterViews and their rows are skipped because AdapterView rejects setOnClickListener
        // with an exception.
        if (view == null || view instanceof AdapterView) {
            return;
        }
        // Only views with an id get a listener, and it replaces any click listener the view
        // already had.
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.onViewClickListener != null) {
                        builder.onViewClickListener.onViewClick(DialogPlus.this, v);
                    }
                }
            });
        }
        // Depth first, so every id-bearing descendant of a group is wired as well.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                reportClicks(group.getChildAt(i));
            }
        }
    }

    /**
     * Searches only the holder's created view and its descendants.
     */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        // The dialog counts as showing exactly while the root has a parent, from show until the
        // posted removal in dismiss.
        return rootView.getParent() != null;
    }

    public void show() {
        // A second show is ignored; adding a root that already has a parent would throw.
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentView.startAnimation(AnimationUtils.loadAnimation(builder.context, animation(true)));
        // Focus is moved into the dialog's root so key events, such as back, are dispatched into
        // it.
        rootView.requestFocus();
        if (builder.onShowListener != null) {
            builder.onShowListener.onShow(this);
        }
    }

    public void dismiss() {
        // Does nothing when not attached or while an exit animation is already running.
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation out = AnimationUtils.loadAnimation(builder.context, animation(false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done in the callback, so the view is not detached
                // during the draw pass that ends its own animation.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(rootView);
                        // The flag is cleared only after removal, so the dismiss listener sees
                        // isShowing() return false.
                        dismissing = false;
                        if (builder.onDismissListener != null) {
                            builder.onDismissListener.onDismiss(DialogPlus.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    /**
     * The cancel listener runs on every call, including during an exit already under way, where
     * the following dismiss then does nothing.
     */
    private void cancel() {
        if (builder.onCancelListener != null) {
            builder.onCancelListener.onCancel(this);
        }
        dismiss();
    }

    /**
     * Matches gravity exactly: TOP slides at the top and CENTER fades. Any other value slides at
     * the bottom, for example BOTTOM or a combination such as TOP with CENTER_HORIZONTAL.
     */
    private int animation(boolean in) {
        switch (builder.gravity) {
            case Gravity.TOP:
                return in ? AnimRes.slide_in_top : AnimRes.slide_out_top;
            case Gravity.CENTER:
                return in ? AnimRes.fade_in_center : AnimRes.fade_out_center;
            default:
                return in ? AnimRes.slide_in_bottom : AnimRes.slide_out_bottom;
        }
    }
}
