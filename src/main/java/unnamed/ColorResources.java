/*
 * Int constants named after color entries, grouped by prefix and listed in alphabetical order,
 * with their values rising in that same order. Every field but lib_brand takes its value from a
 * literal; lib_brand alone is filled in a static initializer.
 */
package unnamed;

/**
 * The class is final but keeps Java's implicit public constructor. Every member is static, so no
 * instance is needed.
 */
public final class ColorResources {
   /**
    * A static final int set from a literal is a compile-time constant. javac copies the number
    * into each class that reads it, so a changed value takes effect only where those classes are
    * recompiled. Such fields can also serve as switch case labels and annotation values.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
   public static final int abc_background_cache_hint_selector_material_light = 2131099649;
   public static final int abc_btn_colored_borderless_text_material = 2131099650;
   /**
    * The jump from 2131099650 to 2131099652 shows the values are not contiguous, so no constant
    * can be computed from its neighbour.
    */
   public static final int abc_color_highlight_material = 2131099652;
   public static final int abc_primary_text_disable_only_material_dark = 2131099657;
   public static final int abc_primary_text_disable_only_material_light = 2131099658;
   public static final int abc_primary_text_material_dark = 2131099659;
   public static final int abc_primary_text_material_light = 2131099660;
   public static final int abc_search_url_text = 2131099661;
   public static final int abc_search_url_text_normal = 2131099662;
   public static final int abc_search_url_text_pressed = 2131099663;
   public static final int abc_search_url_text_selected = 2131099664;
   public static final int abc_secondary_text_material_dark = 2131099665;
   public static final int abc_secondary_text_material_light = 2131099666;
   public static final int abc_tint_btn_checkable = 2131099667;
   public static final int abc_tint_default = 2131099668;
   public static final int abc_tint_edittext = 2131099669;
   public static final int abc_tint_seek_thumb = 2131099670;
   public static final int abc_tint_spinner = 2131099671;
   public static final int abc_tint_switch_track = 2131099672;
   public static final int accent_material_dark = 2131099673;
   public static final int accent_material_light = 2131099674;
   public static final int background_floating_material_dark = 2131099682;
   public static final int background_floating_material_light = 2131099683;
   public static final int background_material_dark = 2131099685;
   public static final int background_material_light = 2131099686;
   public static final int bright_foreground_disabled_material_dark = 2131099721;
   public static final int bright_foreground_disabled_material_light = 2131099722;
   public static final int bright_foreground_inverse_material_dark = 2131099723;
   public static final int bright_foreground_inverse_material_light = 2131099724;
   public static final int bright_foreground_material_dark = 2131099725;
   public static final int bright_foreground_material_light = 2131099726;
   public static final int button_material_dark = 2131099729;
   public static final int button_material_light = 2131099730;
   public static final int dim_foreground_disabled_material_dark = 2131099803;
   public static final int dim_foreground_disabled_material_light = 2131099804;
   public static final int dim_foreground_material_dark = 2131099805;
   public static final int dim_foreground_material_light = 2131099806;
   public static final int foreground_material_dark = 2131099811;
   public static final int foreground_material_light = 2131099812;
   public static final int highlighted_text_material_dark = 2131099816;
   public static final int highlighted_text_material_light = 2131099817;
   /**
    * Declared without an initializer, so this is a blank final and not a constant expression. Code
    * that uses it reads the field at run time, which first initializes this class. It cannot serve
    * as a switch case label.
    */
   public static final int lib_brand;
   /**
    * One more than the value lib_brand receives in the static block, so the rising order still
    * holds across it.
    */
   public static final int lib_colorSplit = 2131099877;
   public static final int lib_dialog_primary_text_color = 2131099878;
   public static final int lib_dialog_secondary_text_color = 2131099879;
   public static final int lib_dialog_text_color = 2131099880;
   public static final int lib_transparent = 2131099881;
   public static final int lib_white = 2131099882;
   public static final int material_blue_grey_800 = 2131099886;
   public static final int material_blue_grey_900 = 2131099887;
   public static final int material_blue_grey_950 = 2131099888;
   public static final int material_deep_teal_200 = 2131099889;
   public static final int material_deep_teal_500 = 2131099890;
   public static final int material_grey_100 = 2131099891;
   public static final int material_grey_300 = 2131099892;
   public static final int material_grey_50 = 2131099893;
   public static final int material_grey_600 = 2131099894;
   public static final int material_grey_800 = 2131099895;
   public static final int material_grey_850 = 2131099896;
   public static final int material_grey_900 = 2131099897;
   public static final int primary_dark_material_dark = 2131100023;
   public static final int primary_dark_material_light = 2131100024;
   public static final int primary_material_dark = 2131100025;
   public static final int primary_material_light = 2131100026;
   public static final int primary_text_default_material_dark = 2131100027;
   public static final int primary_text_default_material_light = 2131100028;
   public static final int primary_text_disabled_material_dark = 2131100029;
   public static final int primary_text_disabled_material_light = 2131100030;
   public static final int ripple_material_dark = 2131100032;
   public static final int ripple_material_light = 2131100033;
   public static final int secondary_text_default_material_dark = 2131100048;
   public static final int secondary_text_default_material_light = 2131100049;
   public static final int secondary_text_disabled_material_dark = 2131100050;
   public static final int secondary_text_disabled_material_light = 2131100051;
   public static final int switch_thumb_disabled_material_dark = 2131100055;
   public static final int switch_thumb_disabled_material_light = 2131100056;
   public static final int switch_thumb_material_dark = 2131100057;
   public static final int switch_thumb_material_light = 2131100058;
   public static final int switch_thumb_normal_material_dark = 2131100059;
   public static final int switch_thumb_normal_material_light = 2131100060;

   static {
      // Runs once, when the class is initialized. A blank final must be assigned exactly once, or
      // compilation fails.
      lib_brand = 2131099876;
   }
}
