package ui.dialog;

public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
