/*
 * Holds integer identifiers keyed by string names, with compile-time constants declared inline and
 * blank finals assigned in a static initializer, so only the former are inlined into callers.
 */
package a.a;

public final class StringRes {
  /**
   * Together with the static-block values, these fields cover every integer from 2131755011
   * through 2131755037 exactly once.
   */
  public static final int abc_action_bar_home_description = 2131755011;

  public static final int abc_action_menu_overflow_description = 2131755013;

  public static final int abc_action_mode_done = 2131755014;

  public static final int abc_activitychooserview_choose_application = 2131755016;

  public static final int abc_capital_off = 2131755017;

  public static final int abc_capital_on = 2131755018;

  public static final int abc_search_hint = 2131755029;

  public static final int abc_searchview_description_clear = 2131755030;

  public static final int abc_searchview_description_query = 2131755031;

  public static final int abc_searchview_description_submit = 2131755033;

  public static final int abc_searchview_description_voice = 2131755034;

  public static final int abc_shareactionprovider_share_with = 2131755035;

  public static final int abc_shareactionprovider_share_with_application = 2131755036;

  public static final int abc_toolbar_collapse_description = 2131755037;

  /**
   * Values now jump past 2131755037 to 2131755247 and 2131755255, the two largest here.
   */
  public static final int search_menu_title = 2131755247;

  public static final int status_bar_notification_info_overflow = 2131755255;

  /**
   * No initializer: assigned exactly once in the static block below, and read at run time rather
   * than inlined.
   */
  public static final int abc_action_bar_up_description;

  public static final int abc_activity_chooser_view_see_all;

  public static final int abc_menu_alt_shortcut_label;

  public static final int abc_menu_ctrl_shortcut_label;

  public static final int abc_menu_delete_shortcut_label;

  public static final int abc_menu_enter_shortcut_label;

  public static final int abc_menu_function_shortcut_label;

  public static final int abc_menu_meta_shortcut_label;

  public static final int abc_menu_shift_shortcut_label;

  public static final int abc_menu_space_shortcut_label;

  public static final int abc_menu_sym_shortcut_label;

  public static final int abc_prepend_shortcut_label;

  public static final int abc_searchview_description_search;

  static {
    // Assignments fill the gaps between declared values, such as 2131755012 between 2131755011 and
    // 2131755013.
    abc_action_bar_up_description = 2131755012;
    abc_activity_chooser_view_see_all = 2131755015;
    // The shortcut-label fields take the ten consecutive values 2131755019 through 2131755028.
    abc_menu_alt_shortcut_label = 2131755019;
    abc_menu_ctrl_shortcut_label = 2131755020;
    abc_menu_delete_shortcut_label = 2131755021;
    abc_menu_enter_shortcut_label = 2131755022;
    abc_menu_function_shortcut_label = 2131755023;
    abc_menu_meta_shortcut_label = 2131755024;
    abc_menu_shift_shortcut_label = 2131755025;
    abc_menu_space_shortcut_label = 2131755026;
    abc_menu_sym_shortcut_label = 2131755027;
    abc_prepend_shortcut_label = 2131755028;
    abc_searchview_description_search = 2131755032;
  }
}
