// Stand-in for the WeChat SDK's answer to a request (a service these machines can't reach).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;

	public interface ErrCode {
		int ERR_OK = 0;
	}
}
