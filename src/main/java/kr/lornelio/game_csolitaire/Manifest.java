/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package kr.lornelio.game_csolitaire;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="kr.lornelio.game_csolitaire.permission.C2D_MESSAGE";
    }
}
