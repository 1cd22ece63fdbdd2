/*
 * Settings-style screen with six rows: share, start the cleaner service, feedback, update check,
 * the never-exit toggle and about. Never-exit works through the device admin: neverExit either
 * asks first and then requests activation, or removes the active admin. The row text is set by
 * onAdminStateChanged, which is called once from the saved preference and again while the screen
 * is registered as SdclipDeviceAdminReceiver's state listener, from setListener until onDestroy.
 * The update check runs MoreUpdateTask only on Wi-Fi and reports through onUpdateChecked.
 */
package com.velneria.sdclip.activity;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.umeng.fb.FeedbackAgent;
import com.velneria.sdclip.receiver.SdclipDeviceAdminReceiver;
import com.velneria.sdclip.service.CleanerService;
import com.velneria.sdclip.util.AppUtils;
import com.velneria.sdclip.util.PreferenceHelper;
import com.velneria.sdclip.view.SharePopupWindow;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 更多：分享、清理、意见反馈、检查更新、永不退出、关于
 */
public class MoreActivity extends FinalActivity implements SdclipDeviceAdminReceiver.StateListener {
	@ViewInject(id = R.id.txt_title)
	TextView titleView;
	@ViewInject(click = "back", id = R.id.iv_back)
	ImageView backButton;
	/** 分享弹窗的位置 */
	@ViewInject(id = R.id.ll_act_more)
	LinearLayout rootLayout;
	@ViewInject(id = R.id.item_act_more_listview_1, click = "share")
	View shareItem;
	@ViewInject(id = R.id.item_act_more_listview_2, click = "clear")
	View clearItem;
	@ViewInject(id = R.id.item_act_more_listview_3, click = "feedback")
	View feedbackItem;
	@ViewInject(id = R.id.item_act_more_listview_4, click = "update")
	View updateItem;
	@ViewInject(id = R.id.item_act_more_listview_5, click = "neverExit")
	View neverExitItem;
	@ViewInject(id = R.id.item_act_more_listview_6, click = "about")
	View aboutItem;

	/**
	 * Package-visible so MoreFeedbackRefreshRunnable can refresh it; it is created in initData.
	 */
	FeedbackAgent feedbackAgent;
	/**
	 * Created with the activity on the main thread, so posted runnables run on the main thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Both are set in initData, and toggleDeviceAdmin needs them.
	 */
	private DevicePolicyManager policyManager;
	private ComponentName adminComponent;

	@Override
	public void initView() {
		setContentView(R.layout.activity_more);
		titleView.setText(R.string.act_more_title);
		initItem(shareItem, R.drawable.act_more_share, R.string.act_more_share);
		initItem(clearItem, R.drawable.act_more_clear, R.string.act_more_clear);
		initItem(feedbackItem, R.drawable.act_more_fb, R.string.act_more_fb);
		initItem(updateItem, R.drawable.act_more_update, R.string.act_more_update);
		initItem(neverExitItem, R.drawable.act_more_never_exit, R.string.act_more_never_exit);
		initItem(aboutItem, R.drawable.act_more_about, R.string.act_more_about);
		// Shows the never-exit row in its saved state as soon as the views exist.
		onAdminStateChanged(PreferenceHelper.getInstance().isNeverExit());
	}

	/**
	 * All six rows share one item layout, so these ids serve every row; onAdminStateChanged
	 * updates the same name view.
	 */
	private void initItem(View item, int iconId, int nameId) {
		((ImageView) item.findViewById(R.id.iv_never_exit_icon)).setImageResource(iconId);
		((TextView) item.findViewById(R.id.tv_never_exit)).setText(nameId);
	}

	@Override
	public void initData() {
		policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, SdclipDeviceAdminReceiver.class);
		// 同步反馈会话
		feedbackAgent = new FeedbackAgent(this);
		// Posted instead of called directly, so the refresh runs on a later pass of the main loop
		// after initData returns.
		handler.post(new MoreFeedbackRefreshRunnable(this));
	}

	@Override
	public void setListener() {
		SdclipDeviceAdminReceiver.setStateListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static listener stops the receiver from calling this screen after it is
		// destroyed.
		SdclipDeviceAdminReceiver.setStateListener(null);
	}

	/** 关闭界面 */
	public void back(View view) {
		finish();
	}

	/** 分享给好友 */
	public void share(View view) {
		SharePopupWindow shareWindow = new SharePopupWindow(this, null);
		shareWindow.setShareContent(getString(R.string.share_title), getString(R.string.share_desc),
				AppUtils.SERVER_URL + AppUtils.DOWNLOAD_PAGE_PATH, R.drawable.ic_launcher);
		// The share popup is anchored at the bottom of the root layout.
		shareWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
	}

	/** 清理：启动后台清理服务 */
	public void clear(View view) {
		startService(new Intent(this, CleanerService.class));
	}

	/** 意见反馈：打开本机的反馈会话 */
	public void feedback(View view) {
		Intent intent = new Intent(this, ConversationDetailActivity.class);
		intent.putExtra("conversation_id", feedbackAgent.getConversationId());
		startActivity(intent);
	}

	/** 检查更新：只在wifi下检查 */
	public void update(View view) {
		// On any network other than Wi-Fi, only a toast is shown and no request is made.
		if (AppUtils.getNetworkType(this) == AppUtils.NETWORK_WIFI) {
			new MoreUpdateTask(this).execute();
		} else {
			showToast(R.string.act_more_update_unless_wifi_state);
		}
	}

	/**
	 * 更新检查的结果
	 * @param version 更新的版本号；没有更新时为空，请求失败（超时）时为null
	 */
	void onUpdateChecked(String version) {
		// null means the request failed, empty means no update, and any other text is the new
		// version appended to the dialog message. Not Now has no listener, so it only closes the
		// dialog.
		if (version == null) {
			showToast(R.string.act_more_update_timeout);
		} else if (TextUtils.isEmpty(version)) {
			showToast(R.string.act_more_no_update);
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.UMUpdateTitle)
					.setMessage(getString(R.string.UMNewVersion) + version)
					.setPositiveButton(R.string.UMUpdateNow, new MoreUpdateDialogListener(this))
					.setNegativeButton(R.string.UMNotNow, null).show();
		}
	}

	/** 打开下载页面 */
	void openDownloadPage() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.SERVER_URL + AppUtils.DOWNLOAD_PAGE_PATH)));
	}

	/** 永不退出：未开启时提示后开启，已开启时关闭 */
	public void neverExit(View view) {
		if (PreferenceHelper.getInstance().isNeverExit()) {
			toggleDeviceAdmin(false);
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.dialog_reminder).setMessage(R.string.dialog_msg_never_exit)
					.setPositiveButton(R.string.dialog_btn_never_exit, new MoreNeverExitDialogListener(this)).show();
		}
	}

	/**
	 * 激活或取消本应用的设备管理器；激活要用户在系统界面确认，结果由SdclipDeviceAdminReceiver收到
	 */
	void toggleDeviceAdmin(boolean enable) {
		if (enable) {
			// Activation needs the user to confirm on the system screen, which shows the same
			// explanation text as the reminder dialog.
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.dialog_msg_never_exit));
			startActivity(intent);
		} else {
			// Removal happens without a confirmation screen; the row text is not changed here,
			// only when onAdminStateChanged is called.
			policyManager.removeActiveAdmin(adminComponent);
		}
	}

	@Override
	public void onAdminStateChanged(boolean enable) {
		((TextView) neverExitItem.findViewById(R.id.tv_never_exit))
				.setText(enable ? R.string.act_more_has_opened_never_exit : R.string.act_more_never_exit);
	}

	/** 关于 */
	public void about(View view) {
		startActivity(new Intent(this, AboutActivity.class));
	}
}
