// Stand-in for the Umeng share SDK's WeChat callback activity (obfuscated name; a social service
// these machines can't reach): like the SDK, it reads WeChat's answer from the starting intent
// (extra "_wxapi_baseresp_errcode") and hands it to onResp; a request is not served.
package com.umeng.socialize.f.b;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class a_2 extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra("_wxapi_baseresp_errcode")) {
			BaseResp resp = new BaseResp();
			resp.errCode = getIntent().getIntExtra("_wxapi_baseresp_errcode", 0);
			onResp(resp);
		} else {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
	}
}
