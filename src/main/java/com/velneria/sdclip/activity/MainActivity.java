/*
 * Main screen with a two-page pager: the left page has a wave ball showing phone usage that opens
 * cleanup, and the right page has storage cards for the phone, the SD card and an OTG drive when
 * one is found. initView builds the pages and one indicator dot per page. initData then loads an
 * interstitial ad, fills in the storage info, and either runs the speed check or shows the saved
 * result. checkDisk starts DiskCheckTask, whose result returns through onDiskChecked to be saved
 * in preferences and rated by showMatching. Clicks reach the public View-taking methods through
 * the click names in the ViewInject annotations.
 */
package com.velneria.sdclip.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.velneria.sdclip.base.ViewPagerAdapter;
import com.velneria.sdclip.bean.StorageInfo;
import com.velneria.sdclip.util.DisplayUtils;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.PreferenceHelper;
import com.velneria.sdclip.util.StorageUtil;
import com.velneria.sdclip.view.CustomDiskInfoView;
import com.velneria.sdclip.view.RoundAnimView;
import com.velneria.sdclip.view.WaveView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;

/**
 * 主界面
 */
public class MainActivity extends FinalActivity {
	@ViewInject(id = R.id.txt_title)
	TextView titleView;
	@ViewInject(id = R.id.act_main_viewpager)
	ViewPager viewPager;
	/** 页面指示点 */
	@ViewInject(id = R.id.v_viewGroup)
	LinearLayout pointGroup;
	/**
	 * Spins while a speed check runs and is hidden again in onDiskChecked.
	 */
	@ViewInject(id = R.id.act_main_left_anim)
	RoundAnimView checkAnimView;
	/**
	 * Disabled by checkDisk and re-enabled by onDiskChecked, so a second DiskCheckTask cannot
	 * start while one is running.
	 */
	@ViewInject(id = R.id.tv_act_main_left_check, click = "checkDisk")
	TextView checkView;
	@ViewInject(id = R.id.tv_matching)
	TextView matchingView;

	// 入口：文件管理、文件加密、一键备份、应用管理、抽奖、更多
	@ViewInject(id = R.id.item_act_main_1, click = "openFileManager")
	View fileManagerItem;
	@ViewInject(id = R.id.item_act_main_2, click = "openFileEncrypt")
	View fileEncryptItem;
	@ViewInject(id = R.id.item_act_main_3, click = "openOneKey")
	View oneKeyItem;
	@ViewInject(id = R.id.item_act_main_4, click = "openAppManager")
	View appManagerItem;
	@ViewInject(id = R.id.iv_right, click = "openChouJiang")
	ImageView lotteryView;
	@ViewInject(id = R.id.btn_main_right, click = "openMore")
	ImageView moreView;
	/** 清理入口：左页的波浪球（点击清理） */
	WaveView waveView;

	private TextView phoneUsageView;
	private View noOtgView;
	/**
	 * Two alternative layouts on the right page: noOtgView stays shown unless a USB storage path
	 * is found, in which case otgView replaces it.
	 */
	private View otgView;
	/**
	 * These two cards belong to the no-OTG layout.
	 */
	private CustomDiskInfoView phoneDiskView;
	private CustomDiskInfoView sdDiskView;
	/**
	 * These three cards belong to the OTG layout and are filled only when a USB path exists.
	 */
	private CustomDiskInfoView phoneDiskView1;
	private CustomDiskInfoView sdDiskView1;
	private CustomDiskInfoView otgDiskView1;

	/**
	 * Request code for the cleanup screen, matched in onActivityResult.
	 */
	private static final int REQUEST_CLEAN = 1;

	private MainActivityHandler handler;
	private InterstitialAD interstitialAd;

	@Override
	public void initView() {
		setContentView(R.layout.activity_main);
		titleView.setText(R.string.act_main_title);
		lotteryView.setImageResource(R.drawable.act_main_jiang);
		initItem(fileManagerItem, R.drawable.icon_file_manager, R.string.act_main_file_manager);
		initItem(fileEncryptItem, R.drawable.icon_file_encry, R.string.act_main_file_encry);
		initItem(oneKeyItem, R.drawable.icon_onekey, R.string.act_main_one_key);
		initItem(appManagerItem, R.drawable.icon_app_manager, R.string.act_main_app_manager);

		LayoutInflater inflater = getLayoutInflater();
		View leftView = inflater.inflate(R.layout.view_act_main_left, null);
		waveView = (WaveView) leftView.findViewById(R.id.cwv_act_main_wave_circle);
		// A click on the wave ball opens the rubbish cleanup screen for a result.
		waveView.setOnClickListener(new MainCleanClickListener(this));
		phoneUsageView = (TextView) leftView.findViewById(R.id.tv_sufix);
		View rightView = inflater.inflate(R.layout.view_act_main_right, null);
		noOtgView = rightView.findViewById(R.id.act_main_right_no_otg);
		otgView = rightView.findViewById(R.id.act_main_right_otg);
		phoneDiskView = (CustomDiskInfoView) rightView.findViewById(R.id.custom_disk_info_view_phone);
		sdDiskView = (CustomDiskInfoView) rightView.findViewById(R.id.custom_disk_info_view_sd);
		phoneDiskView1 = (CustomDiskInfoView) rightView.findViewById(R.id.custom_disk_info_view_phone1);
		sdDiskView1 = (CustomDiskInfoView) rightView.findViewById(R.id.custom_disk_info_view_sd1);
		otgDiskView1 = (CustomDiskInfoView) rightView.findViewById(R.id.custom_disk_info_view_otg1);

		// List order is page order: index 0 is the left page and index 1 the right.
		// MainPageChangeListener relies on the dot index matching this index.
		ArrayList<View> views = new ArrayList<View>();
		views.add(leftView);
		views.add(rightView);
		viewPager.setAdapter(new ViewPagerAdapter(views));
		viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
		// Each dot gets 4 dp of padding on both sides.
		int space = DisplayUtils.dpToPx(this, 4f);
		for (int i = 0; i < views.size(); i++) {
			ImageView point = new ImageView(this);
			point.setImageResource(R.drawable.selector_act_main_point);
			point.setPadding(space, 0, space, 0);
			// Only the first dot starts selected, because the pager opens on page 0.
			point.setSelected(i == 0);
			pointGroup.addView(point);
		}
	}

	private void initItem(View item, int iconId, int nameId) {
		((ImageView) item.findViewById(R.id.item_act_icon)).setImageResource(iconId);
		((TextView) item.findViewById(R.id.item_act_name)).setText(nameId);
	}

	@Override
	public void initData() {
		handler = new MainActivityHandler(this);
		// 插屏广告加载完成即展示
		interstitialAd = new InterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
		interstitialAd.setADListener(new MainInterstitialAdListener(this, interstitialAd));
		interstitialAd.loadAD();

		showStorage();
		// 第一次启动自动检测sd卡，之后显示上次的检测结果
		PreferenceHelper preferences = PreferenceHelper.getInstance();
		// The flag is cleared before the check starts, so only the very first launch checks
		// automatically.
		if (preferences.isFirstCheckDisk()) {
			preferences.setFirstCheckDisk(false);
			// checkView is passed only to fit the click-method signature; checkDisk does not read
			// its argument.
			checkDisk(checkView);
		} else {
			// The saved speed can be empty, for example when no storage could be tested;
			// showMatching then shows the unknown rating.
			showMatching(preferences.getSdSpeed());
		}
	}

	@Override
	public void setListener() {
	}

	/**
	 * 显示手机、sd卡和otg的存储空间；左页显示手机已用比例
	 */
	private void showStorage() {
		// Primary, secondary and USB paths are picked out of the same list; a missing primary or
		// secondary path yields a null StorageInfo.
		ArrayList<String> paths = StorageUtil.getStoragePaths(this);
		StorageInfo phone = createStorageInfo(StorageUtil.findPrimaryPath(paths), R.string.act_main_phone);
		StorageInfo sd = createStorageInfo(StorageUtil.findSecondaryPath(paths), R.string.act_main_sd);
		String usbPath = StorageUtil.findUsbPath(paths);
		// Without a USB path the two-card layout is filled; otherwise the layouts are swapped and
		// all three cards are filled.
		if (usbPath == null) {
			phoneDiskView.setStorage(CustomDiskInfoView.TYPE_PHONE, phone);
			sdDiskView.setStorage(CustomDiskInfoView.TYPE_SD, sd);
		} else {
			noOtgView.setVisibility(View.GONE);
			otgView.setVisibility(View.VISIBLE);
			phoneDiskView1.setStorage(CustomDiskInfoView.TYPE_PHONE, phone);
			sdDiskView1.setStorage(CustomDiskInfoView.TYPE_SD, sd);
			otgDiskView1.setStorage(CustomDiskInfoView.TYPE_OTG, createStorageInfo(usbPath, R.string.act_main_otg));
		}
		// With no primary storage, the wave ball and usage text keep their layout defaults.
		if (phone != null) {
			// Used over total as a 0 to 1 fraction; for example, 12 GB used of 16 GB gives 0.75,
			// which sets the wave to 0.75 and the text to 75%. The int cast truncates, so 0.756
			// shows as 75%.
			float usage = phone.getUsed() * 1.0f / phone.getTotal();
			waveView.setPress(usage);
			phoneUsageView.setText(getString(R.string.act_main_phone) + " " + (int) (usage * 100) + "%");
		}
	}

	private StorageInfo createStorageInfo(String path, int nameId) {
		// A null path returns null without calling StorageUtil.
		return path == null ? null : StorageUtil.createStorageInfo(path, getString(nameId));
	}

	/** 文件管理 */
	public void openFileManager(View v) {
		startActivity(new Intent(this, FileManagerActivity.class));
	}

	/** 文件加密：设置了密码先验证密码 */
	public void openFileEncrypt(View v) {
		String password = PreferenceHelper.getInstance().getEncryptPassword();
		// With no saved password the encrypt screen opens directly; otherwise PasswordActivity
		// opens with type 34 and the saved password to check against.
		if (TextUtils.isEmpty(password)) {
			startActivity(new Intent(this, FileEncryptActivity.class));
		} else {
			startActivity(new Intent(this, PasswordActivity.class).putExtra("file_encrypt_type", 34)
					.putExtra("file_encrypt_password", password));
		}
	}

	/** 垃圾清理，返回时显示剩余的缓存大小 */
	void openClean() {
		startActivityForResult(new Intent(this, RubbishCleanActivity.class), REQUEST_CLEAN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the cleanup screen is read; the phone usage text is then replaced
		// by the cleanup title and the cache size, which defaults to 0 when the extra is absent.
		if (requestCode == REQUEST_CLEAN && resultCode == RESULT_OK) {
			long cacheSize = data.getLongExtra("clean_cache_size", 0);
			phoneUsageView.setText(getString(R.string.act_clean_title) + " " + FileUtil.formatFileSize(cacheSize));
		}
	}

	/** 一键备份 */
	public void openOneKey(View v) {
		startActivity(new Intent(this, OneKeyActivity.class));
	}

	/** 更多 */
	public void openMore(View v) {
		startActivity(new Intent(this, MoreActivity.class));
	}

	/** 应用管理 */
	public void openAppManager(View v) {
		startActivity(new Intent(this, AppManagerActivity.class));
	}

	/** 抽奖 */
	public void openChouJiang(View v) {
		startActivity(new Intent(this, ChouJiangActivity.class));
	}

	/**
	 * 检测sd卡读写速度
	 */
	public void checkDisk(View v) {
		checkView.setEnabled(false);
		checkView.setText(R.string.act_main_checking);
		// One full turn around the view's own centre per second, repeated without end at constant
		// speed until onDiskChecked clears it.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		checkAnimView.setVisibility(View.VISIBLE);
		checkAnimView.startAnimation(rotate);
		new DiskCheckTask(this).execute();
	}

	/**
	 * 检测结束：保存并显示结果
	 */
	void onDiskChecked(String speed) {
		// Even an empty result is saved, so a failed check replaces an earlier speed and shows as
		// unknown on later launches.
		PreferenceHelper.getInstance().setSdSpeed(speed);
		// The infinite rotation keeps going until it is cleared; hiding the view alone does not
		// stop it.
		checkAnimView.clearAnimation();
		checkAnimView.setVisibility(View.INVISIBLE);
		checkView.setText(R.string.act_main_click_to_check);
		checkView.setEnabled(true);
		showMatching(speed);
	}

	/**
	 * 按写入速度(KB/s)显示匹配度：10MB/s以上非常好，4MB/s以上良好，其余一般，没有结果为未知
	 */
	void showMatching(String speed) {
		// These defaults apply when speed is null or empty.
		int textId = R.string.act_main_matching_unknow;
		int colorId = R.color.common_body_font_color;
		if (!TextUtils.isEmpty(speed)) {
			// The string holds only digits when it comes from DiskCheckTask. For example, 5120
			// KB/s is at least 4096 but below 10240, so it is rated good, while 3000 KB/s is rated
			// normal.
			long kbPerSecond = Long.parseLong(speed);
			if (kbPerSecond >= 10 * 1024) {
				textId = R.string.act_main_matching_very_good;
				colorId = R.color.matching_verygood;
			} else if (kbPerSecond >= 4 * 1024) {
				textId = R.string.act_main_matching_good;
				colorId = R.color.matching_good;
			} else {
				textId = R.string.act_main_matching_normal;
				colorId = R.color.matching_normal;
			}
		}
		matchingView.setText(textId);
		matchingView.setTextColor(getResources().getColor(colorId));
	}
}
