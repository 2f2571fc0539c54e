/*
 * Maps 524 layout names to int constants, one field per name, with nothing else in the class but a
 * private constructor. The values start at 0x7f0c0000 and rise by exactly one per field, following
 * the ASCII order of the names, so the last field, xuhao_key_board_layout, holds 0x7f0c020b (0x20b
 * = 523 = 524 − 1). The class keeps no state beyond these constants and needs no calls in any
 * order. Every field is a compile-time constant, so code compiled against this class keeps its own
 * copy of each number.
 */
package com.pelratix.student;

/**
 * The dollar sign is a legal Java identifier character, so R$layout is an ordinary top-level class
 * name and the file name must match it. Callers write R$layout.activity_main. The class is final
 * with a private constructor, which leaves it as a holder of static values that nothing
 * instantiates or extends.
 */
public final class R$layout {
  /**
   * The offset of any field from this first value is its position in the sorted name list. For
   * example, 0x7f0c0000 as a decimal int is 127 × 16777216 + 12 × 65536 = 2131492864. That is
   * below Integer.MAX_VALUE, so every value here stays positive.
   */
  public static final int _xpopup_adapter_text=0x7f0c0000;

  public static final int _xpopup_adapter_text_match=0x7f0c0001;

  public static final int _xpopup_attach_impl_list=0x7f0c0002;

  public static final int _xpopup_attach_popup_view=0x7f0c0003;

  public static final int _xpopup_bottom_impl_list=0x7f0c0004;

  public static final int _xpopup_bottom_popup_view=0x7f0c0005;

  public static final int _xpopup_center_impl_confirm=0x7f0c0006;

  public static final int _xpopup_center_impl_list=0x7f0c0007;

  public static final int _xpopup_center_impl_loading=0x7f0c0008;

  public static final int _xpopup_center_popup_view=0x7f0c0009;

  /**
   * Worked offset: 0x7f0c000a − 0x7f0c0000 = 10, so _xpopup_divider is the eleventh name in sorted
   * order. Inserting a new name ahead of it would move it and every later field up by one.
   */
  public static final int _xpopup_divider=0x7f0c000a;

  public static final int _xpopup_drawer_popup_view=0x7f0c000b;

  public static final int _xpopup_fullscreen_popup_view=0x7f0c000c;

  public static final int _xpopup_image_viewer_popup_view=0x7f0c000d;

  public static final int _xpopup_part_shadow_popup_view=0x7f0c000e;

  /**
   * Names starting with an underscore come first because '_' (95) sorts below every lowercase
   * letter (97 and up). The same rule puts part_shadow (0x0e) ahead of partshadow (0x0f), since
   * '_' beats 's'. These 16 underscore names fill offsets 0 through 15.
   */
  public static final int _xpopup_partshadow_popup_view=0x7f0c000f;

  /**
   * The abc_ group runs from 0x10 to abc_tooltip at 0x2b, which is 28 consecutive values. Its
   * position right after the underscore block follows from "a" being the lowest leading letter.
   */
  public static final int abc_action_bar_title_item=0x7f0c0010;

  public static final int abc_action_bar_up_container=0x7f0c0011;

  public static final int abc_action_menu_item_layout=0x7f0c0012;

  public static final int abc_action_menu_layout=0x7f0c0013;

  public static final int abc_action_mode_bar=0x7f0c0014;

  public static final int abc_action_mode_close_item_material=0x7f0c0015;

  public static final int abc_activity_chooser_view=0x7f0c0016;

  public static final int abc_activity_chooser_view_list_item=0x7f0c0017;

  public static final int abc_alert_dialog_button_bar_material=0x7f0c0018;

  public static final int abc_alert_dialog_material=0x7f0c0019;

  public static final int abc_alert_dialog_title_material=0x7f0c001a;

  public static final int abc_cascading_menu_item_layout=0x7f0c001b;

  public static final int abc_dialog_title_material=0x7f0c001c;

  public static final int abc_expanded_menu_layout=0x7f0c001d;

  public static final int abc_list_menu_item_checkbox=0x7f0c001e;

  public static final int abc_list_menu_item_icon=0x7f0c001f;

  public static final int abc_list_menu_item_layout=0x7f0c0020;

  public static final int abc_list_menu_item_radio=0x7f0c0021;

  public static final int abc_popup_menu_header_item_layout=0x7f0c0022;

  public static final int abc_popup_menu_item_layout=0x7f0c0023;

  public static final int abc_screen_content_include=0x7f0c0024;

  public static final int abc_screen_simple=0x7f0c0025;

  public static final int abc_screen_simple_overlay_action_mode=0x7f0c0026;

  public static final int abc_screen_toolbar=0x7f0c0027;

  public static final int abc_search_dropdown_item_icons_2line=0x7f0c0028;

  public static final int abc_search_view=0x7f0c0029;

  public static final int abc_select_dialog_material=0x7f0c002a;

  public static final int abc_tooltip=0x7f0c002b;

  /**
   * action_bar_right_picker_preview (0x2c) falls between abc_ and activity_ because the names
   * agree up to "acti" and then 'o' sorts before 'v'. One name out of order would shift every
   * later value.
   */
  public static final int action_bar_right_picker_preview=0x7f0c002c;

  /**
   * The activity_ group spans 0x2d to 0x83, which is 131 − 45 + 1 = 87 names. Inside it, shorter
   * names precede their extensions, so activity_login (0x5e) comes right before activity_login_new
   * (0x5f).
   */
  public static final int activity_add_class=0x7f0c002d;

  public static final int activity_album_select=0x7f0c002e;

  public static final int activity_all_student=0x7f0c002f;

  /**
   * activity_c_result (0x30) precedes activity_calendar (0x31) because '_' sorts before 'a'. That
   * comparison is decided at the second character after the shared prefix.
   */
  public static final int activity_c_result=0x7f0c0030;

  public static final int activity_calendar=0x7f0c0031;

  public static final int activity_change_pwd=0x7f0c0032;

  public static final int activity_chapter_report=0x7f0c0033;

  public static final int activity_chat=0x7f0c0034;

  public static final int activity_check_video=0x7f0c0035;

  public static final int activity_class_code=0x7f0c0036;

  public static final int activity_class_file=0x7f0c0037;

  public static final int activity_class_search=0x7f0c0038;

  public static final int activity_class_set=0x7f0c0039;

  public static final int activity_clear_cache_file=0x7f0c003a;

  public static final int activity_comments=0x7f0c003b;

  public static final int activity_course_introduce=0x7f0c003c;

  public static final int activity_course_video_detail=0x7f0c003d;

  public static final int activity_cut_the_result=0x7f0c003e;

  public static final int activity_diagnose_info=0x7f0c003f;

  public static final int activity_diagnose_list=0x7f0c0040;

  public static final int activity_down_load=0x7f0c0041;

  public static final int activity_edit_address=0x7f0c0042;

  public static final int activity_error_book=0x7f0c0043;

  public static final int activity_examination_site_review=0x7f0c0044;

  public static final int activity_exchange=0x7f0c0045;

  public static final int activity_exchange_detail=0x7f0c0046;

  public static final int activity_exchange_instructions=0x7f0c0047;

  public static final int activity_exchange_record=0x7f0c0048;

  public static final int activity_exchange_service=0x7f0c0049;

  public static final int activity_exchange_succeeded=0x7f0c004a;

  public static final int activity_exercise_results=0x7f0c004b;

  public static final int activity_feed_back=0x7f0c004c;

  public static final int activity_forget_pass=0x7f0c004d;

  public static final int activity_help_center=0x7f0c004e;

  public static final int activity_homework=0x7f0c004f;

  public static final int activity_homework_detail=0x7f0c0050;

  public static final int activity_homework_video=0x7f0c0051;

  public static final int activity_image_browser=0x7f0c0052;

  public static final int activity_image_select=0x7f0c0053;

  public static final int activity_improve=0x7f0c0054;

  public static final int activity_increase=0x7f0c0055;

  public static final int activity_increase_diagnosis=0x7f0c0056;

  public static final int activity_input_name=0x7f0c0057;

  public static final int activity_integral_mall=0x7f0c0058;

  public static final int activity_knowledge_video_play=0x7f0c0059;

  public static final int activity_learning_bean_strategy=0x7f0c005a;

  public static final int activity_learning_detailed=0x7f0c005b;

  public static final int activity_learning_point_progress=0x7f0c005c;

  public static final int activity_learning_section=0x7f0c005d;

  public static final int activity_login=0x7f0c005e;

  public static final int activity_login_new=0x7f0c005f;

  /**
   * Worked value: activity_main is 0x7f0c0060, offset 0x60 = 96, and as a decimal int it is
   * 2131492864 + 96 = 2131492960. A switch statement can use it as a case label because it is a
   * constant expression.
   */
  public static final int activity_main=0x7f0c0060;

  public static final int activity_mall_confirm=0x7f0c0061;

  public static final int activity_mall_detail=0x7f0c0062;

  public static final int activity_mall_exchange_record=0x7f0c0063;

  public static final int activity_mall_more=0x7f0c0064;

  public static final int activity_more_knowledge=0x7f0c0065;

  public static final int activity_my_permission=0x7f0c0066;

  public static final int activity_newbie_task=0x7f0c0067;

  public static final int activity_news=0x7f0c0068;

  public static final int activity_no_speak=0x7f0c0069;

  public static final int activity_personal_data=0x7f0c006a;

  public static final int activity_phone_bind=0x7f0c006b;

  public static final int activity_picture=0x7f0c006c;

  public static final int activity_picture_detail=0x7f0c006d;

  public static final int activity_receiving_address=0x7f0c006e;

  /**
   * activity_register and activity_register_new sit at 0x6f and 0x70 by the same prefix rule as
   * the login pair. The shorter name always takes the lower value when one name is a prefix of the
   * other.
   */
  public static final int activity_register=0x7f0c006f;

  public static final int activity_register_new=0x7f0c0070;

  public static final int activity_report_error=0x7f0c0071;

  public static final int activity_revision=0x7f0c0072;

  public static final int activity_revision_history=0x7f0c0073;

  public static final int activity_search_record=0x7f0c0074;

  public static final int activity_select_knowledge_points=0x7f0c0075;

  public static final int activity_set_edition=0x7f0c0076;

  /**
   * activity_set_edition (0x76) sorts before activity_setting (0x77), since "set_" beats "sett" at
   * '_' versus 't'.
   */
  public static final int activity_setting=0x7f0c0077;

  public static final int activity_signin=0x7f0c0078;

  public static final int activity_special_course=0x7f0c0079;

  /**
   * activity_special_course (0x79) and activity_special_courses_purchased (0x7a) differ only by
   * the trailing characters, so the shorter name gets the lower value.
   */
  public static final int activity_special_courses_purchased=0x7f0c007a;

  public static final int activity_splash=0x7f0c007b;

  public static final int activity_student_class=0x7f0c007c;

  public static final int activity_take_part_library=0x7f0c007d;

  public static final int activity_task_result=0x7f0c007e;

  public static final int activity_tbs_file_view_layout=0x7f0c007f;

  public static final int activity_up_load_error=0x7f0c0080;

  public static final int activity_user_info=0x7f0c0081;

  public static final int activity_weak_knowledge=0x7f0c0082;

  public static final int activity_x5_web_view=0x7f0c0083;

  /**
   * The two ad_dcloud_ names take 0x84 and 0x85. "ad" sorts after every "acti" name because 'd'
   * beats 'c' at the second letter.
   */
  public static final int ad_dcloud_main=0x7f0c0084;

  public static final int ad_dcloud_splash=0x7f0c0085;

  public static final int base_bar_without_title=0x7f0c0086;

  public static final int camera=0x7f0c0087;

  /**
   * The double underscore in crop__activity_crop and crop__layout_done_cancel is part of the names
   * as declared. Both names sort ahead of custom_dialog (0x8a) because "cr" precedes "cu".
   */
  public static final int crop__activity_crop=0x7f0c0088;

  public static final int crop__layout_done_cancel=0x7f0c0089;

  public static final int custom_dialog=0x7f0c008a;

  public static final int daishu_key_board_layout=0x7f0c008b;

  /**
   * The dcloud_ group covers 0x8c to 0xa1, which is 22 values. It follows daishu_key_board_layout
   * (0x8b) because 'a' precedes 'c' after the shared "d". Within the group,
   * dcloud_custom_notification (0x8e) comes before its _dark, _mi, _transparent and _white
   * variants.
   */
  public static final int dcloud_activity_main_market=0x7f0c008c;

  public static final int dcloud_custom_alert_dialog_layout=0x7f0c008d;

  public static final int dcloud_custom_notification=0x7f0c008e;

  public static final int dcloud_custom_notification_dark=0x7f0c008f;

  public static final int dcloud_custom_notification_mi=0x7f0c0090;

  public static final int dcloud_custom_notification_transparent=0x7f0c0091;

  public static final int dcloud_custom_notification_white=0x7f0c0092;

  public static final int dcloud_dialog=0x7f0c0093;

  public static final int dcloud_image_pick_gallery=0x7f0c0094;

  public static final int dcloud_image_pick_gallery_item=0x7f0c0095;

  public static final int dcloud_loadingview=0x7f0c0096;

  public static final int dcloud_main_test_activity=0x7f0c0097;

  public static final int dcloud_market_fragment_base=0x7f0c0098;

  public static final int dcloud_record_address=0x7f0c0099;

  public static final int dcloud_record_default=0x7f0c009a;

  public static final int dcloud_shortcut_permission_guide_layout=0x7f0c009b;

  public static final int dcloud_snow_black_progress=0x7f0c009c;

  public static final int dcloud_snow_white_progress=0x7f0c009d;

  public static final int dcloud_streamapp_custom_dialog_layout=0x7f0c009e;

  public static final int dcloud_tabbar_item=0x7f0c009f;

  public static final int dcloud_tabbar_mid=0x7f0c00a0;

  public static final int dcloud_weex_debug_progress=0x7f0c00a1;

  /**
   * design_ names fill 0xa2 to 0xb0, a run of 15. design_navigation_item precedes its _header,
   * _separator and _subheader forms, and those in turn precede design_navigation_menu.
   */
  public static final int design_bottom_navigation_item=0x7f0c00a2;

  public static final int design_bottom_sheet_dialog=0x7f0c00a3;

  public static final int design_layout_snackbar=0x7f0c00a4;

  public static final int design_layout_snackbar_include=0x7f0c00a5;

  public static final int design_layout_tab_icon=0x7f0c00a6;

  public static final int design_layout_tab_text=0x7f0c00a7;

  public static final int design_menu_item_action_area=0x7f0c00a8;

  public static final int design_navigation_item=0x7f0c00a9;

  public static final int design_navigation_item_header=0x7f0c00aa;

  public static final int design_navigation_item_separator=0x7f0c00ab;

  public static final int design_navigation_item_subheader=0x7f0c00ac;

  public static final int design_navigation_menu=0x7f0c00ad;

  public static final int design_navigation_menu_item=0x7f0c00ae;

  public static final int design_text_input_end_icon=0x7f0c00af;

  public static final int design_text_input_start_icon=0x7f0c00b0;

  /**
   * The five dialog_ names occupy 0xb1 to 0xb5, ordered check, custom, download, private, update
   * by their first differing letters.
   */
  public static final int dialog_check_remind=0x7f0c00b1;

  public static final int dialog_custom_date_picker=0x7f0c00b2;

  public static final int dialog_download=0x7f0c00b3;

  public static final int dialog_private=0x7f0c00b4;

  public static final int dialog_update=0x7f0c00b5;

  /**
   * The fragment_ names run from 0xb6 to 0xc0, which is 11 values. fragment_me (0xbf) and
   * fragment_me_new (0xc0) again follow the prefix-first rule.
   */
  public static final int fragment_capture=0x7f0c00b6;

  public static final int fragment_class=0x7f0c00b7;

  public static final int fragment_find=0x7f0c00b8;

  public static final int fragment_grow_up=0x7f0c00b9;

  public static final int fragment_help=0x7f0c00ba;

  public static final int fragment_home=0x7f0c00bb;

  public static final int fragment_increase_diagnosis=0x7f0c00bc;

  public static final int fragment_index=0x7f0c00bd;

  public static final int fragment_mall_exchange_record=0x7f0c00be;

  public static final int fragment_me=0x7f0c00bf;

  public static final int fragment_me_new=0x7f0c00c0;

  public static final int fuhao_key_board_layout=0x7f0c00c1;

  /**
   * grid_view_item_album_select and grid_view_item_image_select come before gv_filter_image
   * (0xc4), because "gr" sorts below "gv".
   */
  public static final int grid_view_item_album_select=0x7f0c00c2;

  public static final int grid_view_item_image_select=0x7f0c00c3;

  public static final int gv_filter_image=0x7f0c00c4;

  public static final int ic_spitview_horizontal=0x7f0c00c5;

  public static final int ic_spitview_vertical=0x7f0c00c6;

  /**
   * The item_ group is the largest block, spanning 0xc7 to 0x127, which is 295 − 199 + 1 = 97
   * names. Its internal order follows the same ASCII comparison, so item_home_work (0xf1) precedes
   * item_homework_class_layout (0xf2).
   */
  public static final int item_address_textview=0x7f0c00c7;

  public static final int item_app=0x7f0c00c8;

  public static final int item_calendar_date=0x7f0c00c9;

  public static final int item_chapter_report_knowledge=0x7f0c00ca;

  public static final int item_class_comments_msg=0x7f0c00cb;

  public static final int item_class_file=0x7f0c00cc;

  public static final int item_class_list=0x7f0c00cd;

  public static final int item_class_recycler=0x7f0c00ce;

  public static final int item_class_search_lookup=0x7f0c00cf;

  public static final int item_class_task_record=0x7f0c00d0;

  public static final int item_clear_cache_file=0x7f0c00d1;

  public static final int item_comments=0x7f0c00d2;

  public static final int item_course_introduce=0x7f0c00d3;

  public static final int item_course_item_introduce=0x7f0c00d4;

  public static final int item_course_video=0x7f0c00d5;

  public static final int item_date=0x7f0c00d6;

  public static final int item_diagnose_info=0x7f0c00d7;

  public static final int item_diagnose_info_text=0x7f0c00d8;

  /**
   * item_emoticon (0xd9) comes directly before item_emoticonpage (0xda), because the shorter
   * string is a prefix of the longer one.
   */
  public static final int item_emoticon=0x7f0c00d9;

  public static final int item_emoticonpage=0x7f0c00da;

  public static final int item_error_answer_update=0x7f0c00db;

  public static final int item_exchange_record=0x7f0c00dc;

  public static final int item_feed_back_image=0x7f0c00dd;

  public static final int item_feed_back_text=0x7f0c00de;

  public static final int item_feed_back_voice=0x7f0c00df;

  public static final int item_grid_class_set=0x7f0c00e0;

  public static final int item_grid_exercise_x_result=0x7f0c00e1;

  public static final int item_grid_grow_up=0x7f0c00e2;

  public static final int item_grid_signin=0x7f0c00e3;

  public static final int item_grow_up_list_header_ranking=0x7f0c00e4;

  public static final int item_grow_up_list_knowledge=0x7f0c00e5;

  public static final int item_grow_up_list_ranking=0x7f0c00e6;

  public static final int item_header_picture_time=0x7f0c00e7;

  public static final int item_help_fag_content=0x7f0c00e8;

  public static final int item_home_banner_layout=0x7f0c00e9;

  public static final int item_home_block_layout=0x7f0c00ea;

  public static final int item_home_block_more_layout=0x7f0c00eb;

  public static final int item_home_book_layout=0x7f0c00ec;

  public static final int item_home_book_layout_item=0x7f0c00ed;

  public static final int item_home_course_layout=0x7f0c00ee;

  public static final int item_home_notebook_layout=0x7f0c00ef;

  public static final int item_home_notebook_layout_item=0x7f0c00f0;

  public static final int item_home_work=0x7f0c00f1;

  public static final int item_homework_class_layout=0x7f0c00f2;

  public static final int item_improve_knowledge=0x7f0c00f3;

  public static final int item_improve_video_play_section=0x7f0c00f4;

  public static final int item_increase_ceping=0x7f0c00f5;

  public static final int item_increase_chapter=0x7f0c00f6;

  public static final int item_increase_diagnosis_first=0x7f0c00f7;

  public static final int item_increase_diagnosis_video=0x7f0c00f8;

  public static final int item_increase_final_ceping=0x7f0c00f9;

  public static final int item_increase_top=0x7f0c00fa;

  public static final int item_increase_version=0x7f0c00fb;

  public static final int item_learning_grid_grade=0x7f0c00fc;

  public static final int item_linearlayout_char=0x7f0c00fd;

  public static final int item_list_weak_knowledge=0x7f0c00fe;

  public static final int item_mall_exchange_record=0x7f0c00ff;

  public static final int item_more_video=0x7f0c0100;

  public static final int item_new_vod=0x7f0c0101;

  /**
   * The trailing underscore in item_newbie_task_ belongs to the name as declared. It sorts after
   * item_new_vod (0x101) because "new_" versus "newb" is decided by '_' being lower than 'b'.
   */
  public static final int item_newbie_task_=0x7f0c0102;

  public static final int item_no_class_add=0x7f0c0103;

  public static final int item_no_data_layout=0x7f0c0104;

  public static final int item_no_speak=0x7f0c0105;

  public static final int item_permission_list=0x7f0c0106;

  public static final int item_photo_search_list_knowledge=0x7f0c0107;

  public static final int item_picture=0x7f0c0108;

  public static final int item_popup_error_type=0x7f0c0109;

  public static final int item_receiving_address=0x7f0c010a;

  public static final int item_recycler_chart=0x7f0c010b;

  public static final int item_recycler_class_member_footer=0x7f0c010c;

  public static final int item_recycler_course=0x7f0c010d;

  public static final int item_recycler_diagnose=0x7f0c010e;

  public static final int item_recycler_grow_pk_class=0x7f0c010f;

  public static final int item_recycler_integral_mall=0x7f0c0110;

  public static final int item_recycler_knowledge_point=0x7f0c0111;

  public static final int item_recycler_knowledge_points_select=0x7f0c0112;

  public static final int item_recycler_learning_bean_strategy=0x7f0c0113;

  public static final int item_recycler_learning_detailed=0x7f0c0114;

  public static final int item_recycler_learning_point_progress=0x7f0c0115;

  public static final int item_recycler_set_edition=0x7f0c0116;

  public static final int item_recycler_study_course=0x7f0c0117;

  public static final int item_recycler_study_video=0x7f0c0118;

  /**
   * item_recyclerview_increase_diagnosis (0x119) lands after every item_recycler_ name, since
   * "recycler_" beats "recyclerv" at '_' versus 'v'.
   */
  public static final int item_recyclerview_increase_diagnosis=0x7f0c0119;

  public static final int item_revision_history=0x7f0c011a;

  public static final int item_signin_list=0x7f0c011b;

  public static final int item_student_contact=0x7f0c011c;

  public static final int item_student_group=0x7f0c011d;

  /**
   * item_take_part_grid_library (0x11e) precedes item_take_part_library (0x11f) because 'g' < 'l'.
   * item_task_result_video (0x120) follows both, since "take" sorts before "task".
   */
  public static final int item_take_part_grid_library=0x7f0c011e;

  public static final int item_take_part_library=0x7f0c011f;

  public static final int item_task_result_video=0x7f0c0120;

  public static final int item_text=0x7f0c0121;

  public static final int item_toolbtn=0x7f0c0122;

  /**
   * item_up_load_error_recycler (0x123) sorts before the item_upload_ names, since '_' beats 'l'
   * after "up".
   */
  public static final int item_up_load_error_recycler=0x7f0c0123;

  public static final int item_upload_error_chapter_final=0x7f0c0124;

  public static final int item_upload_error_term_chapter=0x7f0c0125;

  public static final int item_upload_error_term_grade=0x7f0c0126;

  public static final int item_video_section=0x7f0c0127;

  public static final int jihe_key_board_layout=0x7f0c0128;

  /**
   * The 15 jmui_chat_item_ names take 0x129 to 0x137. After group_change come 7 receive_ names
   * (0x12a–0x130) and then 7 send_ names (0x131–0x137), each set ordered custom, file, image,
   * location, text, video, voice.
   */
  public static final int jmui_chat_item_group_change=0x7f0c0129;

  public static final int jmui_chat_item_receive_custom=0x7f0c012a;

  public static final int jmui_chat_item_receive_file=0x7f0c012b;

  public static final int jmui_chat_item_receive_image=0x7f0c012c;

  public static final int jmui_chat_item_receive_location=0x7f0c012d;

  public static final int jmui_chat_item_receive_text=0x7f0c012e;

  public static final int jmui_chat_item_receive_video=0x7f0c012f;

  public static final int jmui_chat_item_receive_voice=0x7f0c0130;

  public static final int jmui_chat_item_send_custom=0x7f0c0131;

  public static final int jmui_chat_item_send_file=0x7f0c0132;

  public static final int jmui_chat_item_send_image=0x7f0c0133;

  public static final int jmui_chat_item_send_location=0x7f0c0134;

  public static final int jmui_chat_item_send_text=0x7f0c0135;

  public static final int jmui_chat_item_send_video=0x7f0c0136;

  public static final int jmui_chat_item_send_voice=0x7f0c0137;

  public static final int jmui_default_toast=0x7f0c0138;

  public static final int jmui_dialog_base_with_button=0x7f0c0139;

  public static final int jmui_dialog_business_card=0x7f0c013a;

  public static final int jmui_dialog_delete_conv=0x7f0c013b;

  public static final int jmui_dialog_forward_text_button=0x7f0c013c;

  public static final int jmui_dialog_record_voice=0x7f0c013d;

  public static final int jmui_drop_down_list_header=0x7f0c013e;

  /**
   * The three jpush_ names (0x13f–0x141) follow the jmui_ block because 'p' sorts after 'm'.
   */
  public static final int jpush_inapp_banner=0x7f0c013f;

  public static final int jpush_popwin_layout=0x7f0c0140;

  public static final int jpush_webview_layout=0x7f0c0141;

  /**
   * key_board_quanjianpan (0x142) precedes keyboard_input (0x143): after "key", '_' is lower than
   * 'b'.
   */
  public static final int key_board_quanjianpan=0x7f0c0142;

  public static final int keyboard_input=0x7f0c0143;

  /**
   * layou_item_difficulty_evaluation is spelled as declared. It gets 0x144, ahead of every layout_
   * name, because "layou_" versus "layout" is decided by '_' < 't'.
   */
  public static final int layou_item_difficulty_evaluation=0x7f0c0144;

  /**
   * The layout_ group spans 0x145 to 0x15a, which is 22 names. layout_tab (0x14e) precedes its
   * _bottom, _left, _right, _segment and _top forms, and layout_video_play_header_title sorts
   * before layout_video_player_course because '_' < 'e'.
   */
  public static final int layout_audio_microphone=0x7f0c0145;

  public static final int layout_class_pigai=0x7f0c0146;

  public static final int layout_footview_no_speaking=0x7f0c0147;

  public static final int layout_header_learning_point_progress=0x7f0c0148;

  public static final int layout_integral_mall_header=0x7f0c0149;

  public static final int layout_new_vod_snap=0x7f0c014a;

  public static final int layout_newbie_task_header=0x7f0c014b;

  public static final int layout_no_data_address=0x7f0c014c;

  public static final int layout_popup_bottom_list=0x7f0c014d;

  public static final int layout_tab=0x7f0c014e;

  public static final int layout_tab_bottom=0x7f0c014f;

  public static final int layout_tab_left=0x7f0c0150;

  public static final int layout_tab_right=0x7f0c0151;

  public static final int layout_tab_segment=0x7f0c0152;

  public static final int layout_tab_top=0x7f0c0153;

  public static final int layout_titlebar=0x7f0c0154;

  public static final int layout_titlebar_blue=0x7f0c0155;

  public static final int layout_titlebar_search=0x7f0c0156;

  public static final int layout_titlebar_white=0x7f0c0157;

  public static final int layout_video_play=0x7f0c0158;

  public static final int layout_video_play_header_title=0x7f0c0159;

  public static final int layout_video_player_course=0x7f0c015a;

  public static final int lazy_loading_layout_animation=0x7f0c015b;

  public static final int loading_download=0x7f0c015c;

  /**
   * The material_ names run 0x15d to 0x16a, 14 values. material_clockface_textview (0x162) follows
   * material_clock_period_toggle_land (0x161) because "clock_" beats "clockf".
   */
  public static final int material_chip_input_combo=0x7f0c015d;

  public static final int material_clock_display=0x7f0c015e;

  public static final int material_clock_display_divider=0x7f0c015f;

  public static final int material_clock_period_toggle=0x7f0c0160;

  public static final int material_clock_period_toggle_land=0x7f0c0161;

  public static final int material_clockface_textview=0x7f0c0162;

  public static final int material_clockface_view=0x7f0c0163;

  public static final int material_radial_view_group=0x7f0c0164;

  public static final int material_textinput_timepicker=0x7f0c0165;

  public static final int material_time_chip=0x7f0c0166;

  public static final int material_time_input=0x7f0c0167;

  public static final int material_timepicker=0x7f0c0168;

  public static final int material_timepicker_dialog=0x7f0c0169;

  public static final int material_timepicker_textinput_display=0x7f0c016a;

  /**
   * mtrl_ fills 0x16b to 0x186, 28 values. In the calendar names, day, day_of_week and
   * days_of_week appear in that order ('_' < 's'), and month, month_labeled, month_navigation and
   * months likewise.
   */
  public static final int mtrl_alert_dialog=0x7f0c016b;

  public static final int mtrl_alert_dialog_actions=0x7f0c016c;

  public static final int mtrl_alert_dialog_title=0x7f0c016d;

  public static final int mtrl_alert_select_dialog_item=0x7f0c016e;

  public static final int mtrl_alert_select_dialog_multichoice=0x7f0c016f;

  public static final int mtrl_alert_select_dialog_singlechoice=0x7f0c0170;

  public static final int mtrl_calendar_day=0x7f0c0171;

  public static final int mtrl_calendar_day_of_week=0x7f0c0172;

  public static final int mtrl_calendar_days_of_week=0x7f0c0173;

  public static final int mtrl_calendar_horizontal=0x7f0c0174;

  public static final int mtrl_calendar_month=0x7f0c0175;

  public static final int mtrl_calendar_month_labeled=0x7f0c0176;

  public static final int mtrl_calendar_month_navigation=0x7f0c0177;

  public static final int mtrl_calendar_months=0x7f0c0178;

  public static final int mtrl_calendar_vertical=0x7f0c0179;

  public static final int mtrl_calendar_year=0x7f0c017a;

  public static final int mtrl_layout_snackbar=0x7f0c017b;

  public static final int mtrl_layout_snackbar_include=0x7f0c017c;

  public static final int mtrl_picker_actions=0x7f0c017d;

  public static final int mtrl_picker_dialog=0x7f0c017e;

  public static final int mtrl_picker_fullscreen=0x7f0c017f;

  public static final int mtrl_picker_header_dialog=0x7f0c0180;

  public static final int mtrl_picker_header_fullscreen=0x7f0c0181;

  public static final int mtrl_picker_header_selection_text=0x7f0c0182;

  public static final int mtrl_picker_header_title_text=0x7f0c0183;

  public static final int mtrl_picker_header_toggle=0x7f0c0184;

  public static final int mtrl_picker_text_input_date=0x7f0c0185;

  public static final int mtrl_picker_text_input_date_range=0x7f0c0186;

  /**
   * The notification_ names span 0x187 to 0x195, which is 15 values.
   * notification_template_big_media precedes its _custom, _narrow and _narrow_custom forms by the
   * prefix rule.
   */
  public static final int notification_action=0x7f0c0187;

  public static final int notification_action_tombstone=0x7f0c0188;

  public static final int notification_media_action=0x7f0c0189;

  public static final int notification_media_cancel_action=0x7f0c018a;

  public static final int notification_template_big_media=0x7f0c018b;

  public static final int notification_template_big_media_custom=0x7f0c018c;

  public static final int notification_template_big_media_narrow=0x7f0c018d;

  public static final int notification_template_big_media_narrow_custom=0x7f0c018e;

  public static final int notification_template_custom_big=0x7f0c018f;

  public static final int notification_template_icon_group=0x7f0c0190;

  public static final int notification_template_lines_media=0x7f0c0191;

  public static final int notification_template_media=0x7f0c0192;

  public static final int notification_template_media_custom=0x7f0c0193;

  public static final int notification_template_part_chronometer=0x7f0c0194;

  public static final int notification_template_part_time=0x7f0c0195;

  public static final int permission_new_popup=0x7f0c0196;

  /**
   * pick_image_activity (0x197) precedes the picker_ names because '_' is lower than 'e'. Those
   * picker_ names in turn precede picture_ because 'k' sorts before 't'.
   */
  public static final int pick_image_activity=0x7f0c0197;

  public static final int picker_album_activity=0x7f0c0198;

  public static final int picker_image_folder_activity=0x7f0c0199;

  public static final int picker_image_preview_activity=0x7f0c019a;

  public static final int picker_images_fragment=0x7f0c019b;

  public static final int picker_photo_grid_item=0x7f0c019c;

  public static final int picker_photofolder_item=0x7f0c019d;

  /**
   * picture_ fills 0x19e to 0x1b5, 24 names. picture_wind_base_dialog (0x1b4) comes before
   * picture_window_folder (0x1b5), since "wind_" beats "windo".
   */
  public static final int picture_activity_external_preview=0x7f0c019e;

  public static final int picture_activity_video_play=0x7f0c019f;

  public static final int picture_album_folder_item=0x7f0c01a0;

  public static final int picture_alert_dialog=0x7f0c01a1;

  public static final int picture_audio_dialog=0x7f0c01a2;

  public static final int picture_camera_view=0x7f0c01a3;

  public static final int picture_dialog_camera_selected=0x7f0c01a4;

  public static final int picture_empty=0x7f0c01a5;

  public static final int picture_image_grid_item=0x7f0c01a6;

  public static final int picture_image_preview=0x7f0c01a7;

  public static final int picture_item_camera=0x7f0c01a8;

  public static final int picture_play_audio=0x7f0c01a9;

  public static final int picture_preview=0x7f0c01aa;

  public static final int picture_preview_title_bar=0x7f0c01ab;

  public static final int picture_prompt_dialog=0x7f0c01ac;

  public static final int picture_selector=0x7f0c01ad;

  public static final int picture_title_bar=0x7f0c01ae;

  public static final int picture_wechat_preview_gallery=0x7f0c01af;

  public static final int picture_wechat_style_preview=0x7f0c01b0;

  public static final int picture_wechat_style_preview_title_bar=0x7f0c01b1;

  public static final int picture_wechat_style_selector=0x7f0c01b2;

  public static final int picture_wechat_style_title_bar=0x7f0c01b3;

  public static final int picture_wind_base_dialog=0x7f0c01b4;

  public static final int picture_window_folder=0x7f0c01b5;

  public static final int player_more_popup_view=0x7f0c01b6;

  public static final int player_quality_item_view=0x7f0c01b7;

  public static final int player_quality_popup_view=0x7f0c01b8;

  /**
   * The popup_ group covers 0x1b9 to 0x1d6, which is 0x1d + 1 = 30 names. popup_speak_audio_file
   * (0x1d0) precedes popup_speaking (0x1d1), and popup_video_rate precedes its longer _pop_layout
   * forms.
   */
  public static final int popup_bottom_layout=0x7f0c01b9;

  public static final int popup_bottom_list_layout=0x7f0c01ba;

  public static final int popup_bottom_recycler=0x7f0c01bb;

  public static final int popup_change_class_name=0x7f0c01bc;

  public static final int popup_check_remind=0x7f0c01bd;

  public static final int popup_choose_point_video=0x7f0c01be;

  public static final int popup_custom_no_speak_data_picker=0x7f0c01bf;

  public static final int popup_custom_part_book_version=0x7f0c01c0;

  public static final int popup_drawer_right_take_library=0x7f0c01c1;

  public static final int popup_error_type=0x7f0c01c2;

  public static final int popup_grow_up_subject=0x7f0c01c3;

  public static final int popup_home_work=0x7f0c01c4;

  public static final int popup_homework_task=0x7f0c01c5;

  public static final int popup_input_bottom=0x7f0c01c6;

  public static final int popup_item_edition_bottom=0x7f0c01c7;

  public static final int popup_loading=0x7f0c01c8;

  public static final int popup_mall_more=0x7f0c01c9;

  public static final int popup_permission_prompt=0x7f0c01ca;

  public static final int popup_photo_layout=0x7f0c01cb;

  public static final int popup_point_num=0x7f0c01cc;

  public static final int popup_privacy_layout=0x7f0c01cd;

  public static final int popup_recycler_address_bottom=0x7f0c01ce;

  public static final int popup_sigin=0x7f0c01cf;

  public static final int popup_speak_audio_file=0x7f0c01d0;

  public static final int popup_speaking=0x7f0c01d1;

  public static final int popup_upload_error_bottom=0x7f0c01d2;

  public static final int popup_video_rate=0x7f0c01d3;

  public static final int popup_video_rate_pop_layout=0x7f0c01d4;

  public static final int popup_video_rate_pop_layout_v=0x7f0c01d5;

  public static final int popup_x5web_exit_confirm=0x7f0c01d6;

  public static final int preview_image_layout_multi_touch=0x7f0c01d7;

  public static final int preview_image_layout_zoom_control=0x7f0c01d8;

  /**
   * The three push_notification names (0x1d9–0x1db) follow the preview_ names because "pr" sorts
   * before "pu".
   */
  public static final int push_notification=0x7f0c01d9;

  public static final int push_notification_large=0x7f0c01da;

  public static final int push_notification_middle=0x7f0c01db;

  /**
   * The three select_dialog_ names take 0x1dc to 0x1de, ordered item, multichoice, singlechoice by
   * their first differing letter.
   */
  public static final int select_dialog_item_material=0x7f0c01dc;

  public static final int select_dialog_multichoice_material=0x7f0c01dd;

  public static final int select_dialog_singlechoice_material=0x7f0c01de;

  public static final int send_voice_time_short=0x7f0c01df;

  public static final int side_bar_layout=0x7f0c01e0;

  public static final int srl_classics_footer=0x7f0c01e1;

  public static final int srl_classics_header=0x7f0c01e2;

  /**
   * super_vod_player_view (0x1e3) precedes support_simple_spinner_dropdown_item (0x1e4) because
   * "supe" beats "supp".
   */
  public static final int super_vod_player_view=0x7f0c01e3;

  public static final int support_simple_spinner_dropdown_item=0x7f0c01e4;

  /**
   * The nine test_ names occupy 0x1e5 to 0x1ed. They all sort before the text_view_ names because
   * 's' precedes 'x' in "tes" versus "tex".
   */
  public static final int test_action_chip=0x7f0c01e5;

  public static final int test_chip_zero_corner_radius=0x7f0c01e6;

  public static final int test_design_checkbox=0x7f0c01e7;

  public static final int test_design_radiobutton=0x7f0c01e8;

  public static final int test_reflow_chipgroup=0x7f0c01e9;

  public static final int test_toolbar=0x7f0c01ea;

  public static final int test_toolbar_custom_background=0x7f0c01eb;

  public static final int test_toolbar_elevation=0x7f0c01ec;

  public static final int test_toolbar_surface=0x7f0c01ed;

  /**
   * The five text_view_ names take 0x1ee to 0x1f2. text_view_without_line_height is last because
   * "with_" sorts below "witho".
   */
  public static final int text_view_with_line_height_from_appearance=0x7f0c01ee;

  public static final int text_view_with_line_height_from_layout=0x7f0c01ef;

  public static final int text_view_with_line_height_from_style=0x7f0c01f0;

  public static final int text_view_with_theme_line_height=0x7f0c01f1;

  public static final int text_view_without_line_height=0x7f0c01f2;

  public static final int toolbar=0x7f0c01f3;

  /**
   * The ucrop_ names fill 0x1f4 to 0x1fa, seven values, and follow toolbar (0x1f3) because 'u'
   * comes after 't'.
   */
  public static final int ucrop_activity_photobox=0x7f0c01f4;

  public static final int ucrop_aspect_ratio=0x7f0c01f5;

  public static final int ucrop_controls=0x7f0c01f6;

  public static final int ucrop_layout_rotate_wheel=0x7f0c01f7;

  public static final int ucrop_layout_scale_wheel=0x7f0c01f8;

  public static final int ucrop_picture_gf_adapter_edit_list=0x7f0c01f9;

  public static final int ucrop_view=0x7f0c01fa;

  /**
   * The six video_ names run 0x1fb to 0x200. They precede the view_ names because "vid" sorts
   * below "vie".
   */
  public static final int video_control_linearlayout=0x7f0c01fb;

  public static final int video_network_connected_linearlayout=0x7f0c01fc;

  public static final int video_network_linearlayout=0x7f0c01fd;

  public static final int video_progress_layout=0x7f0c01fe;

  public static final int video_volume_brightness_progress_layout=0x7f0c01ff;

  public static final int video_waiting_linearlayout=0x7f0c0200;

  public static final int view_apps=0x7f0c0201;

  public static final int view_emoticonstoolbar=0x7f0c0202;

  public static final int view_func_emoticon=0x7f0c0203;

  public static final int view_keyboard_xhs=0x7f0c0204;

  /**
   * The three vod_controller_ names (0x205–0x207) are ordered float, fullscreen, window.
   */
  public static final int vod_controller_float=0x7f0c0205;

  public static final int vod_controller_fullscreen=0x7f0c0206;

  public static final int vod_controller_window=0x7f0c0207;

  /**
   * web_keyboard_layout (0x208), webview_layout (0x209) and weex_recycler_layout (0x20a) follow
   * the ASCII order: "web_" < "webv", and "web" < "wee".
   */
  public static final int web_keyboard_layout=0x7f0c0208;

  public static final int webview_layout=0x7f0c0209;

  public static final int weex_recycler_layout=0x7f0c020a;

  /**
   * This is the highest value: 0x7f0c020b = 2131492864 + 523 = 2131493387. Because it is the 524th
   * field and the offsets start at 0, the count and the final offset agree.
   */
  public static final int xuhao_key_board_layout=0x7f0c020b;

  /**
   * This is the sole constructor and it is private, so only code inside this class could call it.
   * Being final as well, the class cannot be instantiated or subclassed through normal Java
   * source.
   */
  private R$layout() {
  }
}
