/*
 * Shows an about screen: initView inflates the layout, sets the title and shows the installed
 * version name of this app's own package, prefixed with V, taken from the package manager; the
 * back icon closes the screen.
 */
package com.velneria.sdclip.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AboutActivity extends FinalActivity {
    @ViewInject(id = R.id.act_about_version_name)
    TextView versionNameView;

    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    @ViewInject(click = "back", id = R.id.iv_back)
    ImageView backButton;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about);
        try {
            titleView.setText(getString(R.string.act_about_title));
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // A versionName of 2.1 is shown as V2.1.
            versionNameView.setText("V" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The title is already set at this point, so if the lookup fails only the version
            // label keeps its layout text.
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
    }

    /** 关闭界面 */
    public void back(View view) {
        this.finish();
    }
}
