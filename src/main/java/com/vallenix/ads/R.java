package com.vallenix.ads;

/**
 * Wrapper class for application's resources.
 */
public final class R {

	public static final class drawable {
		public static int icon = 0x7f02001f;
	}

	public static final class layout {
		public static int activity_native_iconlist = 0x7f030000;
	}

	public static final class string {
		public static int app_name = 0x7f050000;
	}

	public static final class id {
		public static int icon = 0x7f090018;
		public static int subtitle = 0x7f09001a;
		public static int title = 0x7f090019;
	}
}
