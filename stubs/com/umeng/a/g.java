// Stand-in for the Umeng analytics SDK's switch class (an analytics service these machines can't
// reach); its obfuscated name is the SDK's own. f(boolean) turns the reporting on or off.
package com.umeng.a;

public class g {
	private static boolean enabled;

	public static void f(boolean enable) {
		enabled = enable;
	}
}
