/*
 * Hosts a conversation view in R.id.container, built from the conversation_id extra, under a title
 * bar whose back icon closes the screen. The hosted instance is kept in a field so that
 * onNewIntent can call into it, and the action-bar home item also finishes the activity. All setup
 * happens in onCreate, which is why the FinalActivity hooks are empty.
 */
package com.velneria.sdclip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.umeng.fb.d.a_2;

import net.tsz.afinal.FinalActivity;

public class ConversationDetailActivity extends FinalActivity {
    private TextView titleView;
    private ImageView backButton;
    private a_2 feedbackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ConversationDetailCloseListener(this));
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(getString(R.string.act_feedback_title));

        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would duplicate it; the restored one is looked up instead.
        if (savedInstanceState == null) {
            String conversationId = getIntent().getStringExtra("conversation_id");
            feedbackFragment = a_2.a(conversationId);
            getSupportFragmentManager().beginTransaction().add(R.id.container, feedbackFragment).commit();
        } else {
            feedbackFragment = (a_2) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Relies on onCreate having set feedbackFragment; setIntent is not called here, so
        // getIntent still returns the first intent.
        feedbackFragment.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
        case android.R.id.home: // home icon on actionbar
            finish();
            result = true;
            break;
        default:
            // Any other menu item gets the default handling.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }
}
