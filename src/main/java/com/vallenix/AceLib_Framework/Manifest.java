package com.vallenix.AceLib_Framework;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Generated from the manifest; it carries the same permission name as the Cocos2D library
     * copy.
     */
    public final static class permission {
        public static final String C2D_MESSAGE="kr.lornelio.game_csolitaire.permission.C2D_MESSAGE";
    }
}
