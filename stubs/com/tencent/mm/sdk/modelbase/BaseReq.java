// Stand-in for the WeChat SDK's request from WeChat (a service these machines can't reach).
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
