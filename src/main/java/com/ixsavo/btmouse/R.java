package com.ixsavo.btmouse;

public final class R {
  private R() {}

  public static final class layout {
    public static int activity_main = 2131427356;
    public static int layout_pc_keyboard = 2131427375;
    private layout() {}
  }

  public static final class id {
    public static int tabMouse = 2131231239;
    public static int tabKeyboard = 2131231237;
    public static int tabShortcuts = 2131231240;
    public static int tabTv = 2131231241;
    public static int viewMouse = 2131231320;
    public static int viewKeyboard = 2131231319;
    public static int viewShortcuts = 2131231321;
    public static int viewTv = 2131231322;

    public static int touchpadArea = 2131231279;
    public static int scrollStrip = 2131231183;

    public static int btnLeftClick = 2131230820;
    public static int btnRightClick = 2131230826;
    public static int btnMiddleClick = 2131230824;

    public static int etFastText = 2131230913;
    public static int btnSendText = 2131230828;

    // Wi-Fi connection
    public static int btnConnectWifi = 2131230819;
    public static int etLaptopIp = 2131230914;

    // Bluetooth
    public static int btnBluetooth = 2131230818;

    // TV Remote
    public static int btnScanTv = 2131230827;
    public static int etTvIp = 2131230915;

    public static int tvPower = 2131231305;
    public static int tvSource = 2131231308;

    public static int tvUp = 2131231310;
    public static int tvDown = 2131231297;
    public static int tvLeft = 2131231300;
    public static int tvRight = 2131231307;
    public static int tvOk = 2131231303;

    public static int tvBack = 2131231294;
    public static int tvHome = 2131231299;
    public static int tvMenu = 2131231301;

    public static int tvVolUp = 2131231312;
    public static int tvVolDown = 2131231311;
    public static int tvMute = 2131231302;
    public static int tvChUp = 2131231296;
    public static int tvChDown = 2131231295;

    public static int tvRewind = 2131231306;
    public static int tvPlayPause = 2131231304;
    public static int tvForward = 2131231298;

    public static int tvAppNetflix = 2131231291;
    public static int tvAppYouTube = 2131231293;
    public static int tvAppPrime = 2131231292;

    public static int tvStatus = 2131231309;

        // ── Volume + Media ───────────────────────────────────────
        public static int btnVolUp        = 2131230830;
        public static int btnVolDown      = 2131230829;
        public static int btnMute         = 2131230825;
        public static int btnMediaPrev    = 2131230823;
        public static int btnMediaPlay    = 2131230822;
        public static int btnMediaNext    = 2131230821;

        // ── Shortcuts Tab ────────────────────────────────────────
        public static int scAltTab        = 2131231169;   // Alt+Tab
        public static int scLockPC        = 2131231172;   // Lock PC
        public static int scCloseTab      = 2131231170;   // Close Tab
        public static int scSelectAll     = 2131231174;   // Ctrl+A
        public static int scCopy          = 2131231171;   // Ctrl+C
        public static int scPaste         = 2131231173;   // Ctrl+V
        public static int scUndo          = 2131231175;   // Ctrl+Z
        public static int scWinD          = 2131231176;   // Win+D
        public static int scWinE          = 2131231177;   // Win+E


    // PC Keyboard
    public static int k_esc = 2131230989;
    public static int k_f1 = 2131230991;
    public static int k_f2 = 2131230995;
    public static int k_f3 = 2131230996;
    public static int k_f4 = 2131230997;
    public static int k_f5 = 2131230998;
    public static int k_f6 = 2131230999;
    public static int k_f7 = 2131231000;
    public static int k_f8 = 2131231001;
    public static int k_f9 = 2131231002;
    public static int k_f10 = 2131230992;
    public static int k_f11 = 2131230993;
    public static int k_f12 = 2131230994;
    public static int k_del = 2131230985;

    public static int k_1 = 2131230968;
    public static int k_2 = 2131230969;
    public static int k_3 = 2131230970;
    public static int k_4 = 2131230971;
    public static int k_5 = 2131230972;
    public static int k_6 = 2131230973;
    public static int k_7 = 2131230974;
    public static int k_8 = 2131230975;
    public static int k_9 = 2131230976;
    public static int k_0 = 2131230967;
    public static int k_bksp = 2131230980;

    public static int k_tab = 2131231021;
    public static int k_q = 2131231014;
    public static int k_w = 2131231025;
    public static int k_e = 2131230987;
    public static int k_r = 2131231015;
    public static int k_t = 2131231020;
    public static int k_y = 2131231028;
    public static int k_u = 2131231022;
    public static int k_i = 2131231005;
    public static int k_o = 2131231012;
    public static int k_p = 2131231013;

    public static int k_caps = 2131230982;
    public static int k_a = 2131230977;
    public static int k_s = 2131231017;
    public static int k_d = 2131230984;
    public static int k_f = 2131230990;
    public static int k_g = 2131231003;
    public static int k_h = 2131231004;
    public static int k_j = 2131231006;
    public static int k_k = 2131231007;
    public static int k_l = 2131231008;
    public static int k_enter = 2131230988;

    public static int k_shift = 2131231018;
    public static int k_z = 2131231029;
    public static int k_x = 2131231027;
    public static int k_c = 2131230981;
    public static int k_v = 2131231024;
    public static int k_b = 2131230979;
    public static int k_n = 2131231011;
    public static int k_m = 2131231010;
    public static int k_up = 2131231023;

    public static int k_ctrl = 2131230983;
    public static int k_win = 2131231026;
    public static int k_alt = 2131230978;
    public static int k_space = 2131231019;
    public static int k_left = 2131231009;
    public static int k_down = 2131230986;
    public static int k_right = 2131231016;

    private id() {}
  }

  public static final class drawable {
    public static int bg_scroll = 2131165306;
    public static int bg_touchpad = 2131165307;
    public static int bg_key = 2131165305;
    public static int bg_tv_button = 2131165308;
    public static int bg_tv_dpad     = 2131165309;
    public static int bg_tv_rocker = 2131165310;
    public static int ic_launcher_background = 2131165334;
    public static int ic_launcher_foreground = 2131165335;

    private drawable() {}
  }

  public static final class color {
    public static int primary = 2131034869;
    public static int background = 2131034142;
    public static int text_primary = 2131034891;
    public static int text_secondary = 2131034892;
    public static int accent = 2131034137;
    public static int card_bg = 2131034157;
    public static int key_bg = 2131034210;
    public static int key_pressed = 2131034211;
    public static int key_special = 2131034212;
    public static int primary_dark = 2131034870;
    public static int touchpad_bg = 2131034895;
    public static int tv_dpad_bg = 2131034896;
    public static int tv_dpad_btn = 2131034897;
    public static int tv_netflix = 2131034898;
    public static int tv_power = 2131034899;
    public static int tv_prime = 2131034900;
    public static int tv_youtube = 2131034901;
    public static int white = 2131034902;

    private color() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131689500;

    private string() {}
  }

  public static final class style {
    public static int Theme_BTRemote = 2131755554;
    public static int PCKey = 2131755318;

    private style() {}
  }
}
