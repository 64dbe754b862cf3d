package com.vallenix.AceLib_Cocos2D;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Generated from the manifest; the permission name must match the one declared there.
     */
    public final static class permission {
        public static final String C2D_MESSAGE="kr.lornelio.game_csolitaire.permission.C2D_MESSAGE";
    }
}
