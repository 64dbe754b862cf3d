package com.vallenix.AceLib_Cocos2D;

public final class R {
    public static final class drawable {
        public static int icon=0x7f02001f;
    }
    public static final class string {
        public static int app_name=0x7f050000;
    }
}
