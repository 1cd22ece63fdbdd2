package com.velneria.sdclip.activity;

import android.os.Handler;
import android.os.Message;

import com.velneria.sdclip.base.MyApplication;

/**
 * The message content is ignored; any message refreshes the adapter from the static list and userAppCount
 * in MyApplication.
 */
class AppManagerHandler extends Handler {
	
    final AppManagerActivity appManagerActivity;
	
    AppManagerHandler(AppManagerActivity activity) {
        super();
        appManagerActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        appManagerActivity.adapter.setData(MyApplication.itemList, MyApplication.userAppCount);
    }
}
