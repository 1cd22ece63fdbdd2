/*
 * Lists the already-encrypted items of one category and lets the user delete one or open a
 * decrypted copy of it. The category code comes from the intent and sets the title, the button
 * text and the MIME type. The same code goes to FileLoader.listFiles, run in LoadFilesTask, and to
 * the add screen, whose RESULT_OK for request 0x80 triggers a reload. Selecting an item through
 * the adapter shows the delete/cancel panel. Clicking a row runs DecryptFileTask, which decrypts
 * into the cache directory, feeds byte counts into a shared horizontal progress dialog and ends
 * with an ACTION_VIEW intent on the copy.
 */
package com.velneria.sdclip.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.velneria.sdclip.adapter.FileEncryptAdapter;
import com.velneria.sdclip.bean.FileItem;
import com.velneria.sdclip.backup.CancelFlag;
import com.velneria.sdclip.backup.CopyListener;
import com.velneria.sdclip.filetask.FileLoader;
import com.velneria.sdclip.util.FileCryptoUtils;
import com.velneria.sdclip.util.FileUtil;
import com.velneria.sdclip.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Implements two callbacks: the list's row click starts a decryption, and the adapter's selection
 * callback opens the delete panel.
 */
public class FileEncryptOperateActivity extends FinalActivity implements AdapterView.OnItemClickListener,
        FileEncryptAdapter.OnItemSelectListener {

    /**
     * afinal's ViewInject binds each field to the view with the given id. A click attribute names
     * the method that handles that view's clicks, which is why back, cancelDialog, deleteFileInfo
     * and openAdd are public and take a View.
     */
    @ViewInject(id = R.id.txt_title)
    TextView titleView;

    @ViewInject(id = R.id.operate_descript1)
    TextView descriptView1;

    @ViewInject(id = R.id.operate_descript2)
    TextView descriptView2;

    @ViewInject(id = R.id.iv_file_encrypt_lock)
    ImageView lockIcon;

    @ViewInject(id = R.id.iv_back, click = "back")
    ImageView backButton;

    @ViewInject(id = R.id.file_encrypt_add_listview)
    ListView fileListView;

    @ViewInject(id = R.id.rl_file_encrypt_view)
    RelativeLayout encryptLayout;

    @ViewInject(id = R.id.ll_file_operate_view)
    LinearLayout operateLayout;

    @ViewInject(id = R.id.file_operate_top_view, click = "cancelDialog")
    View operateTopView;

    @ViewInject(id = R.id.file_operate_delete, click = "deleteFileInfo")
    TextView deleteView;

    @ViewInject(id = R.id.file_operate_cancel, click = "cancelDialog")
    TextView cancelView;

    @ViewInject(id = R.id.btn_set_password, click = "openAdd")
    Button addButton;

    /**
     * Category code read from the intent; codes 0 to 4 are handled, and a missing extra means 1.
     */
    private Integer fileEncryptType;
    private FileEncryptAdapter fileAdapter;
    /**
     * Item last chosen through the adapter's selection callback; deleteSelectedFile acts on it.
     */
    private FileItem selectedFile;

    private ProgressDialog progressDialog;

    // AsyncTask
    DecryptFileTask decryptTask;

    /**
     * Replaced by each LoadFilesTask result, so refreshList hands the adapter the current list
     * instead of relying on the one it was built with.
     */
    private List<FileItem> fileList = new ArrayList<FileItem>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_file_encrypt_opreate);
        fileEncryptType = getIntent().getIntExtra("file_encrypt_type", 1);
        switch (fileEncryptType) {
            case 0:
                titleView.setText(R.string.act_file_encrypt_operate_file);
                addButton.setText(R.string.act_file_encrypt_add_files);
                break;
            case 1:
                titleView.setText(R.string.act_file_encrypt_operate_document);
                addButton.setText(R.string.act_file_encrypt_add_document);
                break;
            case 4:
                titleView.setText(R.string.act_file_encrypt_operate_record);
                addButton.setText(R.string.act_file_encrypt_add_record);
                break;
            case 3:
                titleView.setText(R.string.act_file_encrypt_operate_video);
                addButton.setText(R.string.act_file_encrypt_add_video);
                break;
            case 2:
                titleView.setText(R.string.act_file_encrypt_operate_picture);
                addButton.setText(R.string.act_file_encrypt_add_picture);
                break;

            default:
                break;
        }

        // The adapter is created here, so setListener, which registers on it, depends on initView
        // having run first.
        fileAdapter = new FileEncryptAdapter(this, fileList);
        fileListView.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        loadFiles();
    }

    @Override
    public void setListener() {
        fileAdapter.setOnItemSelectListener(this);
        fileListView.setOnItemClickListener(this);
    }

    private void loadFiles() {
        // The empty Integer array satisfies the cast in doInBackground; no parameter is read.
        new LoadFilesTask().execute(new Integer[0]);
    }

    private void updateEmptyView() {

        // A null list counts as empty, so the two description views are shown.
        if (fileList != null && fileList.size() > 0) {
            descriptView1.setVisibility(View.GONE);
            descriptView2.setVisibility(View.GONE);
        } else {
            descriptView1.setVisibility(View.VISIBLE);
            descriptView2.setVisibility(View.VISIBLE);
        }
    }

    public void refreshList() {
        updateEmptyView();
        fileAdapter.setItems(fileList);
        fileAdapter.notifyDataSetChanged();
    }

    public void openAdd(View view) {
        Intent intent = new Intent(this, FileEncryptOperateAddFileActivity.class);
        intent.putExtra("file_encrypt_type", fileEncryptType);
        // 0x80 is matched in onActivityResult, and the add screen sets RESULT_OK only in its
        // success path, so backing out leaves the list unchanged.
        startActivityForResult(intent, 0x80);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == 0x80){
            loadFiles();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void selectFile(FileItem file) {
        operateLayout.setVisibility(View.VISIBLE);
        // The panel and the add button swap visibility; cancelDialog and deleteFileInfo swap them
        // back.
        addButton.setVisibility(View.GONE);
        this.selectedFile = file;
    }

    public void cancelDialog(View view) {
        operateLayout.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
    }

    public void deleteFileInfo(View view) {
        operateLayout.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
        deleteSelectedFile();
    }

    private void deleteSelectedFile() {
        try {
            // Stays null until an item has been selected, so deleting first shows a toast.
            if (selectedFile == null) {
                showToast(R.string.act_file_encrypt_operate_no_selected_file);
            } else {
                // The file is removed from disk before its list entry; an exception is only
                // printed, so list and disk stay as far as they got.
                FileUtil.deleteRecursively(new File(selectedFile.getFilePath()));
                fileList.remove(selectedFile);
                refreshList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each click starts a fresh task for the tapped row, and the field keeps only the newest
        // one.
        decryptTask = new DecryptFileTask();
        decryptTask.execute(new FileItem[]{fileAdapter.getItem(position)});
    }

    private void dismissProgress() {
        // Nulling the field makes the next showProgress build a new dialog.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public String getMimeType() {
        String type = null;
        // Type 0 and any unhandled code leave null, so the view intent then carries no MIME type.
        switch (fileEncryptType) {
            case 1:
                type = "text/*";
                break;
            case 2:
                type = "image/*";
                break;
            case 3:
                type = "video/*";
                break;
            case 4:
                type = "audio/*";
                break;

            default:
                break;
        }
        return type;
    }

    class LoadFilesTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<FileItem> doInBackground(Object... params) {
            return queryFiles((Integer[]) params);
        }

        protected List<FileItem> queryFiles(Integer... values) {
            return FileLoader.listFiles(fileEncryptType);
        }

        @Override
        protected void onPostExecute(Object result) {
            // onPostExecute runs on the main thread, so swapping fileList and refreshing views
            // happen there.
            onFilesLoaded((List<FileItem>) result);
        }

        protected void onFilesLoaded(List<FileItem> result) {
            // Stored without a null check; updateEmptyView treats null as empty.
            fileList = result;
            refreshList();
        }
    }

    private void showProgress(double progress) {
        // The dialog is built once and then reused for each update. Progress is a fraction; for
        // example, 0.375 becomes setProgress(37) after the int cast truncates.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setTitle(R.string.act_file_encrypt_operate_decrypting);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.act_file_manager_cancel),
                            new FileEncryptOperateCancelListener(this));
            progressDialog.show();
        }
        progressDialog.setProgress((int) (progress * 100));
    }

    /**
     * Also serves as the CopyListener passed to FileCryptoUtils.decryptFile, so byte counts from
     * the background copy come back through onCopied.
     */
    class DecryptFileTask extends AsyncTask implements CopyListener {

        /**
         * cancelDecrypt sets this flag, and decryptFile checks it after the copy returns so it can
         * discard a cancelled result.
         */
        private CancelFlag cryptSignal = new CancelFlag();

        /**
         * Set in decryptFile before copying; updateProgress uses it as the divisor.
         */
        private long fileSize;

        /**
         * Running total of bytes reported through onCopied during this task.
         */
        private double progressValue;

        @Override
        protected Object doInBackground(Object... params) {
            return decryptFile((FileItem[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onDecryptDone((String) result);
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            // onProgressUpdate runs on the main thread, so the dialog is only touched from there.
            updateProgress((Double[]) values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(0);
        }

        protected String decryptFile(FileItem... params) {
            FileItem mediaFile = params[0];
            // Stays null for low space, a missing source, or a failed or cancelled copy; an empty
            // original path returns "". Both outcomes end in onDecryptDone with only the dialog
            // closed.
            String path = null;
            //get cache dir
            String cachePath = FileUtil.getDetryptDir();

            //file size check
            long availableSpace = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? StorageUtil
                            .getAvailableSpaceLegacy(cachePath) : StorageUtil.getAvailableSpace(cachePath);
            fileSize = mediaFile.getFileSize();
            // Free space is compared to the item's recorded size; for example, 10 MB free against
            // a 12 MB item stops here.
            if (availableSpace < fileSize) {
                return null;
            }
            //file exists check
            File encrypted = new File(mediaFile.getFilePath());
            if (!encrypted.exists()) {
                return null;
            }
            //get and create target file
            String targetPath = mediaFile.getOriginalPath();
            if (targetPath == null || TextUtils.isEmpty(targetPath)) {
                return "";
            }
            // Joined as plain strings, so any separator between the two must come from the values
            // themselves.
            File decrypted = new File(cachePath + targetPath);
            File parent = decrypted.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            // A copy left from an earlier run is removed before writing.
            if (decrypted.exists()) {
                decrypted.delete();
            }
            // A copy that fails or is cancelled is deleted, so no partial file stays in the cache.
            if (!FileCryptoUtils.decryptFile(encrypted, decrypted, cryptSignal, this)
                            || cryptSignal.isCancelled()) {
                decrypted.delete();
            } else {
                path = decrypted.getAbsolutePath();
            }
            return path;
        }

        protected void onDecryptDone(String decryptPath) {
            dismissProgress();
            // Both null and "" skip opening a viewer.
            if (decryptPath != null && !TextUtils.isEmpty(decryptPath)) {
                File decrypted = new File(decryptPath);
                // 解密副本以原名称命名，名称不带扩展名，按类别的 mime 类型打开
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(decrypted), getMimeType());
                startActivity(intent);
            }
        }

        @Override
        public void onCopied(int length) {
            // Lengths add up across calls; for example, two 4096-byte chunks of an 8192-byte file
            // give 8192, a fraction of 1.0, and a full bar.
            progressValue += length;
            publishProgress(new Double[]{progressValue});
        }

        protected void updateProgress(Double... values) {
            // Divides the byte total by fileSize to get the fraction that showProgress scales to
            // 0–100.
            FileEncryptOperateActivity.this.showProgress(values[0] / fileSize);
        }

        public void cancelDecrypt() {
            // Only sets the flag; decryptFile reads it after FileCryptoUtils returns.
            cryptSignal.cancel();
        }
    }

}
