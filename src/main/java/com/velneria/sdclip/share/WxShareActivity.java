/*
 * Handles share responses. The first successful share raises the stored "hasChance" count by one
 * and clears the first-share flag, and every response, successful or not, closes the activity.
 */
package com.velneria.sdclip.share;

import com.velneria.sdclip.util.PreferenceHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

// 分享回调Activity
public class WxShareActivity extends com.umeng.socialize.f.b.a_2 implements IWXAPIEventHandler {

	@Override
	public void onResp(BaseResp wxResp) {
		super.onResp(wxResp);
		switch (wxResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			PreferenceHelper helper = PreferenceHelper.getInstance();
			if (helper.isFirstShare()) {
				// With no stored value the default of 1 applies, so the first successful share
				// saves 2.
				int chance = helper.getInt("hasChance", 1);
				helper.putInt("hasChance", ++chance);
				helper.setFirstShare(false);
			}
			break;

		default:
			break;
		}
		finish();
	}
}
