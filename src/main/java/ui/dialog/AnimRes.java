package ui.dialog;

public final class AnimRes {

    public static final int fade_in_center = 2130771982;
    public static final int fade_out_center = 2130771983;
    public static final int slide_in_bottom = 2130771984;
    public static final int slide_in_top = 2130771985;
    public static final int slide_out_bottom = 2130771986;
    public static final int slide_out_top = 2130771987;
}
