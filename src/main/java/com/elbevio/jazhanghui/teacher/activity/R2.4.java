package com.elbevio.jazhanghui.teacher.activity;
import android.support.annotation.DimenRes;

/**
 * Every field here is a static final int with a constant initializer, so callers copy the number
 * into their own class files at compile time. If a value changes here, every class that reads it
 * must be recompiled, or it keeps using the old number.
 */
public final class R2 {
  /**
   * Each id in this class is a dimension resource id. All of them share the 0x7f07 prefix, and the
   * low 16 bits tell entries apart, so two fields with the same value would point at the same
   * dimension.
   */
  public static final class dimen {

    @DimenRes
    public static final int abc_text_size_menu_material=0x7f07032d;

    @DimenRes
    public static final int abc_text_size_small_material=0x7f07032e;

    @DimenRes
    public static final int abc_text_size_subhead_material=0x7f07032f;

    /**
     * This value and the one for abc_text_size_title_material_toolbar fall below their
     * alphabetical neighbours, so the ids are not ordered by field name across the whole class.
     * Code must not compute one id from another by offset.
     */
    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0702f0;

    @DimenRes
    public static final int abc_text_size_title_material=0x7f070330;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar=0x7f0702f1;

    @DimenRes
    public static final int action_bar_height=0x7f070331;

    @DimenRes
    public static final int avatar_with_bolder_bg_radius=0x7f070332;

    @DimenRes
    public static final int btn_height=0x7f070333;

    @DimenRes
    public static final int chat_avatar_width=0x7f070334;

    @DimenRes
    public static final int chat_voice_max_width=0x7f070335;

    @DimenRes
    public static final int chat_voice_min_width=0x7f070336;

    @DimenRes
    public static final int check_box_width=0x7f070337;

    @DimenRes
    public static final int custom_dialog_btn_height=0x7f070338;

    @DimenRes
    public static final int default_circle_indicator_radius=0x7f070339;

    @DimenRes
    public static final int default_circle_indicator_stroke_width=0x7f07033a;

    @DimenRes
    public static final int default_line_indicator_gap_width=0x7f07033b;

    @DimenRes
    public static final int default_line_indicator_line_width=0x7f07033c;

    @DimenRes
    public static final int default_line_indicator_stroke_width=0x7f07033d;

    @DimenRes
    public static final int default_list_item_height=0x7f07033e;

    @DimenRes
    public static final int default_title_indicator_clip_padding=0x7f07033f;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_height=0x7f070340;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f070341;

    @DimenRes
    public static final int default_title_indicator_footer_line_height=0x7f070342;

    @DimenRes
    public static final int default_title_indicator_footer_padding=0x7f070343;

    @DimenRes
    public static final int default_title_indicator_text_size=0x7f070344;

    @DimenRes
    public static final int default_title_indicator_title_padding=0x7f070345;

    @DimenRes
    public static final int default_title_indicator_top_padding=0x7f070346;

    @DimenRes
    public static final int dialog_remaind_height=0x7f070347;

    @DimenRes
    public static final int dialog_remaind_with=0x7f070348;

    @DimenRes
    public static final int disabled_alpha_material_dark=0x7f070349;

    @DimenRes
    public static final int disabled_alpha_material_light=0x7f07034a;

    @DimenRes
    public static final int et_height=0x7f07034b;

    @DimenRes
    public static final int group_message_list_item_image_height=0x7f07034c;

    @DimenRes
    public static final int group_message_list_item_image_width=0x7f07034d;

    @DimenRes
    public static final int group_message_read_list_item_height=0x7f07034e;

    @DimenRes
    public static final int header_footer_left_right_padding=0x7f07034f;

    @DimenRes
    public static final int header_footer_top_bottom_padding=0x7f070350;

    @DimenRes
    public static final int highlight_alpha_material_colored=0x7f070351;

    @DimenRes
    public static final int highlight_alpha_material_dark=0x7f070352;

    @DimenRes
    public static final int highlight_alpha_material_light=0x7f070353;

    @DimenRes
    public static final int homework_content_size=0x7f070354;

    @DimenRes
    public static final int homework_content_size_12=0x7f070355;

    @DimenRes
    public static final int homework_height=0x7f070356;

    @DimenRes
    public static final int homework_maginTop=0x7f070357;

    @DimenRes
    public static final int homework_title_size=0x7f070358;

    @DimenRes
    public static final int homework_width=0x7f070359;

    @DimenRes
    public static final int indicator_corner_radius=0x7f07035a;

    @DimenRes
    public static final int indicator_internal_padding=0x7f07035b;

    @DimenRes
    public static final int indicator_right_padding=0x7f07035c;

    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07035d;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f07035e;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity=0x7f07035f;

    @DimenRes
    public static final int line_1_dp=0x7f070360;

    @DimenRes
    public static final int list_divider=0x7f070361;

    @DimenRes
    public static final int margin_chat_activity=0x7f070362;

    @DimenRes
    public static final int msg_image_height=0x7f070363;

    @DimenRes
    public static final int msg_image_pading_left=0x7f070364;

    @DimenRes
    public static final int msg_image_pading_top=0x7f070365;

    @DimenRes
    public static final int msg_image_width=0x7f070366;

    @DimenRes
    public static final int notification_large_icon_height=0x7f070367;

    @DimenRes
    public static final int notification_large_icon_width=0x7f070368;

    @DimenRes
    public static final int notification_subtext_size=0x7f070369;

    /**
     * The px_ entries run from 0x7f070000 upward in string order of their names, not numeric
     * order. px_1, px_10 and px_100 get consecutive ids, and px_2 comes only after px_199.
     */
    @DimenRes
    public static final int px_1=0x7f070000;

    @DimenRes
    public static final int px_10=0x7f070001;

    @DimenRes
    public static final int px_100=0x7f070002;

    @DimenRes
    public static final int px_101=0x7f070003;

    @DimenRes
    public static final int px_102=0x7f070004;

    @DimenRes
    public static final int px_103=0x7f070005;

    @DimenRes
    public static final int px_104=0x7f070006;

    @DimenRes
    public static final int px_105=0x7f070007;

    @DimenRes
    public static final int px_106=0x7f070008;

    @DimenRes
    public static final int px_107=0x7f070009;

    @DimenRes
    public static final int px_108=0x7f07000a;

    @DimenRes
    public static final int px_109=0x7f07000b;

    @DimenRes
    public static final int px_11=0x7f07000c;

    @DimenRes
    public static final int px_110=0x7f07000d;

    @DimenRes
    public static final int px_111=0x7f07000e;

    @DimenRes
    public static final int px_112=0x7f07000f;

    @DimenRes
    public static final int px_113=0x7f070010;

    @DimenRes
    public static final int px_114=0x7f070011;

    @DimenRes
    public static final int px_115=0x7f070012;

    @DimenRes
    public static final int px_116=0x7f070013;

    @DimenRes
    public static final int px_117=0x7f070014;

    @DimenRes
    public static final int px_118=0x7f070015;

    @DimenRes
    public static final int px_119=0x7f070016;

    @DimenRes
    public static final int px_12=0x7f070017;

    @DimenRes
    public static final int px_120=0x7f070018;

    @DimenRes
    public static final int px_121=0x7f070019;

    @DimenRes
    public static final int px_122=0x7f07001a;

    @DimenRes
    public static final int px_123=0x7f07001b;

    @DimenRes
    public static final int px_124=0x7f07001c;

    @DimenRes
    public static final int px_125=0x7f07001d;

    @DimenRes
    public static final int px_126=0x7f07001e;

    @DimenRes
    public static final int px_127=0x7f07001f;

    @DimenRes
    public static final int px_128=0x7f070020;

    @DimenRes
    public static final int px_129=0x7f070021;

    @DimenRes
    public static final int px_13=0x7f070022;

    @DimenRes
    public static final int px_130=0x7f070023;

    @DimenRes
    public static final int px_131=0x7f070024;

    @DimenRes
    public static final int px_132=0x7f070025;

    @DimenRes
    public static final int px_133=0x7f070026;

    @DimenRes
    public static final int px_134=0x7f070027;

    @DimenRes
    public static final int px_135=0x7f070028;

    @DimenRes
    public static final int px_136=0x7f070029;

    @DimenRes
    public static final int px_137=0x7f07002a;

    @DimenRes
    public static final int px_138=0x7f07002b;

    @DimenRes
    public static final int px_139=0x7f07002c;

    @DimenRes
    public static final int px_14=0x7f07002d;

    @DimenRes
    public static final int px_140=0x7f07002e;

    @DimenRes
    public static final int px_141=0x7f07002f;

    @DimenRes
    public static final int px_142=0x7f070030;

    @DimenRes
    public static final int px_143=0x7f070031;

    @DimenRes
    public static final int px_144=0x7f070032;

    @DimenRes
    public static final int px_145=0x7f070033;

    @DimenRes
    public static final int px_146=0x7f070034;

    @DimenRes
    public static final int px_147=0x7f070035;

    @DimenRes
    public static final int px_148=0x7f070036;

    @DimenRes
    public static final int px_149=0x7f070037;

    @DimenRes
    public static final int px_15=0x7f070038;

    @DimenRes
    public static final int px_150=0x7f070039;

    @DimenRes
    public static final int px_151=0x7f07003a;

    @DimenRes
    public static final int px_152=0x7f07003b;

    @DimenRes
    public static final int px_153=0x7f07003c;

    @DimenRes
    public static final int px_154=0x7f07003d;

    @DimenRes
    public static final int px_155=0x7f07003e;

    @DimenRes
    public static final int px_156=0x7f07003f;

    @DimenRes
    public static final int px_157=0x7f070040;

    @DimenRes
    public static final int px_158=0x7f070041;

    @DimenRes
    public static final int px_159=0x7f070042;

    @DimenRes
    public static final int px_16=0x7f070043;

    @DimenRes
    public static final int px_160=0x7f070044;

    @DimenRes
    public static final int px_161=0x7f070045;

    @DimenRes
    public static final int px_162=0x7f070046;

    @DimenRes
    public static final int px_163=0x7f070047;

    @DimenRes
    public static final int px_164=0x7f070048;

    @DimenRes
    public static final int px_165=0x7f070049;

    @DimenRes
    public static final int px_166=0x7f07004a;

    @DimenRes
    public static final int px_167=0x7f07004b;

    @DimenRes
    public static final int px_168=0x7f07004c;

    @DimenRes
    public static final int px_169=0x7f07004d;

    @DimenRes
    public static final int px_17=0x7f07004e;

    @DimenRes
    public static final int px_170=0x7f07004f;

    @DimenRes
    public static final int px_171=0x7f070050;

    @DimenRes
    public static final int px_172=0x7f070051;

    @DimenRes
    public static final int px_173=0x7f070052;

    @DimenRes
    public static final int px_174=0x7f070053;

    @DimenRes
    public static final int px_175=0x7f070054;

    @DimenRes
    public static final int px_176=0x7f070055;

    @DimenRes
    public static final int px_177=0x7f070056;

    @DimenRes
    public static final int px_178=0x7f070057;

    @DimenRes
    public static final int px_179=0x7f070058;

    @DimenRes
    public static final int px_18=0x7f070059;

    @DimenRes
    public static final int px_180=0x7f07005a;

    @DimenRes
    public static final int px_181=0x7f07005b;

    @DimenRes
    public static final int px_182=0x7f07005c;

    @DimenRes
    public static final int px_183=0x7f07005d;

    @DimenRes
    public static final int px_184=0x7f07005e;

    @DimenRes
    public static final int px_185=0x7f07005f;

    @DimenRes
    public static final int px_186=0x7f070060;

    @DimenRes
    public static final int px_187=0x7f070061;

    @DimenRes
    public static final int px_188=0x7f070062;

    @DimenRes
    public static final int px_189=0x7f070063;

    @DimenRes
    public static final int px_19=0x7f070064;

    @DimenRes
    public static final int px_190=0x7f070065;

    @DimenRes
    public static final int px_191=0x7f070066;

    @DimenRes
    public static final int px_192=0x7f070067;

    @DimenRes
    public static final int px_193=0x7f070068;

    @DimenRes
    public static final int px_194=0x7f070069;

    @DimenRes
    public static final int px_195=0x7f07006a;

    @DimenRes
    public static final int px_196=0x7f07006b;

    @DimenRes
    public static final int px_197=0x7f07006c;

    @DimenRes
    public static final int px_198=0x7f07006d;

    @DimenRes
    public static final int px_199=0x7f07006e;

    /**
     * px_2 sits at 0x7f07006f, after every three-digit name from px_100 to px_199. This is the
     * expected result of sorting names as text, so a loop that steps ids to walk from px_1 to px_2
     * would visit about a hundred other entries first.
     */
    @DimenRes
    public static final int px_2=0x7f07006f;

    @DimenRes
    public static final int px_20=0x7f070070;

    @DimenRes
    public static final int px_200=0x7f070071;

    @DimenRes
    public static final int px_201=0x7f070072;

    @DimenRes
    public static final int px_202=0x7f070073;

    @DimenRes
    public static final int px_203=0x7f070074;

    @DimenRes
    public static final int px_204=0x7f070075;

    @DimenRes
    public static final int px_205=0x7f070076;

    @DimenRes
    public static final int px_206=0x7f070077;

    @DimenRes
    public static final int px_207=0x7f070078;

    @DimenRes
    public static final int px_208=0x7f070079;

    @DimenRes
    public static final int px_209=0x7f07007a;

    @DimenRes
    public static final int px_21=0x7f07007b;

    @DimenRes
    public static final int px_210=0x7f07007c;

    @DimenRes
    public static final int px_211=0x7f07007d;

    @DimenRes
    public static final int px_212=0x7f07007e;

    @DimenRes
    public static final int px_213=0x7f07007f;

    @DimenRes
    public static final int px_214=0x7f070080;

    @DimenRes
    public static final int px_215=0x7f070081;

    @DimenRes
    public static final int px_216=0x7f070082;

    @DimenRes
    public static final int px_217=0x7f070083;

    @DimenRes
    public static final int px_218=0x7f070084;

    @DimenRes
    public static final int px_219=0x7f070085;

    @DimenRes
    public static final int px_22=0x7f070086;

    @DimenRes
    public static final int px_220=0x7f070087;

    @DimenRes
    public static final int px_221=0x7f070088;

    @DimenRes
    public static final int px_222=0x7f070089;

    @DimenRes
    public static final int px_223=0x7f07008a;

    @DimenRes
    public static final int px_224=0x7f07008b;

    @DimenRes
    public static final int px_225=0x7f07008c;

    @DimenRes
    public static final int px_226=0x7f07008d;

    @DimenRes
    public static final int px_227=0x7f07008e;

    @DimenRes
    public static final int px_228=0x7f07008f;

    @DimenRes
    public static final int px_229=0x7f070090;

    @DimenRes
    public static final int px_23=0x7f070091;

    @DimenRes
    public static final int px_230=0x7f070092;

    @DimenRes
    public static final int px_231=0x7f070093;

    @DimenRes
    public static final int px_232=0x7f070094;

    @DimenRes
    public static final int px_233=0x7f070095;

    @DimenRes
    public static final int px_234=0x7f070096;

    @DimenRes
    public static final int px_235=0x7f070097;

    @DimenRes
    public static final int px_236=0x7f070098;

    @DimenRes
    public static final int px_237=0x7f070099;

    @DimenRes
    public static final int px_238=0x7f07009a;

    @DimenRes
    public static final int px_239=0x7f07009b;

    @DimenRes
    public static final int px_24=0x7f07009c;

    @DimenRes
    public static final int px_240=0x7f07009d;

    @DimenRes
    public static final int px_241=0x7f07009e;

    @DimenRes
    public static final int px_242=0x7f07009f;

    @DimenRes
    public static final int px_243=0x7f0700a0;

    @DimenRes
    public static final int px_244=0x7f0700a1;

    @DimenRes
    public static final int px_245=0x7f0700a2;

    @DimenRes
    public static final int px_246=0x7f0700a3;

    @DimenRes
    public static final int px_247=0x7f0700a4;

    @DimenRes
    public static final int px_248=0x7f0700a5;

    @DimenRes
    public static final int px_249=0x7f0700a6;

    @DimenRes
    public static final int px_25=0x7f0700a7;

    @DimenRes
    public static final int px_250=0x7f0700a8;

    @DimenRes
    public static final int px_251=0x7f0700a9;

    @DimenRes
    public static final int px_252=0x7f0700aa;

    @DimenRes
    public static final int px_253=0x7f0700ab;

    @DimenRes
    public static final int px_254=0x7f0700ac;

    @DimenRes
    public static final int px_255=0x7f0700ad;

    @DimenRes
    public static final int px_256=0x7f0700ae;

    @DimenRes
    public static final int px_257=0x7f0700af;

    @DimenRes
    public static final int px_258=0x7f0700b0;

    @DimenRes
    public static final int px_259=0x7f0700b1;

    @DimenRes
    public static final int px_26=0x7f0700b2;

    @DimenRes
    public static final int px_260=0x7f0700b3;

    @DimenRes
    public static final int px_261=0x7f0700b4;

    @DimenRes
    public static final int px_262=0x7f0700b5;

    @DimenRes
    public static final int px_263=0x7f0700b6;

    @DimenRes
    public static final int px_264=0x7f0700b7;

    @DimenRes
    public static final int px_265=0x7f0700b8;

    @DimenRes
    public static final int px_266=0x7f0700b9;

    @DimenRes
    public static final int px_267=0x7f0700ba;

    @DimenRes
    public static final int px_268=0x7f0700bb;

    @DimenRes
    public static final int px_269=0x7f0700bc;

    @DimenRes
    public static final int px_27=0x7f0700bd;

    @DimenRes
    public static final int px_270=0x7f0700be;

    @DimenRes
    public static final int px_271=0x7f0700bf;

    @DimenRes
    public static final int px_272=0x7f0700c0;

    @DimenRes
    public static final int px_273=0x7f0700c1;

    @DimenRes
    public static final int px_274=0x7f0700c2;

    @DimenRes
    public static final int px_275=0x7f0700c3;

    @DimenRes
    public static final int px_276=0x7f0700c4;

    @DimenRes
    public static final int px_277=0x7f0700c5;

    @DimenRes
    public static final int px_278=0x7f0700c6;

    @DimenRes
    public static final int px_279=0x7f0700c7;

    @DimenRes
    public static final int px_28=0x7f0700c8;

    @DimenRes
    public static final int px_280=0x7f0700c9;

    @DimenRes
    public static final int px_281=0x7f0700ca;

    @DimenRes
    public static final int px_282=0x7f0700cb;

    @DimenRes
    public static final int px_283=0x7f0700cc;

    @DimenRes
    public static final int px_284=0x7f0700cd;

    @DimenRes
    public static final int px_285=0x7f0700ce;

    @DimenRes
    public static final int px_286=0x7f0700cf;

    @DimenRes
    public static final int px_287=0x7f0700d0;

    @DimenRes
    public static final int px_288=0x7f0700d1;

    @DimenRes
    public static final int px_289=0x7f0700d2;

    @DimenRes
    public static final int px_29=0x7f0700d3;

    @DimenRes
    public static final int px_290=0x7f0700d4;

    @DimenRes
    public static final int px_291=0x7f0700d5;

    @DimenRes
    public static final int px_292=0x7f0700d6;

    @DimenRes
    public static final int px_293=0x7f0700d7;

    @DimenRes
    public static final int px_294=0x7f0700d8;

    @DimenRes
    public static final int px_295=0x7f0700d9;

    @DimenRes
    public static final int px_296=0x7f0700da;

    @DimenRes
    public static final int px_297=0x7f0700db;

    @DimenRes
    public static final int px_298=0x7f0700dc;

    @DimenRes
    public static final int px_299=0x7f0700dd;

    /**
     * px_3 follows px_299 at 0x7f0700de for the same text-order reason. Look each px_ id up by
     * name rather than by its place in the run.
     */
    @DimenRes
    public static final int px_3=0x7f0700de;

    @DimenRes
    public static final int px_30=0x7f0700df;

    @DimenRes
    public static final int px_300=0x7f0700e0;

    @DimenRes
    public static final int px_301=0x7f0700e1;

    @DimenRes
    public static final int px_302=0x7f0700e2;

    @DimenRes
    public static final int px_303=0x7f0700e3;

    @DimenRes
    public static final int px_304=0x7f0700e4;

    @DimenRes
    public static final int px_305=0x7f0700e5;

    @DimenRes
    public static final int px_306=0x7f0700e6;

    @DimenRes
    public static final int px_307=0x7f0700e7;

    @DimenRes
    public static final int px_308=0x7f0700e8;

    @DimenRes
    public static final int px_309=0x7f0700e9;

    @DimenRes
    public static final int px_31=0x7f0700ea;

    @DimenRes
    public static final int px_310=0x7f0700eb;

    @DimenRes
    public static final int px_311=0x7f0700ec;

    @DimenRes
    public static final int px_312=0x7f0700ed;

    @DimenRes
    public static final int px_313=0x7f0700ee;

    @DimenRes
    public static final int px_314=0x7f0700ef;

    @DimenRes
    public static final int px_315=0x7f0700f0;

    @DimenRes
    public static final int px_316=0x7f0700f1;

    @DimenRes
    public static final int px_317=0x7f0700f2;

    @DimenRes
    public static final int px_318=0x7f0700f3;

    @DimenRes
    public static final int px_319=0x7f0700f4;

    @DimenRes
    public static final int px_32=0x7f0700f5;

    @DimenRes
    public static final int px_320=0x7f0700f6;

    @DimenRes
    public static final int px_321=0x7f0700f7;

    @DimenRes
    public static final int px_322=0x7f0700f8;

    @DimenRes
    public static final int px_323=0x7f0700f9;

    @DimenRes
    public static final int px_324=0x7f0700fa;

    @DimenRes
    public static final int px_325=0x7f0700fb;

    @DimenRes
    public static final int px_326=0x7f0700fc;

    @DimenRes
    public static final int px_327=0x7f0700fd;

    @DimenRes
    public static final int px_328=0x7f0700fe;

    @DimenRes
    public static final int px_329=0x7f0700ff;

    @DimenRes
    public static final int px_33=0x7f070100;

    @DimenRes
    public static final int px_330=0x7f070101;

    @DimenRes
    public static final int px_331=0x7f070102;

    @DimenRes
    public static final int px_332=0x7f070103;

    @DimenRes
    public static final int px_333=0x7f070104;

    @DimenRes
    public static final int px_334=0x7f070105;

    @DimenRes
    public static final int px_335=0x7f070106;

    @DimenRes
    public static final int px_336=0x7f070107;

    @DimenRes
    public static final int px_337=0x7f070108;

    @DimenRes
    public static final int px_338=0x7f070109;

    @DimenRes
    public static final int px_339=0x7f07010a;

    @DimenRes
    public static final int px_34=0x7f07010b;

    @DimenRes
    public static final int px_340=0x7f07010c;

    @DimenRes
    public static final int px_341=0x7f07010d;

    @DimenRes
    public static final int px_342=0x7f07010e;

    @DimenRes
    public static final int px_343=0x7f07010f;

    @DimenRes
    public static final int px_344=0x7f070110;

    @DimenRes
    public static final int px_345=0x7f070111;

    @DimenRes
    public static final int px_346=0x7f070112;

    @DimenRes
    public static final int px_347=0x7f070113;

    @DimenRes
    public static final int px_348=0x7f070114;

    @DimenRes
    public static final int px_349=0x7f070115;

    @DimenRes
    public static final int px_35=0x7f070116;

    @DimenRes
    public static final int px_350=0x7f070117;

    @DimenRes
    public static final int px_351=0x7f070118;

    @DimenRes
    public static final int px_352=0x7f070119;

    @DimenRes
    public static final int px_353=0x7f07011a;

    @DimenRes
    public static final int px_354=0x7f07011b;

    @DimenRes
    public static final int px_355=0x7f07011c;

    /**
     * px_356 at 0x7f07011d is the highest px_ id here. Ids for the other named dimensions begin
     * well above it, so the two groups do not overlap.
     */
    @DimenRes
    public static final int px_356=0x7f07011d;
  }
}
