package ui.dialog;

public final class DimenRes {

    public static final int dialogplus_default_center_margin = 2131099765;
}
