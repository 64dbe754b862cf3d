/*
 * Holds a C2D_MESSAGE permission name as a constant for code that references it.
 */
package com.vallenix.ads;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "kr.lornelio.game_csolitaire.permission.C2D_MESSAGE";
	}

}
