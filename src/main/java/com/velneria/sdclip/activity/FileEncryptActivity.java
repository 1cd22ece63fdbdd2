/*
 * Offers four file categories to encrypt and a password button, all gated on a stored password.
 * hasPassword reads the password from PreferenceHelper into the password field, so each call
 * refreshes that field. With a password set, a category tap opens FileEncryptOperateActivity with
 * type 1 for documents, 2 for pictures, 3 for video or 4 for recordings; without one, it opens
 * PasswordActivity. The password button opens PasswordActivity with type 33 and the current
 * password to reset it, or with type 32 to set a first one.
 */
package com.velneria.sdclip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.util.PreferenceHelper;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FileEncryptActivity extends FinalActivity  {
    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    @ViewInject(click = "back", id = R.id.iv_back)
    ImageView backButton;

    @ViewInject(click = "openDocEncrypt", id = R.id.act_file_encrypt_1)
    RelativeLayout docLayout;

    @ViewInject(click = "openVideoEncrypt", id = R.id.act_file_encrypt_2)
    RelativeLayout videoLayout;

    @ViewInject(click = "openPicEncrypt", id = R.id.act_file_encrypt_3)
    RelativeLayout picLayout;

    @ViewInject(click = "openRecordEncrypt", id = R.id.act_file_encrypt_4)
    RelativeLayout recordLayout;

    @ViewInject(click = "openPassword", id = R.id.btn_set_password)
    Button passwordButton;

    private String password;

    @Override
    public void initView() {
        setContentView(R.layout.activity_file_encrypt);
        titleView.setText(getString(R.string.act_file_encrypt_title));
        ((ImageView) docLayout.findViewById(R.id.item_file_manager_icon)).setImageResource(R.drawable.icon_file_manager_document);
        ((TextView) docLayout.findViewById(R.id.item_file_manager_name)).setText(R.string.act_file_encrypt_document);

        ((ImageView) videoLayout.findViewById(R.id.item_file_manager_icon)).setImageResource(R.drawable.icon_file_manager_video);
        ((TextView) videoLayout.findViewById(R.id.item_file_manager_name)).setText(R.string.act_file_encrypt_video);

        ((ImageView) picLayout.findViewById(R.id.item_file_manager_icon)).setImageResource(R.drawable.icon_file_manager_picture);
        ((TextView) picLayout.findViewById(R.id.item_file_manager_name)).setText(R.string.act_file_encrypt_picture);

        ((ImageView) recordLayout.findViewById(R.id.item_file_manager_icon)).setImageResource(R.drawable.icon_file_manager_record);
        ((TextView) recordLayout.findViewById(R.id.item_file_manager_name)).setText(R.string.act_file_encrypt_record);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // This value is replaced straight away, because hasPassword reloads the stored password.
        password = getIntent().getStringExtra("file_encrypt_password");
        if (hasPassword()) {
            passwordButton.setText(R.string.act_file_encrypt_btn_reset_password);
        } else {
            passwordButton.setText(R.string.act_file_encrypt_btn_set_password);
        }
    }

    @Override
    public void initData() {

    }

    private boolean hasPassword(){
        password = PreferenceHelper.getInstance().getEncryptPassword();
        // Null and empty both count as no password.
        boolean isEmpty = (password == null || "".equals(password));
        return !isEmpty;
    }

    @Override
    public void setListener() {
    }

    /** 加密文档 */
    public void openDocEncrypt(View view) {
        if (hasPassword()) {
            Intent intent = new Intent(this, FileEncryptOperateActivity.class);
            intent.putExtra("file_encrypt_type", 1);
            startActivity(intent);
        } else {
            // Only the document row waits for a result, under request code 131; the other rows
            // start PasswordActivity without one and depend on onStart to update the button text
            // when they return.
            startActivityForResult(new Intent(this, PasswordActivity.class), 131);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (131 == requestCode) {
            // Only RESULT_OK refreshes the button text; any other result leaves it as it is.
            if (RESULT_OK == resultCode) {
                password = PreferenceHelper.getInstance().getEncryptPassword();
                if (hasPassword()) {
                    passwordButton.setText(R.string.act_file_encrypt_btn_reset_password);
                } else {
                    passwordButton.setText(R.string.act_file_encrypt_btn_set_password);
                }
            }
        }
    }

    /** 加密视频 */
    public void openVideoEncrypt(View view) {
        Intent intent = null;
        // Uses the same gate as the document row but waits for no result; type 3 selects video.
        if (hasPassword()) {
            intent = new Intent(this, FileEncryptOperateActivity.class);
            intent.putExtra("file_encrypt_type", 3);
        } else {
            intent = new Intent(this, PasswordActivity.class);
        }
        startActivity(intent);
    }

    /** 加密图片 */
    public void openPicEncrypt(View view) {
        Intent intent = null;
        if (hasPassword()) {
            intent = new Intent(this, FileEncryptOperateActivity.class);
            // Type 2 selects pictures.
            intent.putExtra("file_encrypt_type", 2);
        } else {
            intent = new Intent(this, PasswordActivity.class);
        }
        startActivity(intent);
    }
    
    /** 加密录音 */
    public void openRecordEncrypt(View view) {
        Intent intent = null;
        if (hasPassword()) {
            intent = new Intent(this, FileEncryptOperateActivity.class);
            // Type 4 selects recordings.
            intent.putExtra("file_encrypt_type", 4);
        } else {
            intent = new Intent(this, PasswordActivity.class);
        }
        startActivity(intent);
    }

    /**
     * 打开设置密码界面：已设置密码时传入当前密码以重置密码，否则设置新密码
     */
    public void openPassword(View view) {
        Intent intent = new Intent(this, PasswordActivity.class);
        // The password loaded by this check is the one sent with type 33.
        if (hasPassword()) {
            intent.putExtra("file_encrypt_type", 33);
            intent.putExtra("file_encrypt_password", password);
        } else {
            intent.putExtra("file_encrypt_type", 32);
        }
        startActivity(intent);
    }

    /** 关闭当前界面 */
    public void back(View view) {
        this.finish();
    }

}
