/*
 * Runs a four-digit keypad that sets, changes or checks a file encryption password, in one of
 * three modes read from the launching intent. Key listeners call inputDigit, clearDigits or
 * deleteLastDigit. Each of these works on the digit list of the current stage, redraws the four
 * dots through updateIndicators and, once four digits are held, joins them into a string to
 * compare. Setting a password takes two stages, entry then confirmation, which switchStage toggles
 * through the confirming flag. A matching entry starts runPasswordTask, and a mismatch shows a
 * toast and restarts the entry.
 */
package com.velneria.sdclip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.base.MyApplication;
import com.velneria.sdclip.util.AppInfoUtils;
import com.velneria.sdclip.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 输入文件加密密码
 */
public class PasswordActivity extends FinalActivity {

	@ViewInject(id = R.id.txt_title)
	TextView titleView;

	@ViewInject(id = R.id.encrypt_input_tip)
	TextView inputTipView;

	@ViewInject(id = R.id.iv_back, click = "back")
	ImageView backButton;

	@ViewInject(id = R.id.iv_file_encrypt_point_1, click = "point1")
	ImageView point1Button;

	@ViewInject(id = R.id.iv_file_encrypt_point_2, click = "point2")
	ImageView point2Button;

	@ViewInject(id = R.id.iv_file_encrypt_point_3, click = "point3")
	ImageView point3Button;

	@ViewInject(id = R.id.iv_file_encrypt_point_4, click = "point4")
	ImageView point4Button;

	@ViewInject(id = R.id.line1)
	LinearLayout line1Layout;

	@ViewInject(id = R.id.line2)
	LinearLayout line2Layout;

	@ViewInject(id = R.id.line3)
	LinearLayout line3Layout;

	@ViewInject(id = R.id.line4)
	LinearLayout line4Layout;
	/**
	 * Keypad image keys by row and column; the outer keys of row 4 are reset and delete, and its
	 * middle key is 0.
	 */
	private ImageView row1Key1, row1Key2, row1Key3;
	private ImageView row2Key1, row2Key2, row2Key3;
	private ImageView row3Key1, row3Key2, row3Key3;
	private ImageView row4Key1, row4Key2, row4Key3;
	/**
	 * Digits of the first new-password entry in mode 32; they stay at four while the confirmation
	 * stage runs.
	 */
	private List<Integer> newPasswordDigits = new ArrayList<Integer>();
	/**
	 * Digits typed in modes 33 and 34, checked against expectedPassword.
	 */
	private List<Integer> oldPasswordDigits = new ArrayList<Integer>();
	/**
	 * Digits of the confirmation entry in mode 32.
	 */
	private List<Integer> checkPasswordDigits = new ArrayList<Integer>();
	/**
	 * Current mode, 32, 33 or 34; mode 33 changes into 32 once the old password has been verified.
	 */
	private int encryptType;
	/**
	 * True during the confirmation stage of mode 32; it makes every digit method use
	 * checkPasswordDigits instead of newPasswordDigits.
	 */
	private boolean confirming;
	/**
	 * Password passed in the intent; modes 33 and 34 compare the typed text to it as a string.
	 */
	private String expectedPassword;
	/**
	 * Joined text of newPasswordDigits, built when the fourth digit arrives and later compared
	 * with checkPassword.
	 */
	private StringBuffer newPassword;
	private StringBuffer checkPassword;

	@Override
	public void initView() {
		setContentView(R.layout.activity_password);
		titleView.setText(R.string.act_file_encrypt_title);

		// 1
		row1Key1 = (ImageView) line1Layout.findViewById(R.id.key_view_1);
		row1Key1.setImageResource(R.drawable.selector_act_file_encrypt_1);
		row1Key2 = (ImageView) line1Layout.findViewById(R.id.key_view_2);
		row1Key2.setImageResource(R.drawable.selector_act_file_encrypt_2);
		row1Key3 = (ImageView) line1Layout.findViewById(R.id.key_view_3);
		row1Key3.setImageResource(R.drawable.selector_act_file_encrypt_3);

		// 2
		row2Key1 = (ImageView) line2Layout.findViewById(R.id.key_view_1);
		row2Key1.setImageResource(R.drawable.selector_act_file_encrypt_4);
		row2Key2 = (ImageView) line2Layout.findViewById(R.id.key_view_2);
		row2Key2.setImageResource(R.drawable.selector_act_file_encrypt_5);
		row2Key3 = (ImageView) line2Layout.findViewById(R.id.key_view_3);
		row2Key3.setImageResource(R.drawable.selector_act_file_encrypt_6);

		// 3
		row3Key1 = (ImageView) line3Layout.findViewById(R.id.key_view_1);
		row3Key1.setImageResource(R.drawable.selector_act_file_encrypt_7);
		row3Key2 = (ImageView) line3Layout.findViewById(R.id.key_view_2);
		row3Key2.setImageResource(R.drawable.selector_act_file_encrypt_8);
		row3Key3 = (ImageView) line3Layout.findViewById(R.id.key_view_3);
		row3Key3.setImageResource(R.drawable.selector_act_file_encrypt_9);

		// 4
		row4Key2 = (ImageView) line4Layout.findViewById(R.id.key_view_2);
		row4Key2.setImageResource(R.drawable.selector_act_file_encrypt_0);
		row4Key1 = (ImageView) line4Layout.findViewById(R.id.key_view_1);
		row4Key3 = (ImageView) line4Layout.findViewById(R.id.key_view_3);
		if (AppInfoUtils.isChineseLocale()) {
			row4Key1.setImageResource(R.drawable.selector_act_file_encrypt_reset_cn);
			row4Key3.setImageResource(R.drawable.selector_act_file_encrypt_del_cn);
		} else {
			row4Key1.setImageResource(R.drawable.selector_act_file_encrypt_reset);
			row4Key3.setImageResource(R.drawable.selector_act_file_encrypt_del);
		}

		Intent intent = getIntent();
		// Without this extra the mode defaults to 32, setting a new password.
		encryptType = intent.getIntExtra("file_encrypt_type", 32);
		expectedPassword = intent.getStringExtra("file_encrypt_password");
		
		// 32: 设置新密码, 33: 修改前校验旧密码, 34: 校验密码
		switch (encryptType) {
		case 32:
			inputTipView.setText(R.string.act_file_encrypt_input_new_password);
			break;
		case 33:
			inputTipView.setText(R.string.act_file_encrypt_input_old_password);
			break;
		case 34:
			inputTipView.setText(R.string.act_file_encrypt_input_password);
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void setListener() {
		// Each key gets its own listener; ResetKeyListener calls clearDigits, ZeroKeyListener
		// calls inputDigit(0) and DeleteKeyListener calls deleteLastDigit.
		row1Key1.setOnClickListener(new PasswordDigit1Listener(this));
		row1Key2.setOnClickListener(new PasswordDigit2Listener(this));
		row1Key3.setOnClickListener(new PasswordDigit3Listener(this));
		row2Key1.setOnClickListener(new PasswordDigit4Listener(this));
		row2Key2.setOnClickListener(new PasswordDigit5Listener(this));
		row2Key3.setOnClickListener(new PasswordDigit6Listener(this));
		row3Key1.setOnClickListener(new PasswordDigit7Listener(this));
		row3Key2.setOnClickListener(new PasswordDigit8Listener(this));
		row3Key3.setOnClickListener(new PasswordDigit9Listener(this));
		row4Key1.setOnClickListener(new ResetKeyListener(this));
		row4Key2.setOnClickListener(new ZeroKeyListener(this));
		row4Key3.setOnClickListener(new DeleteKeyListener(this));
	}

	/**
	 * Removes the last digit from the list of the current stage and redraws the dots; on an empty
	 * list it returns at once, so nothing after the switch runs.
	 */
	protected void deleteLastDigit() {
		switch (encryptType) {
		case 32:
			if (confirming) {
				if (checkPasswordDigits.size() >= 1) {
					checkPasswordDigits.remove(checkPasswordDigits.size() - 1);
					updateIndicators(checkPasswordDigits.size());
				} else {
					return;
				}
			} else {
				if (newPasswordDigits.size() >= 1) {
					newPasswordDigits.remove(newPasswordDigits.size() - 1);
					updateIndicators(newPasswordDigits.size());
				} else {
					return;
				}
			}
			break;
		case 33:
		case 34:
			if (oldPasswordDigits.size() >= 1) {
				oldPasswordDigits.remove(oldPasswordDigits.size() - 1);
				updateIndicators(oldPasswordDigits.size());
			} else {
				return;
			}
			break;
		default:
			break;
		}
		if (MyApplication.isConnected()) {
			Toast.makeText(this, "passwrodNew = " + newPasswordDigits, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Empties only the current stage's list; during confirmation the first entry and newPassword
	 * are kept.
	 */
	protected void clearDigits() {
		switch (encryptType) {
		case 32:
			if (confirming) {
				checkPasswordDigits.clear();
				updateIndicators(checkPasswordDigits.size());
			} else {
				newPasswordDigits.clear();
				updateIndicators(newPasswordDigits.size());
			}
			break;
		case 33:
		case 34:
			oldPasswordDigits.clear();
			updateIndicators(oldPasswordDigits.size());
			break;
		default:
			break;
		}
	}
	/**
	 * Appends a digit, capped at four, and acts when the count reaches four. For example, keys 0,
	 * 0, 1, 2 give the string "0012": digits are appended as text, not summed as a number, so
	 * leading zeros are kept.
	 */
	void inputDigit(int digitValue) {
		switch (encryptType) {
		case 32:
			if (confirming) {
				// At four digits a further press stores nothing, and the list stays at four.
				if (checkPasswordDigits.size() < 4) {
					checkPasswordDigits.add(digitValue);
				}
				updateIndicators(checkPasswordDigits.size());
				if (checkPasswordDigits.size() == 4) {
					// A new buffer is made on each comparison, so no digits from an earlier
					// attempt remain.
					checkPassword = new StringBuffer();
					for (Integer intObj : checkPasswordDigits) {
						checkPassword.append(intObj);
					}
					if (checkPassword != null && newPassword != null) {
						if (checkPassword.toString().equals(newPassword.toString())) {
							// The new password is stored in preferences first and then passed to
							// runPasswordTask.
							PreferenceHelper.getInstance().setEncryptPassword(newPassword.toString());
							runPasswordTask(newPassword.toString());
						} else {
							Toast.makeText(this, R.string.act_file_encrypt_input_new_check_password_error,
									Toast.LENGTH_SHORT).show();
							// On a mismatch, switchStage(32) empties both lists and goes back to
							// the first entry, so the user types the new password twice again.
							switchStage(32);
						}
					}
				}
			} else {
				if (newPasswordDigits.size() < 4) {
					newPasswordDigits.add(digitValue);
				}
				updateIndicators(newPasswordDigits.size());
				if (newPasswordDigits.size() == 4) {
					newPassword = new StringBuffer();
					for (Integer intObj : newPasswordDigits) {
						newPassword.append(intObj);
					}
					// After four digits, the confirmation stage starts and the first list is left
					// intact.
					switchStage(36);
				}
			}
			break;
		case 33:
			if (oldPasswordDigits.size() < 4) {
				oldPasswordDigits.add(digitValue);
			}
			updateIndicators(oldPasswordDigits.size());
			if (oldPasswordDigits.size() == 4) {
				StringBuffer password = new StringBuffer();
				for (Integer intObj : oldPasswordDigits) {
					password.append(intObj);
				}
				// On a match, switchStage(32) resets the lists and the prompt, then encryptType =
				// 32 sends the next digits to the new-password branch.
				if (expectedPassword.equals(password.toString())) {
					switchStage(32);
					encryptType = 32;
				} else {
					Toast.makeText(this, R.string.act_file_encrypt_password_error, Toast.LENGTH_SHORT).show();
					// switchStage(35) clears the entry and the dots but keeps the prompt, so the
					// same check can be tried again.
					switchStage(35);
				}
			}
			break;
		case 34:
			if (oldPasswordDigits.size() < 4) {
				oldPasswordDigits.add(digitValue);
			}
			updateIndicators(oldPasswordDigits.size());
			if (oldPasswordDigits.size() == 4) {
				StringBuffer password = new StringBuffer();
				for (Integer intObj : oldPasswordDigits) {
					password.append(intObj);
				}
				if (expectedPassword.equals(password.toString())) {
					// Mode 34 passes on expectedPassword itself, which equals the typed text at
					// this point.
					runPasswordTask(expectedPassword);
				} else {
					Toast.makeText(this, R.string.act_file_encrypt_password_error, Toast.LENGTH_SHORT).show();
					switchStage(35);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Starts a PasswordForwardThread with the password on a new thread; the call returns at once.
	 */
	private void runPasswordTask(String password) {
		PasswordForwardThread thread = new PasswordForwardThread(PasswordActivity.this, password);
		thread.start();
	}
	
	// 32: 重新输入新密码, 35: 密码错误后重输, 36: 再次输入新密码确认
	private void switchStage(int stage) {
		// Stage 36 leaves both new-password lists as they are. checkPasswordDigits is empty
		// whenever stage 36 begins, because stage 32 and clearDigits both empty it.
		switch (stage) {
		case 32:
			newPasswordDigits.clear();
			checkPasswordDigits.clear();
			updateIndicators(0);
			inputTipView.setText(R.string.act_file_encrypt_input_new_password);
			confirming = false;
			break;
		case 36:
			updateIndicators(0);
			inputTipView.setText(R.string.act_file_encrypt_input_new_check_password);
			confirming = true;
			break;
		case 35:
			updateIndicators(0);
			oldPasswordDigits.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the first digitCount dots as pressed and the rest as normal; for example, 2 marks dots
	 * 1 and 2. A count outside 0 to 4 changes nothing.
	 */
	private void updateIndicators(int digitCount) {
		switch (digitCount) {
		case 0:
			point1Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			point2Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			point3Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			point4Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			break;
		case 1:
			point1Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point2Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			point3Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			point4Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			break;
		case 2:
			point1Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point2Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point3Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			point4Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			break;
		case 3:
			point1Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point2Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point3Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point4Button.setImageResource(R.drawable.file_encrypt_input_count_1_normal);
			break;
		case 4:
			point1Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point2Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point3Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			point4Button.setImageResource(R.drawable.file_encrypt_input_count_1_pressed);
			break;
		default:
			break;
		}
	}

	/**
	 * Bound by name through the click attribute on backButton, so renaming the method breaks the
	 * binding.
	 */
	public void back(View view) {
		finish();
	}
}
