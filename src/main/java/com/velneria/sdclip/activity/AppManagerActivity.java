/*
 * Lists the apps held in the shared MyApplication.itemList so they can be uninstalled, and keeps
 * that list in step with each removal. Every onStart starts an AppManagerLoadThread for this
 * activity. setListener registers a package-removed receiver and makes this activity the adapter's
 * selection callback, through which the adapter reports the app chosen for uninstall and a pending
 * count. When the matching removal broadcast arrives, the receiver drops the app from the shared
 * list, lowers userAppCount for a non-system app and passes both back to the adapter. onDestroy
 * unregisters the receiver.
 */
package com.velneria.sdclip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.AppManagerAdapter;
import com.velneria.sdclip.bean.AppInfo;
import com.velneria.sdclip.base.MyApplication;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AppManagerActivity extends FinalActivity implements AppManagerAdapter.OnAppSelectListener {
    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    @ViewInject(click = "back", id = R.id.iv_back)
    ImageView backButton;

    @ViewInject(id = R.id.tv_app_manager_above_title)
    TextView aboveTitleView;

    @ViewInject(id = R.id.lv_app)
    ListView appListView;

    @ViewInject(id = R.id.empty_view)
    RelativeLayout emptyView;

    private PackageRemovedReceiver packageReceiver;
    AppManagerAdapter adapter;
    Handler handler = new AppManagerHandler(this);
    AppInfo selectedApp;
    /**
     * Set by the adapter callback; onResume compares it with the remaining entry count and resets
     * it to zero once the notice has been shown.
     */
    private int pendingUninstallCount;

    @Override
    public void initView() {
        setContentView(R.layout.activity_app_manager);
        titleView.setText(getString(R.string.act_app_manager_title));
        // The adapter shares MyApplication.itemList and userAppCount with PackageRemovedReceiver, which
        // changes both and then calls setData.
        adapter = new AppManagerAdapter(this, MyApplication.itemList, appListView, MyApplication.userAppCount);
        appListView.setAdapter(adapter);
        appListView.setEmptyView(this.emptyView);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        new AppManagerLoadThread(this).start();
    }

    @Override
    public void setListener() {
        // 注册广播接收者，用于刷新列表
        packageReceiver = new PackageRemovedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        // The package data scheme lets the filter match broadcasts whose data is a package: URI,
        // which is the form onReceive compares against.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        // 设置适配器的卸载操作回调接口
        adapter.setOnAppSelectListener(this);
        appListView.setOnScrollListener(new AppManagerScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 剩余数量与待卸载数量一致时，提示系统应用卸载失败
        int realCount = MyApplication.itemList.size() - MyApplication.userAppCount - 2;
        if (realCount == pendingUninstallCount) {
            Toast.makeText(this, R.string.act_app_manager_uninstall_sysapp_failed_notify, Toast.LENGTH_SHORT).show();
            pendingUninstallCount = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in setListener.
        unregisterReceiver(packageReceiver);
    }

    /** 关闭当前界面 */
    public void back(View view) {
        this.finish();
    }

    /**
     * 适配器回调，记录待卸载的应用和数量
     */
    @Override
    public void setSelectedApp(AppInfo selectedApp, int pendingUninstallCount) {
        this.selectedApp = selectedApp;
        this.pendingUninstallCount = pendingUninstallCount;
    }

    /**
     * 适配器回调，记录待卸载的应用
     */
    @Override
    public void setSelectedApp(AppInfo selectedApp) {
        this.selectedApp = selectedApp;
    }

    /**
     * 用于接收某个应用卸载后系统发出的广播
     */
    private class PackageRemovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the broadcast for the app last recorded through setSelectedApp is handled;
            // removing com.x.y arrives with the data string package:com.x.y.
            if (selectedApp != null && selectedApp.getPackageName() != null
                    && ("package:" + selectedApp.getPackageName()).equals(intent.getDataString())) {
                // A reload that already left the app out has counted it too.
                if (MyApplication.itemList.remove(selectedApp) && !selectedApp.isSystemApp) {
                    // 当前卸载的是非系统应用
                    MyApplication.userAppCount--;
                }
                // The adapter is refreshed even when the app had already left the list.
                adapter.setData(MyApplication.itemList, MyApplication.userAppCount);
            }
        }
    }
}
