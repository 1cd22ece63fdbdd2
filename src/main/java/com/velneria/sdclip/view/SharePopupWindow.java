/*
 * Full-screen, focusable popup that offers social sharing through the Umeng share SDK. The
 * constructor inflates either a caller-given layout or the built-in share layout, and click
 * handling is wired only for the built-in one. setShareContent has to run before any share button
 * is clicked, since it builds the ShareAction that onClick sends to QQ, WeChat or WeChat Moments.
 * Share results are reported by a ShareResultListener bound to this popup.
 */
package com.velneria.sdclip.view;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	private View	contentView;
	private String mTitle;
	private String mTargetUrl;
	private int mImageId;
	private ShareAction mShareAction;
	/**
	 * Package-private so ShareResultListener can use it as the Toast context.
	 */
	Activity	activity;
	private UMShareListener mShareListener;


	public SharePopupWindow() {
		super();
	}

	/**
	 * @param activity
	 * @param layoutId
	 *            布局，从activity传进来 如果传入null 就代表用自带的布局
	 */
	public SharePopupWindow (final Activity activity, Integer layoutId) {
		super();
		// With a null layout id, the built-in layout is used and its five clickable views are
		// wired to onClick; a custom layout gets no listeners, so the caller wires its own views
		// through getShareContentView.
		if (layoutId == null) {

			layoutId = R.layout. ppw_share ;

			contentView = LayoutInflater.from(activity).inflate(layoutId, null);

			View shareTop = contentView.findViewById(R.id. share_top_view);
			LinearLayout llQQ = (LinearLayout) contentView.findViewById(R.id. ll_share_QQ);
			LinearLayout llWeiXin = (LinearLayout) contentView.findViewById(R.id. ll_share_WeiXin);
			LinearLayout llPengYouQuan = (LinearLayout) contentView.findViewById(R.id. ll_share_PengYouQuan);
			TextView shareCancel = (TextView) contentView.findViewById(R.id. share_cancel);

			shareTop.setOnClickListener(this);
			llQQ.setOnClickListener(this);
			llWeiXin.setOnClickListener(this);
			llPengYouQuan.setOnClickListener(this);
			shareCancel.setOnClickListener(this);
		} else {

			contentView = LayoutInflater.from(activity).inflate(layoutId, null);
		}

		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setTouchable(true);

		this.activity = activity;

		// Created once here and attached to every ShareAction that setShareContent builds.
		mShareListener = new ShareResultListener(this);
	}

	public View getShareContentView() {
		return contentView;
	}


	/**
	 * 分享需要的所有内容
	 * @param title
	 * @param ShareContent
	 * @param shareUrl
	 * @param shared_logo
	 */
	public void setShareContent(String title,String ShareContent,String shareUrl,int shared_logo){
		mTitle = title;
		mTargetUrl = shareUrl;
		mImageId = shared_logo;
		
		// The logo is decoded from the application's resources, so shared_logo must be a drawable
		// resource id.
		UMImage imgIcon = new UMImage(activity, BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), shared_logo));
		mShareAction = new ShareAction(activity);
		// The ShareAction keeps the callback, title, text, target URL and image, and a later click
		// sends them all.
		mShareAction
			.setCallback(mShareListener)
			.withTitle(title)
			.withText(ShareContent)
			.withTargetUrl(shareUrl)
			.withMedia(imgIcon);
	}

	@Override
	public void onClick(View v) {

		// Each platform click reuses the same ShareAction and only changes its platform; the top
		// view and the cancel text both just dismiss the popup.
		switch (v.getId()) {
		case R.id.share_top_view:
			dismiss();
			break;
		case R.id. ll_share_QQ:
			mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
			break;
		case R.id. ll_share_WeiXin:
			mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
			break;
		case R.id. ll_share_PengYouQuan:
			mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
			break;
		case R.id. share_cancel:
			dismiss();
			break;
		}
	}
}
