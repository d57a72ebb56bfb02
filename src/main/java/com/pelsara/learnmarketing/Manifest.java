package com.pelsara.learnmarketing;

/**
 * Declares the app's custom permissions.
 */
public final class Manifest {

	/**
	 * Holds the permission name constants the app declares for itself.
	 */
	public static final class permission {

		/** Lets the app receive push messages. */
		public static final String C2D_MESSAGE = "com.pelsara.learnmarketing.permission.C2D_MESSAGE";
	}
}
