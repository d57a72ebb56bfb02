package com.pelsara.learnmarketing;

/** 
 *本类声明应用程序的自定义权限。
 * 
 */
public final class Manifest {

	/**
	 * Holds the permission name constants the app declares for itself.
	 */
	public static final class permission {

		/**允许应用程序接收推送消息的权限。*/
		public static final String C2D_MESSAGE = "com.pelsara.learnmarketing.permission.C2D_MESSAGE";
	}
}
