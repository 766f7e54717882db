package ui.dialog;

public final class ColorRes {

    public static final int dialogplus_black_overlay = 2131034176;
    public static final int dialogplus_card_shadow = 2131034177;
}
