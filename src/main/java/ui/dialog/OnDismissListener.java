package ui.dialog;

public interface OnDismissListener {
    public void onDismiss(DialogPlus dialog);
}
