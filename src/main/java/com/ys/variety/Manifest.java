/*
 * Holds the custom permission name as a constant for code to reference.
 */
package com.ys.variety;

public final class Manifest {
	public static final class permission {
		public static final String variety = "getui.permission.GetuiService.com.ys.variety";
	}
}
