// Stand-in for the Umeng share SDK's platform list (a social service these machines can't reach):
// the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, WEIXIN, WEIXIN_CIRCLE
}
