// Stand-in for the Umeng share SDK's platform keys (a social service these machines can't reach):
// it keeps the keys it is given.
package com.umeng.socialize;

public class PlatformConfig {
	static String weixinId;
	static String weixinSecret;
	static String qqZoneId;
	static String qqZoneKey;

	public static void setWeixin(String id, String secret) {
		weixinId = id;
		weixinSecret = secret;
	}

	public static void setQQZone(String id, String key) {
		qqZoneId = id;
		qqZoneKey = key;
	}
}
