package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.DimenRes;

/**
 * Resource identifiers as compile-time constants; the nested dimen class
 * holds the dimension resource identifiers for px_357 through px_685.
 */
public final class R2 {
    /**
     * Names are sorted as strings, not as numbers, so px_36 comes between px_359 and px_360, and
     * px_4, px_5 and px_6 come right after px_399, px_499 and px_599. The first entry is px_357
     * and the last is px_685, but shorter names like px_36 through px_68 fall inside that span.
     * Each identifier is exactly one greater than the one listed before it, so the listing order
     * and the numeric order of the values are the same.
     */
    public static final class dimen {
        /**
         * Each value follows the standard Android resource identifier layout. The top byte 0x7f
         * marks the application package, the next byte 0x07 is the resource type shared by every
         * entry in this class, and the low 16 bits are the entry index. For example, 0x7f07011e
         * has entry index 0x011e, which is 286. These values must equal the matching entries in
         * the generated R.dimen for the same build. Editing one here by hand makes a lookup
         * resolve to a different dimension or to none at all.
         */
        @DimenRes public static final int px_357=0x7f07011e;
        @DimenRes public static final int px_358=0x7f07011f;
        @DimenRes public static final int px_359=0x7f070120;
        /**
         * px_36 uses identifier 0x7f070121 because it sorts after px_359 (0x7f070120) and before
         * px_360 (0x7f070122). Its place comes from string order, not from the number in its name.
         */
        @DimenRes public static final int px_36=0x7f070121;
        @DimenRes public static final int px_360=0x7f070122;
        @DimenRes public static final int px_361=0x7f070123;
        @DimenRes public static final int px_362=0x7f070124;
        @DimenRes public static final int px_363=0x7f070125;
        @DimenRes public static final int px_364=0x7f070126;
        @DimenRes public static final int px_365=0x7f070127;
        @DimenRes public static final int px_366=0x7f070128;
        @DimenRes public static final int px_367=0x7f070129;
        @DimenRes public static final int px_368=0x7f07012a;
        @DimenRes public static final int px_369=0x7f07012b;
        @DimenRes public static final int px_37=0x7f07012c;
        @DimenRes public static final int px_370=0x7f07012d;
        @DimenRes public static final int px_371=0x7f07012e;
        @DimenRes public static final int px_372=0x7f07012f;
        @DimenRes public static final int px_373=0x7f070130;
        @DimenRes public static final int px_374=0x7f070131;
        @DimenRes public static final int px_375=0x7f070132;
        @DimenRes public static final int px_376=0x7f070133;
        @DimenRes public static final int px_377=0x7f070134;
        @DimenRes public static final int px_378=0x7f070135;
        @DimenRes public static final int px_379=0x7f070136;
        @DimenRes public static final int px_38=0x7f070137;
        @DimenRes public static final int px_380=0x7f070138;
        @DimenRes public static final int px_381=0x7f070139;
        @DimenRes public static final int px_382=0x7f07013a;
        @DimenRes public static final int px_383=0x7f07013b;
        @DimenRes public static final int px_384=0x7f07013c;
        @DimenRes public static final int px_385=0x7f07013d;
        @DimenRes public static final int px_386=0x7f07013e;
        @DimenRes public static final int px_387=0x7f07013f;
        @DimenRes public static final int px_388=0x7f070140;
        @DimenRes public static final int px_389=0x7f070141;
        @DimenRes public static final int px_39=0x7f070142;
        @DimenRes public static final int px_390=0x7f070143;
        @DimenRes public static final int px_391=0x7f070144;
        @DimenRes public static final int px_392=0x7f070145;
        @DimenRes public static final int px_393=0x7f070146;
        @DimenRes public static final int px_394=0x7f070147;
        @DimenRes public static final int px_395=0x7f070148;
        @DimenRes public static final int px_396=0x7f070149;
        @DimenRes public static final int px_397=0x7f07014a;
        @DimenRes public static final int px_398=0x7f07014b;
        @DimenRes public static final int px_399=0x7f07014c;
        /**
         * px_4 directly follows px_399 and precedes px_40. A single-digit suffix sorts after every
         * three-digit name that shares its leading digit, so any rename that changes the sort
         * position shifts every identifier that follows it.
         */
        @DimenRes public static final int px_4=0x7f07014d;
        @DimenRes public static final int px_40=0x7f07014e;
        @DimenRes public static final int px_400=0x7f07014f;
        @DimenRes public static final int px_401=0x7f070150;
        @DimenRes public static final int px_402=0x7f070151;
        @DimenRes public static final int px_403=0x7f070152;
        @DimenRes public static final int px_404=0x7f070153;
        @DimenRes public static final int px_405=0x7f070154;
        @DimenRes public static final int px_406=0x7f070155;
        @DimenRes public static final int px_407=0x7f070156;
        @DimenRes public static final int px_408=0x7f070157;
        @DimenRes public static final int px_409=0x7f070158;
        @DimenRes public static final int px_41=0x7f070159;
        @DimenRes public static final int px_410=0x7f07015a;
        @DimenRes public static final int px_411=0x7f07015b;
        @DimenRes public static final int px_412=0x7f07015c;
        @DimenRes public static final int px_413=0x7f07015d;
        @DimenRes public static final int px_414=0x7f07015e;
        @DimenRes public static final int px_415=0x7f07015f;
        @DimenRes public static final int px_416=0x7f070160;
        @DimenRes public static final int px_417=0x7f070161;
        @DimenRes public static final int px_418=0x7f070162;
        @DimenRes public static final int px_419=0x7f070163;
        @DimenRes public static final int px_42=0x7f070164;
        @DimenRes public static final int px_420=0x7f070165;
        @DimenRes public static final int px_421=0x7f070166;
        @DimenRes public static final int px_422=0x7f070167;
        @DimenRes public static final int px_423=0x7f070168;
        @DimenRes public static final int px_424=0x7f070169;
        @DimenRes public static final int px_425=0x7f07016a;
        @DimenRes public static final int px_426=0x7f07016b;
        @DimenRes public static final int px_427=0x7f07016c;
        @DimenRes public static final int px_428=0x7f07016d;
        @DimenRes public static final int px_429=0x7f07016e;
        @DimenRes public static final int px_43=0x7f07016f;
        @DimenRes public static final int px_430=0x7f070170;
        @DimenRes public static final int px_431=0x7f070171;
        @DimenRes public static final int px_432=0x7f070172;
        @DimenRes public static final int px_433=0x7f070173;
        @DimenRes public static final int px_434=0x7f070174;
        @DimenRes public static final int px_435=0x7f070175;
        @DimenRes public static final int px_436=0x7f070176;
        @DimenRes public static final int px_437=0x7f070177;
        @DimenRes public static final int px_438=0x7f070178;
        @DimenRes public static final int px_439=0x7f070179;
        @DimenRes public static final int px_44=0x7f07017a;
        @DimenRes public static final int px_440=0x7f07017b;
        @DimenRes public static final int px_441=0x7f07017c;
        @DimenRes public static final int px_442=0x7f07017d;
        @DimenRes public static final int px_443=0x7f07017e;
        @DimenRes public static final int px_444=0x7f07017f;
        @DimenRes public static final int px_445=0x7f070180;
        @DimenRes public static final int px_446=0x7f070181;
        @DimenRes public static final int px_447=0x7f070182;
        @DimenRes public static final int px_448=0x7f070183;
        @DimenRes public static final int px_449=0x7f070184;
        @DimenRes public static final int px_45=0x7f070185;
        @DimenRes public static final int px_450=0x7f070186;
        @DimenRes public static final int px_451=0x7f070187;
        @DimenRes public static final int px_452=0x7f070188;
        @DimenRes public static final int px_453=0x7f070189;
        @DimenRes public static final int px_454=0x7f07018a;
        @DimenRes public static final int px_455=0x7f07018b;
        @DimenRes public static final int px_456=0x7f07018c;
        @DimenRes public static final int px_457=0x7f07018d;
        @DimenRes public static final int px_458=0x7f07018e;
        @DimenRes public static final int px_459=0x7f07018f;
        @DimenRes public static final int px_46=0x7f070190;
        @DimenRes public static final int px_460=0x7f070191;
        @DimenRes public static final int px_461=0x7f070192;
        @DimenRes public static final int px_462=0x7f070193;
        @DimenRes public static final int px_463=0x7f070194;
        @DimenRes public static final int px_464=0x7f070195;
        @DimenRes public static final int px_465=0x7f070196;
        @DimenRes public static final int px_466=0x7f070197;
        @DimenRes public static final int px_467=0x7f070198;
        @DimenRes public static final int px_468=0x7f070199;
        @DimenRes public static final int px_469=0x7f07019a;
        @DimenRes public static final int px_47=0x7f07019b;
        @DimenRes public static final int px_470=0x7f07019c;
        @DimenRes public static final int px_471=0x7f07019d;
        @DimenRes public static final int px_472=0x7f07019e;
        @DimenRes public static final int px_473=0x7f07019f;
        @DimenRes public static final int px_474=0x7f0701a0;
        @DimenRes public static final int px_475=0x7f0701a1;
        @DimenRes public static final int px_476=0x7f0701a2;
        @DimenRes public static final int px_477=0x7f0701a3;
        @DimenRes public static final int px_478=0x7f0701a4;
        @DimenRes public static final int px_479=0x7f0701a5;
        @DimenRes public static final int px_48=0x7f0701a6;
        @DimenRes public static final int px_480=0x7f0701a7;
        @DimenRes public static final int px_481=0x7f0701a8;
        @DimenRes public static final int px_482=0x7f0701a9;
        @DimenRes public static final int px_483=0x7f0701aa;
        @DimenRes public static final int px_484=0x7f0701ab;
        @DimenRes public static final int px_485=0x7f0701ac;
        @DimenRes public static final int px_486=0x7f0701ad;
        @DimenRes public static final int px_487=0x7f0701ae;
        @DimenRes public static final int px_488=0x7f0701af;
        @DimenRes public static final int px_489=0x7f0701b0;
        @DimenRes public static final int px_49=0x7f0701b1;
        @DimenRes public static final int px_490=0x7f0701b2;
        @DimenRes public static final int px_491=0x7f0701b3;
        @DimenRes public static final int px_492=0x7f0701b4;
        @DimenRes public static final int px_493=0x7f0701b5;
        @DimenRes public static final int px_494=0x7f0701b6;
        @DimenRes public static final int px_495=0x7f0701b7;
        @DimenRes public static final int px_496=0x7f0701b8;
        @DimenRes public static final int px_497=0x7f0701b9;
        @DimenRes public static final int px_498=0x7f0701ba;
        @DimenRes public static final int px_499=0x7f0701bb;
        /**
         * px_5 sits between px_499 and px_50 for the same string-ordering reason as px_4, and
         * takes the next consecutive identifier, 0x7f0701bc.
         */
        @DimenRes public static final int px_5=0x7f0701bc;
        @DimenRes public static final int px_50=0x7f0701bd;
        @DimenRes public static final int px_500=0x7f0701be;
        @DimenRes public static final int px_501=0x7f0701bf;
        @DimenRes public static final int px_502=0x7f0701c0;
        @DimenRes public static final int px_503=0x7f0701c1;
        @DimenRes public static final int px_504=0x7f0701c2;
        @DimenRes public static final int px_505=0x7f0701c3;
        @DimenRes public static final int px_506=0x7f0701c4;
        @DimenRes public static final int px_507=0x7f0701c5;
        @DimenRes public static final int px_508=0x7f0701c6;
        @DimenRes public static final int px_509=0x7f0701c7;
        @DimenRes public static final int px_51=0x7f0701c8;
        @DimenRes public static final int px_510=0x7f0701c9;
        @DimenRes public static final int px_511=0x7f0701ca;
        @DimenRes public static final int px_512=0x7f0701cb;
        @DimenRes public static final int px_513=0x7f0701cc;
        @DimenRes public static final int px_514=0x7f0701cd;
        @DimenRes public static final int px_515=0x7f0701ce;
        @DimenRes public static final int px_516=0x7f0701cf;
        @DimenRes public static final int px_517=0x7f0701d0;
        @DimenRes public static final int px_518=0x7f0701d1;
        @DimenRes public static final int px_519=0x7f0701d2;
        @DimenRes public static final int px_52=0x7f0701d3;
        @DimenRes public static final int px_520=0x7f0701d4;
        @DimenRes public static final int px_521=0x7f0701d5;
        @DimenRes public static final int px_522=0x7f0701d6;
        @DimenRes public static final int px_523=0x7f0701d7;
        @DimenRes public static final int px_524=0x7f0701d8;
        @DimenRes public static final int px_525=0x7f0701d9;
        @DimenRes public static final int px_526=0x7f0701da;
        @DimenRes public static final int px_527=0x7f0701db;
        @DimenRes public static final int px_528=0x7f0701dc;
        @DimenRes public static final int px_529=0x7f0701dd;
        @DimenRes public static final int px_53=0x7f0701de;
        @DimenRes public static final int px_530=0x7f0701df;
        @DimenRes public static final int px_531=0x7f0701e0;
        @DimenRes public static final int px_532=0x7f0701e1;
        @DimenRes public static final int px_533=0x7f0701e2;
        @DimenRes public static final int px_534=0x7f0701e3;
        @DimenRes public static final int px_535=0x7f0701e4;
        @DimenRes public static final int px_536=0x7f0701e5;
        @DimenRes public static final int px_537=0x7f0701e6;
        @DimenRes public static final int px_538=0x7f0701e7;
        @DimenRes public static final int px_539=0x7f0701e8;
        @DimenRes public static final int px_54=0x7f0701e9;
        @DimenRes public static final int px_540=0x7f0701ea;
        @DimenRes public static final int px_541=0x7f0701eb;
        @DimenRes public static final int px_542=0x7f0701ec;
        @DimenRes public static final int px_543=0x7f0701ed;
        @DimenRes public static final int px_544=0x7f0701ee;
        @DimenRes public static final int px_545=0x7f0701ef;
        @DimenRes public static final int px_546=0x7f0701f0;
        @DimenRes public static final int px_547=0x7f0701f1;
        @DimenRes public static final int px_548=0x7f0701f2;
        @DimenRes public static final int px_549=0x7f0701f3;
        @DimenRes public static final int px_55=0x7f0701f4;
        @DimenRes public static final int px_550=0x7f0701f5;
        @DimenRes public static final int px_551=0x7f0701f6;
        @DimenRes public static final int px_552=0x7f0701f7;
        @DimenRes public static final int px_553=0x7f0701f8;
        @DimenRes public static final int px_554=0x7f0701f9;
        @DimenRes public static final int px_555=0x7f0701fa;
        @DimenRes public static final int px_556=0x7f0701fb;
        @DimenRes public static final int px_557=0x7f0701fc;
        @DimenRes public static final int px_558=0x7f0701fd;
        @DimenRes public static final int px_559=0x7f0701fe;
        @DimenRes public static final int px_56=0x7f0701ff;
        @DimenRes public static final int px_560=0x7f070200;
        @DimenRes public static final int px_561=0x7f070201;
        @DimenRes public static final int px_562=0x7f070202;
        @DimenRes public static final int px_563=0x7f070203;
        @DimenRes public static final int px_564=0x7f070204;
        @DimenRes public static final int px_565=0x7f070205;
        @DimenRes public static final int px_566=0x7f070206;
        @DimenRes public static final int px_567=0x7f070207;
        @DimenRes public static final int px_568=0x7f070208;
        @DimenRes public static final int px_569=0x7f070209;
        @DimenRes public static final int px_57=0x7f07020a;
        @DimenRes public static final int px_570=0x7f07020b;
        @DimenRes public static final int px_571=0x7f07020c;
        @DimenRes public static final int px_572=0x7f07020d;
        @DimenRes public static final int px_573=0x7f07020e;
        @DimenRes public static final int px_574=0x7f07020f;
        @DimenRes public static final int px_575=0x7f070210;
        @DimenRes public static final int px_576=0x7f070211;
        @DimenRes public static final int px_577=0x7f070212;
        @DimenRes public static final int px_578=0x7f070213;
        @DimenRes public static final int px_579=0x7f070214;
        @DimenRes public static final int px_58=0x7f070215;
        @DimenRes public static final int px_580=0x7f070216;
        @DimenRes public static final int px_581=0x7f070217;
        @DimenRes public static final int px_582=0x7f070218;
        @DimenRes public static final int px_583=0x7f070219;
        @DimenRes public static final int px_584=0x7f07021a;
        @DimenRes public static final int px_585=0x7f07021b;
        @DimenRes public static final int px_586=0x7f07021c;
        @DimenRes public static final int px_587=0x7f07021d;
        @DimenRes public static final int px_588=0x7f07021e;
        @DimenRes public static final int px_589=0x7f07021f;
        @DimenRes public static final int px_59=0x7f070220;
        @DimenRes public static final int px_590=0x7f070221;
        @DimenRes public static final int px_591=0x7f070222;
        @DimenRes public static final int px_592=0x7f070223;
        @DimenRes public static final int px_593=0x7f070224;
        @DimenRes public static final int px_594=0x7f070225;
        @DimenRes public static final int px_595=0x7f070226;
        @DimenRes public static final int px_596=0x7f070227;
        @DimenRes public static final int px_597=0x7f070228;
        @DimenRes public static final int px_598=0x7f070229;
        @DimenRes public static final int px_599=0x7f07022a;
        /**
         * px_6 sits between px_599 and px_60 and takes 0x7f07022b, continuing the unbroken run of
         * consecutive identifiers.
         */
        @DimenRes public static final int px_6=0x7f07022b;
        @DimenRes public static final int px_60=0x7f07022c;
        @DimenRes public static final int px_600=0x7f07022d;
        @DimenRes public static final int px_601=0x7f07022e;
        @DimenRes public static final int px_602=0x7f07022f;
        @DimenRes public static final int px_603=0x7f070230;
        @DimenRes public static final int px_604=0x7f070231;
        @DimenRes public static final int px_605=0x7f070232;
        @DimenRes public static final int px_606=0x7f070233;
        @DimenRes public static final int px_607=0x7f070234;
        @DimenRes public static final int px_608=0x7f070235;
        @DimenRes public static final int px_609=0x7f070236;
        @DimenRes public static final int px_61=0x7f070237;
        @DimenRes public static final int px_610=0x7f070238;
        @DimenRes public static final int px_611=0x7f070239;
        @DimenRes public static final int px_612=0x7f07023a;
        @DimenRes public static final int px_613=0x7f07023b;
        @DimenRes public static final int px_614=0x7f07023c;
        @DimenRes public static final int px_615=0x7f07023d;
        @DimenRes public static final int px_616=0x7f07023e;
        @DimenRes public static final int px_617=0x7f07023f;
        @DimenRes public static final int px_618=0x7f070240;
        @DimenRes public static final int px_619=0x7f070241;
        @DimenRes public static final int px_62=0x7f070242;
        @DimenRes public static final int px_620=0x7f070243;
        @DimenRes public static final int px_621=0x7f070244;
        @DimenRes public static final int px_622=0x7f070245;
        @DimenRes public static final int px_623=0x7f070246;
        @DimenRes public static final int px_624=0x7f070247;
        @DimenRes public static final int px_625=0x7f070248;
        @DimenRes public static final int px_626=0x7f070249;
        @DimenRes public static final int px_627=0x7f07024a;
        @DimenRes public static final int px_628=0x7f07024b;
        @DimenRes public static final int px_629=0x7f07024c;
        @DimenRes public static final int px_63=0x7f07024d;
        @DimenRes public static final int px_630=0x7f07024e;
        @DimenRes public static final int px_631=0x7f07024f;
        @DimenRes public static final int px_632=0x7f070250;
        @DimenRes public static final int px_633=0x7f070251;
        @DimenRes public static final int px_634=0x7f070252;
        @DimenRes public static final int px_635=0x7f070253;
        @DimenRes public static final int px_636=0x7f070254;
        @DimenRes public static final int px_637=0x7f070255;
        @DimenRes public static final int px_638=0x7f070256;
        @DimenRes public static final int px_639=0x7f070257;
        @DimenRes public static final int px_64=0x7f070258;
        @DimenRes public static final int px_640=0x7f070259;
        @DimenRes public static final int px_641=0x7f07025a;
        @DimenRes public static final int px_642=0x7f07025b;
        @DimenRes public static final int px_643=0x7f07025c;
        @DimenRes public static final int px_644=0x7f07025d;
        @DimenRes public static final int px_645=0x7f07025e;
        @DimenRes public static final int px_646=0x7f07025f;
        @DimenRes public static final int px_647=0x7f070260;
        @DimenRes public static final int px_648=0x7f070261;
        @DimenRes public static final int px_649=0x7f070262;
        @DimenRes public static final int px_65=0x7f070263;
        @DimenRes public static final int px_650=0x7f070264;
        @DimenRes public static final int px_651=0x7f070265;
        @DimenRes public static final int px_652=0x7f070266;
        @DimenRes public static final int px_653=0x7f070267;
        @DimenRes public static final int px_654=0x7f070268;
        @DimenRes public static final int px_655=0x7f070269;
        @DimenRes public static final int px_656=0x7f07026a;
        @DimenRes public static final int px_657=0x7f07026b;
        @DimenRes public static final int px_658=0x7f07026c;
        @DimenRes public static final int px_659=0x7f07026d;
        @DimenRes public static final int px_66=0x7f07026e;
        @DimenRes public static final int px_660=0x7f07026f;
        @DimenRes public static final int px_661=0x7f070270;
        @DimenRes public static final int px_662=0x7f070271;
        @DimenRes public static final int px_663=0x7f070272;
        @DimenRes public static final int px_664=0x7f070273;
        @DimenRes public static final int px_665=0x7f070274;
        @DimenRes public static final int px_666=0x7f070275;
        @DimenRes public static final int px_667=0x7f070276;
        @DimenRes public static final int px_668=0x7f070277;
        @DimenRes public static final int px_669=0x7f070278;
        @DimenRes public static final int px_67=0x7f070279;
        @DimenRes public static final int px_670=0x7f07027a;
        @DimenRes public static final int px_671=0x7f07027b;
        @DimenRes public static final int px_672=0x7f07027c;
        @DimenRes public static final int px_673=0x7f07027d;
        @DimenRes public static final int px_674=0x7f07027e;
        @DimenRes public static final int px_675=0x7f07027f;
        @DimenRes public static final int px_676=0x7f070280;
        @DimenRes public static final int px_677=0x7f070281;
        @DimenRes public static final int px_678=0x7f070282;
        @DimenRes public static final int px_679=0x7f070283;
        @DimenRes public static final int px_68=0x7f070284;
        @DimenRes public static final int px_680=0x7f070285;
        @DimenRes public static final int px_681=0x7f070286;
        @DimenRes public static final int px_682=0x7f070287;
        @DimenRes public static final int px_683=0x7f070288;
        @DimenRes public static final int px_684=0x7f070289;
        /**
         * px_685 holds the highest identifier in this class, 0x7f07028a, with entry index 0x028a,
         * which is 650. From 0x011e (286) to 0x028a (650) there are 365 consecutive indices,
         * matching the 365 constants declared here with no gaps.
         */
        @DimenRes public static final int px_685=0x7f07028a;

    }
}
