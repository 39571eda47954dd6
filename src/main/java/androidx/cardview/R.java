package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /** Specifies a background color for the CardView. */
    public static final int cardBackgroundColor = 0x7f0400ab;

    /** Specifies the border radius of the CardView. */
    public static final int cardCornerRadius = 0x7f0400ac;

    /** Specifies the elevation value of the CardView. */
    public static final int cardElevation = 0x7f0400ad;

    /** Specifies the maximum elevation value of the CardView. */
    public static final int cardMaxElevation = 0x7f0400af;

    public static final int cardPreventCornerOverlap = 0x7f0400b0;

    public static final int cardUseCompatPadding = 0x7f0400b1;

    /** Specifies a padding value for all sides. */
    public static final int contentPadding = 0x7f04018a;

    /** Specifies a padding value for bottom side. */
    public static final int contentPaddingBottom = 0x7f04018b;

    /** Specifies a padding value for left side. */
    public static final int contentPaddingLeft = 0x7f04018d;

    /** Specifies a padding value for right side. */
    public static final int contentPaddingRight = 0x7f04018e;

    /** Specifies a padding value for top side. */
    public static final int contentPaddingTop = 0x7f040190;

    public static final int cardViewStyle = 0x7f0400b2;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f060041;

    public static final int cardview_light_background = 0x7f060042;

    public static final int cardview_shadow_end_color = 0x7f060043;

    public static final int cardview_shadow_start_color = 0x7f060044;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f070058;

    /**
     * Default CardView elevation
     */
    public static final int cardview_default_elevation = 0x7f070059;

    public static final int cardview_default_radius = 0x7f07005a;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f15001c;

    public static final int CardView = 0x7f15012c;

    public static final int CardView_Dark = 0x7f15012d;

    public static final int CardView_Light = 0x7f15012e;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView = {
        0x0101013f, 0x01010140, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400af, 0x7f0400b0,
        0x7f0400b1, 0x7f04018a, 0x7f04018b, 0x7f04018d, 0x7f04018e, 0x7f040190
    };

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
