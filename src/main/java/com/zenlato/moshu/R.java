package com.zenlato.moshu;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int left_in=0x7f040000;
        public static final int loading=0x7f040001;
        public static final int push_bottom_in=0x7f040002;
        public static final int push_bottom_in2=0x7f040003;
        public static final int push_bottom_out=0x7f040004;
        public static final int right_out=0x7f040005;
    }
    public static final class array {
        public static final int applist=0x7f0a0000;
    }
    public static final class attr {
        public static final int isAutoLoadOnBottom=0x7f010002;
        public static final int isDropDownStyle=0x7f010000;
        public static final int isOnBottomStyle=0x7f010001;
        public static final int lineSpacingExtra=0x7f010007;
        public static final int textColor=0x7f010006;
        public static final int textSize=0x7f010005;
        public static final int textwidth=0x7f010003;
        public static final int typeface=0x7f010004;
    }
    public static final class color {
        public static final int anxiaqu=0x7f060007;
        public static final int black=0x7f060005;
        public static final int drop_down_list_footer_font_color=0x7f060002;
        public static final int drop_down_list_header_font_color=0x7f060000;
        public static final int drop_down_list_header_second_font_color=0x7f060001;
        public static final int fuhaoanxiaqu=0x7f060008;
        public static final int fuhaomorenshuzibg=0x7f06000a;
        public static final int morenshuzibg=0x7f060009;
        public static final int red=0x7f060004;
        public static final int subtransparent=0x7f060006;
        public static final int transparent=0x7f060003;
        public static final int white=0x7f06000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f07000a;
        public static final int btn_clear_text_size=0x7f07000e;
        public static final int btn_digit_text_size=0x7f07000b;
        public static final int btn_function_text_size=0x7f07000d;
        public static final int btn_operation_text_size=0x7f07000c;
        public static final int display_text_size=0x7f07000f;
        public static final int drop_down_list_footer_button_height=0x7f070006;
        public static final int drop_down_list_footer_button_margin_left=0x7f070005;
        public static final int drop_down_list_footer_progress_bar_height=0x7f070004;
        public static final int drop_down_list_header_padding_bottom=0x7f070001;
        public static final int drop_down_list_header_padding_top=0x7f070000;
        public static final int drop_down_list_header_progress_bar_height=0x7f070003;
        public static final int drop_down_list_header_release_min_distance=0x7f070002;
        public static final int list_padding=0x7f070008;
        public static final int shadow_width=0x7f070009;
        public static final int slidingmenu_offset=0x7f070007;
    }
    public static final class drawable {
        public static final int abs__ic_ab_back_holo_dark=0x7f020000;
        public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f020001;
        public static final int abs__list_activated_holo=0x7f020002;
        public static final int abs__list_divider_holo_dark=0x7f020003;
        public static final int arrow_conversion_mask=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int bg_dialog_custom_progress=0x7f020006;
        public static final int btn_digit=0x7f020007;
        public static final int btn_digit_=0x7f020008;
        public static final int btn_function=0x7f020009;
        public static final int btn_keyboard_key_dark_normal_holo=0x7f02000a;
        public static final int btn_keyboard_key_dark_pressed_holo=0x7f02000b;
        public static final int btn_keyboard_key_light_normal_holo=0x7f02000c;
        public static final int btn_keyboard_key_light_pressed_holo=0x7f02000d;
        public static final int btn_land_delete=0x7f02000e;
        public static final int btn_land_delete_normal=0x7f02000f;
        public static final int btn_land_delete_pressed=0x7f020010;
        public static final int btn_port_delete=0x7f020011;
        public static final int btn_port_delete_normal=0x7f020012;
        public static final int btn_port_delete_pressed=0x7f020013;
        public static final int btn_style_alert_dialog_background=0x7f020014;
        public static final int btn_style_alert_dialog_button=0x7f020015;
        public static final int btn_style_alert_dialog_button_normal=0x7f020016;
        public static final int btn_style_alert_dialog_button_pressed=0x7f020017;
        public static final int btn_style_alert_dialog_cancel=0x7f020018;
        public static final int btn_style_alert_dialog_cancel_normal=0x7f020019;
        public static final int btn_style_alert_dialog_special=0x7f02001a;
        public static final int btn_style_alert_dialog_special_normal=0x7f02001b;
        public static final int btn_style_alert_dialog_special_pressed=0x7f02001c;
        public static final int calculator_input_field=0x7f02001d;
        public static final int clear_history=0x7f02001e;
        public static final int delete_mask=0x7f02001f;
        public static final int drop_down_list_arrow=0x7f020020;
        public static final int dropdown_mask=0x7f020021;
        public static final int dropdown_white=0x7f020022;
        public static final int dropdown_white_line=0x7f020023;
        public static final int ic_action_bg=0x7f020024;
        public static final int ic_action_search=0x7f020025;
        public static final int ic_launcher=0x7f020026;
        public static final int ic_logo=0x7f020027;
        public static final int ic_menu_logo=0x7f020028;
        public static final int ic_redianzu=0x7f020029;
        public static final int ic_start_bg=0x7f02002a;
        public static final int its_item_shape=0x7f02002b;
        public static final int its_itembg_shape=0x7f02002c;
        public static final int its_mean_shape=0x7f02002d;
        public static final int its_menu_itembg_shape=0x7f02002e;
        public static final int its_menu_itembg_shape_=0x7f02002f;
        public static final int layer_download_true=0x7f020030;
        public static final int layer_fuhao=0x7f020031;
        public static final int list_item_bg=0x7f020032;
        public static final int loading01=0x7f020033;
        public static final int loading02=0x7f020034;
        public static final int loading03=0x7f020035;
        public static final int loading04=0x7f020036;
        public static final int loading05=0x7f020037;
        public static final int loading06=0x7f020038;
        public static final int loading07=0x7f020039;
        public static final int loading08=0x7f02003a;
        public static final int loading09=0x7f02003b;
        public static final int loading10=0x7f02003c;
        public static final int logo_loading=0x7f02003d;
        public static final int logo_smaill=0x7f02003e;
        public static final int menubg=0x7f02003f;
        public static final int my_toast=0x7f020040;
        public static final int select_number=0x7f020041;
        public static final int selector_download_true=0x7f020042;
        public static final int selector_fuhao=0x7f020043;
        public static final int selector_number_button=0x7f020044;
        public static final int shadow=0x7f020045;
        public static final int shape_fog4=0x7f020046;
        public static final int start=0x7f020047;
        public static final int startbg=0x7f020048;
        public static final int test=0x7f020049;
    }
    public static final class id {
        public static final int about1=0x7f0b0008;
        public static final int add_page=0x7f0b006d;
        public static final int appITSListView=0x7f0b001b;
        public static final int appListView=0x7f0b000a;
        public static final int arrow=0x7f0b004d;
        public static final int back=0x7f0b0005;
        public static final int btn_cancel=0x7f0b0024;
        public static final int btn_ensure=0x7f0b0044;
        public static final int btn_pick_photo=0x7f0b0023;
        public static final int btn_take_photo=0x7f0b0022;
        public static final int button1=0x7f0b0065;
        public static final int button2=0x7f0b0066;
        public static final int button3=0x7f0b0067;
        public static final int button4=0x7f0b0068;
        public static final int calculate_num=0x7f0b0013;
        public static final int calculate_num1=0x7f0b0014;
        public static final int calculate_num2=0x7f0b0015;
        public static final int clear=0x7f0b0053;
        public static final int danweiou=0x7f0b0012;
        public static final int digit0=0x7f0b005c;
        public static final int digit1=0x7f0b0058;
        public static final int digit2=0x7f0b0059;
        public static final int digit3=0x7f0b005a;
        public static final int digit4=0x7f0b0054;
        public static final int digit5=0x7f0b0055;
        public static final int digit6=0x7f0b0056;
        public static final int digit7=0x7f0b0050;
        public static final int digit8=0x7f0b0051;
        public static final int digit9=0x7f0b0052;
        public static final int dot=0x7f0b005d;
        public static final int drop_down_list_footer_button=0x7f0b0028;
        public static final int drop_down_list_footer_progress_bar=0x7f0b0027;
        public static final int drop_down_list_header_default_text=0x7f0b002c;
        public static final int drop_down_list_header_default_text_layout=0x7f0b002a;
        public static final int drop_down_list_header_image=0x7f0b002b;
        public static final int drop_down_list_header_progress_bar=0x7f0b0029;
        public static final int drop_down_list_header_second_text=0x7f0b002d;
        public static final int dushu=0x7f0b004b;
        public static final int editText_its1=0x7f0b000f;
        public static final int editText_its2=0x7f0b0011;
        public static final int editTextv_its1=0x7f0b0010;
        public static final int gridview=0x7f0b001c;
        public static final int id_tv_loadingmsg=0x7f0b0026;
        public static final int img=0x7f0b001d;
        public static final int input_field_style_spinner1=0x7f0b004e;
        public static final int input_field_style_spinner2=0x7f0b004f;
        public static final int input_text=0x7f0b0043;
        public static final int item_text1=0x7f0b0045;
        public static final int item_text2=0x7f0b0046;
        public static final int its_bt_clear=0x7f0b0017;
        public static final int its_bt_delete=0x7f0b0016;
        public static final int its_bt_eq=0x7f0b0018;
        public static final int itsmenu=0x7f0b0006;
        public static final int itsname=0x7f0b0047;
        public static final int itsname_c=0x7f0b000d;
        public static final int itstitle=0x7f0b0007;
        public static final int itstitle_c=0x7f0b000e;
        public static final int itstitlehit=0x7f0b0048;
        public static final int kaishi1=0x7f0b004a;
        public static final int kaishi2=0x7f0b004c;
        public static final int keduhao=0x7f0b006a;
        public static final int listView=0x7f0b0042;
        public static final int list_view=0x7f0b0062;
        public static final int loadingImageView=0x7f0b0025;
        public static final int ltem_layout=0x7f0b0060;
        public static final int mainLayout=0x7f0b0049;
        public static final int mean=0x7f0b006c;
        public static final int menu_frame=0x7f0b005e;
        public static final int minus=0x7f0b0057;
        public static final int monospace=0x7f0b0003;
        public static final int mv=0x7f0b001f;
        public static final int name=0x7f0b0040;
        public static final int normal=0x7f0b0000;
        public static final int online_user_list_item_textview=0x7f0b0061;
        public static final int plus=0x7f0b005b;
        public static final int pop_layout=0x7f0b0021;
        public static final int progressbar=0x7f0b0069;
        public static final int row_icon=0x7f0b0063;
        public static final int row_title=0x7f0b0064;
        public static final int sans=0x7f0b0001;
        public static final int serif=0x7f0b0002;
        public static final int shezhiBT=0x7f0b002e;
        public static final int shuoming=0x7f0b006b;
        public static final int tabItsDO=0x7f0b0019;
        public static final int tabItsDO_c=0x7f0b000b;
        public static final int tabItsDZ=0x7f0b001a;
        public static final int tabItsDZ_c=0x7f0b000c;
        public static final int textWelcome=0x7f0b0020;
        public static final int texttoast=0x7f0b005f;
        public static final int textview1=0x7f0b0009;
        public static final int textview10=0x7f0b0037;
        public static final int textview11=0x7f0b0038;
        public static final int textview12=0x7f0b0039;
        public static final int textview13=0x7f0b003a;
        public static final int textview14=0x7f0b003b;
        public static final int textview15=0x7f0b003c;
        public static final int textview16=0x7f0b003d;
        public static final int textview17=0x7f0b003e;
        public static final int textview18=0x7f0b003f;
        public static final int textview2=0x7f0b002f;
        public static final int textview3=0x7f0b0030;
        public static final int textview4=0x7f0b0031;
        public static final int textview5=0x7f0b0032;
        public static final int textview6=0x7f0b0033;
        public static final int textview7=0x7f0b0034;
        public static final int textview8=0x7f0b0035;
        public static final int textview9=0x7f0b0036;
        public static final int title=0x7f0b001e;
        public static final int titlehit=0x7f0b0041;
        public static final int top_rl=0x7f0b0004;
    }
    public static final class integer {
        public static final int num_cols=0x7f0c0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_applist=0x7f030001;
        public static final int activity_its_calculate=0x7f030002;
        public static final int activity_its_calculate_=0x7f030003;
        public static final int activity_its_itemlist=0x7f030004;
        public static final int activity_its_itemlist_two=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int activity_main_=0x7f030007;
        public static final int activity_menu=0x7f030008;
        public static final int activity_start=0x7f030009;
        public static final int alert_dialog=0x7f03000a;
        public static final int dialog_custom_progress=0x7f03000b;
        public static final int drop_down_list_footer=0x7f03000c;
        public static final int drop_down_list_header=0x7f03000d;
        public static final int frag_menu_2=0x7f03000e;
        public static final int function=0x7f03000f;
        public static final int grid_view_item=0x7f030010;
        public static final int help_layout=0x7f030011;
        public static final int hjwd_layout=0x7f030012;
        public static final int item=0x7f030013;
        public static final int item_applist=0x7f030014;
        public static final int item_itslist=0x7f030015;
        public static final int list=0x7f030016;
        public static final int main_=0x7f030017;
        public static final int menu_frame=0x7f030018;
        public static final int my_border=0x7f030019;
        public static final int newtoast=0x7f03001a;
        public static final int online_user_list_item=0x7f03001b;
        public static final int popwindow_list=0x7f03001c;
        public static final int row=0x7f03001d;
        public static final int t=0x7f03001e;
        public static final int update_progressbar=0x7f03001f;
        public static final int view_pager_activity=0x7f030020;
    }
    public static final class raw {
        public static final int db=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f080009;
        public static final int app_name=0x7f080008;
        public static final int app_welcome=0x7f08000b;
        public static final int clear=0x7f08001a;
        public static final int company_about=0x7f08000e;
        public static final int del=0x7f080019;
        public static final int digit0=0x7f08000f;
        public static final int digit1=0x7f080010;
        public static final int digit2=0x7f080011;
        public static final int digit3=0x7f080012;
        public static final int digit4=0x7f080013;
        public static final int digit5=0x7f080014;
        public static final int digit6=0x7f080015;
        public static final int digit7=0x7f080016;
        public static final int digit8=0x7f080017;
        public static final int digit9=0x7f080018;
        public static final int div=0x7f08001b;
        public static final int dot=0x7f08001f;
        public static final int drop_down_list_footer_default_text=0x7f080004;
        public static final int drop_down_list_footer_loading_text=0x7f080005;
        public static final int drop_down_list_footer_no_more_text=0x7f080006;
        public static final int drop_down_list_header_default_text=0x7f080000;
        public static final int drop_down_list_header_loading_text=0x7f080003;
        public static final int drop_down_list_header_pull_text=0x7f080001;
        public static final int drop_down_list_header_release_text=0x7f080002;
        public static final int enter=0x7f080021;
        public static final int equal=0x7f080020;
        public static final int hello_world=0x7f08000a;
        public static final int image_content=0x7f080007;
        public static final int its_tabDO=0x7f08000d;
        public static final int its_tabDZ=0x7f08000c;
        public static final int minus=0x7f08001e;
        public static final int mul=0x7f08001c;
        public static final int plus=0x7f08001d;
    }
    public static final class style {
        public static final int AnimBottom=0x7f090015;
        public static final int AppBaseTheme=0x7f090006;
        public static final int  AppTheme=0x7f090007;
        public static final int CustomProgressDialog=0x7f090017;
        public static final int CustomWindowTitleBackground=0x7f09000a;
        public static final int PopupAnimation=0x7f090016;
        public static final int WindowTitle=0x7f090009;
        public static final int btn_digit_cell_style=0x7f090010;
        public static final int btn_digit_cell_style_=0x7f09000e;
        public static final int btn_digit_cell_style_two=0x7f09000f;
        public static final int btn_operation_cell_style=0x7f090013;
        public static final int btn_operation_cell_style_=0x7f090011;
        public static final int btn_operation_cell_style_1=0x7f090012;
        public static final int btn_row_style=0x7f090014;
        public static final int dialog=0x7f09000c;
        public static final int drop_down_list_footer_font_style=0x7f090004;
        public static final int drop_down_list_footer_progress_bar_style=0x7f090001;
        public static final int drop_down_list_header_font_style=0x7f090002;
        public static final int drop_down_list_header_progress_bar_style=0x7f090000;
        public static final int drop_down_list_header_second_font_style=0x7f090003;
        public static final int myalertdialog=0x7f09000d;
        public static final int test=0x7f09000b;
        public static final int themoListView=0x7f090008;
        public static final int windowStart=0x7f090005;
    }
    public static final class styleable {
        /**  Attributes that can be used with a CYTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CYTextView_textwidth com.zenlato.moshu:textwidth}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textColor com.zenlato.moshu:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textSize com.zenlato.moshu:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_typeface com.zenlato.moshu:typeface}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_lineSpacingExtra com.zenlato.moshu:lineSpacingExtra}</code></td><td></td></tr>
           </table>
           @see #CYTextView_textColor
           @see #CYTextView_textSize
           @see #CYTextView_textwidth
           @see #CYTextView_typeface
           @see #CYTextView_lineSpacingExtra
         */
        public static final int[] CYTextView={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#textwidth}
          attribute's value can be found in the {@link #CYTextView} array.
      
          
          @attr name com.zenlato.moshu:textwidth
        */
        public static final int CYTextView_textwidth=0;
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#textColor}
          attribute's value can be found in the {@link #CYTextView} array.
      
          
          @attr name com.zenlato.moshu:textColor
        */
        public static final int CYTextView_textColor=3;
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#textSize}
          attribute's value can be found in the {@link #CYTextView} array.
      
          
          @attr name com.zenlato.moshu:textSize
        */
        public static final int CYTextView_textSize=2;
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#typeface}
          attribute's value can be found in the {@link #CYTextView} array.
      
          
          @attr name com.zenlato.moshu:typeface
        */
        public static final int CYTextView_typeface=1;
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#lineSpacingExtra}
          attribute's value can be found in the {@link #CYTextView} array.
      
          
          @attr name com.zenlato.moshu:lineSpacingExtra
        */
        public static final int CYTextView_lineSpacingExtra=4;
        /** Attributes that can be used with a drop_down_list.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #drop_down_list_attr_isDropDownStyle com.zenlato.moshu:isDropDownStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #drop_down_list_attr_isOnBottomStyle com.zenlato.moshu:isOnBottomStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #drop_down_list_attr_isAutoLoadOnBottom com.zenlato.moshu:isAutoLoadOnBottom}</code></td><td></td></tr>
           </table>
           @see #drop_down_list_attr_isAutoLoadOnBottom
           @see #drop_down_list_attr_isDropDownStyle
           @see #drop_down_list_attr_isOnBottomStyle
         */
        public static final int[] drop_down_list_attr={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#isDropDownStyle}
          attribute's value can be found in the {@link #drop_down_list_attr} array.
      
          
          @attr name com.zenlato.moshu:isDropDownStyle
        */
        public static final int drop_down_list_attr_isDropDownStyle=0;
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#isOnBottomStyle}
          attribute's value can be found in the {@link #drop_down_list_attr} array.
      
          
          @attr name com.zenlato.moshu:isOnBottomStyle
        */
        public static final int drop_down_list_attr_isOnBottomStyle=1;
        /**
          <p>This symbol is the offset where the {@link com.zenlato.moshu.R.attr#isAutoLoadOnBottom}
          attribute's value can be found in the {@link #drop_down_list_attr} array.
      
          
          @attr name com.zenlato.moshu:isAutoLoadOnBottom
        */
        public static final int drop_down_list_attr_isAutoLoadOnBottom=2;
    }
}
