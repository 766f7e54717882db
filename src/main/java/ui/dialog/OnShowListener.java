package ui.dialog;

public interface OnShowListener {
    void onShow(DialogPlus dialog);
}
