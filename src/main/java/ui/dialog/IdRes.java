package ui.dialog;

public final class IdRes {

    public static final int dialogplus_content_container = 2131230799;
    public static final int dialogplus_footer_container = 2131230800;
    public static final int dialogplus_header_container = 2131230801;
    public static final int dialogplus_list = 2131230802;
    public static final int dialogplus_outmost_container = 2131230803;
    public static final int dialogplus_view_container = 2131230804;
}
