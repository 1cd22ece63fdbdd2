/*
 * Umeng share callback that shows a short Toast on the popup's activity for each outcome: success,
 * error or cancel. Each message is prefixed with the platform's string form, and an error's
 * Throwable is not displayed.
 */
package com.velneria.sdclip.view;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final SharePopupWindow popup;

    ShareResultListener(SharePopupWindow sharePopupWindow) {
        super();
        this.popup = sharePopupWindow;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    	Toast.makeText(this.popup.activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        Toast.makeText(this.popup.activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this.popup.activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
