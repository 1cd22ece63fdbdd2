/*
 * Shows the activity_about layout with a back icon that closes the screen; unlike AboutActivity it
 * sets neither a title nor a version label, so both keep their layout text.
 */
package com.velneria.sdclip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FbActivity extends FinalActivity {
    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    @ViewInject(click = "back", id = R.id.iv_back)
    ImageView backButton;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    /** 点击关闭当前界面 */
    public void back(View view) {
        this.finish();
    }
}
