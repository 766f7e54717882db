package ui.dialog;

public final class LayoutRes {

    public static final int base_container = 2131361819;
    public static final int dialog_grid = 2131361849;
    public static final int dialog_list = 2131361850;
    public static final int dialog_view = 2131361851;
}
