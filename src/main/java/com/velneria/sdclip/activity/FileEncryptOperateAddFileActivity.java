/*
 * Lets the user pick media of one category and encrypt the checked items. LoadEncryptableFilesTask
 * runs FileLoader.queryMedia behind a loading dialog. The encrypt button passes the checked items
 * to an EncryptListThread along with a FileEncryptOperateAddFileCallback and the main looper. The
 * public onPrepareStart, onProgress, onPrepareFinish, onError, onNoSpace and onFinish methods
 * drive two dialogs: showProgressDialog/cancelProgressDialog for the loading and calculating
 * phases, and the horizontal progressDialog for byte progress. onFinish sets RESULT_OK before
 * finishing, which makes the list screen reload.
 */
package com.velneria.sdclip.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.FileEncryptAddAdapter;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.filetask.EncryptListThread;
import com.velneria.sdclip.filetask.FileLoader;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FileEncryptOperateAddFileActivity extends FinalActivity {

    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    @ViewInject(id = R.id.iv_back, click = "back")
    ImageView backButton;

    @ViewInject(id = R.id.file_encrypt_add_listview)
    ListView fileListView;

    @ViewInject(id = R.id.btn_set_password, click = "encryptFile")
    Button encryptButton;

    private Integer fileEncryptType;
    private FileEncryptAddAdapter fileAdapter;
    private ProgressDialog progressDialog;

    private List<FileItem> fileList = new ArrayList<FileItem>();

    EncryptListThread encryptThread;

    @Override
    public void initView() {
        setContentView(R.layout.activity_file_encrypt_opreate_add);

        // Generic title first; codes 0 to 4 overwrite it below, and any other code keeps it.
        titleView.setText(getString(R.string.act_file_encrypt_title));
        fileEncryptType = getIntent().getIntExtra("file_encrypt_type", 1);
        switch (fileEncryptType) {
            case 0:
                titleView.setText(R.string.act_file_encrypt_operate_file);
                encryptButton.setText(R.string.act_file_encrypt_add_files);
                break;
            case 1:
                titleView.setText(R.string.act_file_encrypt_operate_document);
                encryptButton.setText(R.string.act_file_encrypt_add_document);
                break;
            case 4:
                titleView.setText(R.string.act_file_encrypt_operate_record);
                encryptButton.setText(R.string.act_file_encrypt_add_record);
                break;
            case 3:
                titleView.setText(R.string.act_file_encrypt_operate_video);
                encryptButton.setText(R.string.act_file_encrypt_add_video);
                break;
            case 2:
                titleView.setText(R.string.act_file_encrypt_operate_picture);
                encryptButton.setText(R.string.act_file_encrypt_add_picture);
                break;

            default:
                break;
        }

        fileAdapter = new FileEncryptAddAdapter(this, fileList);
        fileListView.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        // The empty Integer array satisfies the cast in doInBackground; no parameter is read.
        new LoadEncryptableFilesTask().execute(new Integer[0]);
    }

    @Override
    public void setListener() {
        
    }

    class LoadEncryptableFilesTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(0, R.string.act_file_encrypt_operate_loading);
        }

        @Override
        protected List<FileItem> doInBackground(Object... params) {
            return queryFiles((Integer[]) params);
        }

        protected List<FileItem> queryFiles(Integer... values) {
            return FileLoader.queryMedia(FileEncryptOperateAddFileActivity.this, fileEncryptType);
        }

        @Override
        protected void onPostExecute(Object result) {
            onFilesLoaded((List<FileItem>) result);
        }

        protected void onFilesLoaded(List<FileItem> result) {
            cancelProgressDialog();
            // A null result keeps the current list, which starts empty, so the adapter is never
            // handed null from here.
            if (result != null) {
                fileList = result;
            }
            refreshList();
        }
    }

    public void refreshList() {
        fileAdapter.setItems(fileList);
        fileAdapter.notifyDataSetChanged();
    }

    public void back(View view) {
        finish();
    }

    public void encryptFile(View view) {
        startEncrypt();
    }

    private void startEncrypt() {

        List<FileItem> selectedFiles = getSelectedFiles();
        // With nothing checked, only a toast is shown and no thread starts.
        if (selectedFiles.isEmpty()) {
            showToast(R.string.act_file_encrypt_operate_no_selected_file);
        } else {
            // Each press builds a new thread over the current selection; the field holds only the
            // latest one.
            encryptThread = new EncryptListThread(selectedFiles, fileEncryptType,
                            new FileEncryptOperateAddFileCallback(this), this.getMainLooper());
            encryptThread.start();
        }
    }

    private List<FileItem> getSelectedFiles() {
        List<FileItem> selectedFiles = new ArrayList<FileItem>();
        for (FileItem file : fileList) {
            // Null entries are skipped, and the order follows fileList.
            if (file != null && file.isChecked()) {
                selectedFiles.add(file);
            }
        }
        return selectedFiles;
    }

    private void showProgress(double progress) {
        // Built on first use with a 0–100 range; dismissProgress clears it so the next run creates
        // a fresh one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(FileEncryptOperateAddFileActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setTitle(R.string.act_file_encrypt_operate_encrypting);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消",
                            new FileEncryptOperateAddFileListener(this));
            progressDialog.show();
        }
        progressDialog.setProgress((int) (progress * 100));
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public void onPrepareFinish() {
        cancelProgressDialog();
    }

    public void onProgress(long byteDone, long totalBytes) {
        // Bytes become a fraction before showProgress scales it; for example, 3 MB of 4 MB gives
        // 0.75 and a bar at 75.
        showProgress((double) byteDone / totalBytes);
    }

    public void onPrepareStart() {
        showProgressDialog(0, R.string.act_file_encrypt_operate_calculating);
    }

    public void onError(String msg) {
        // Both close calls run, so the message appears whichever phase was showing a dialog.
        cancelProgressDialog();
        dismissProgress();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onFinish() {
        cancelProgressDialog();
        dismissProgress();
        showToast(R.string.act_file_encrypt_operate_encrypt_successed);
        // RESULT_OK is set before finish so the list screen's onActivityResult reloads.
        setResult(RESULT_OK);
        finish();
    }

    public void onNoSpace(String msg) {
        // Only the phase dialog is closed, and the screen stays open.
        cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
