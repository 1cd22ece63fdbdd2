/*
 * Runs on a worker thread. It reads name, phone and address from the popup's form fields and
 * builds a GET URL with them, the prize type, the IMEI and a timestamp. It reports success only on
 * HTTP 200, and failure on any other code or on any exception.
 */
package com.velneria.sdclip.util;

import android.view.View;
import android.widget.EditText;

import com.csj.sdclip.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

class SubmitTask implements Runnable {
    final SubmitClickListener parent;
    private final int prizeType;
    private final View view;

    SubmitTask(SubmitClickListener listener, View view, int prizeType) {
        this.parent = listener;
        this.view = view;
        this.prizeType = prizeType;
    }

    @Override
    public void run() {
        try {
            String imei = AppUtils.getImei(this.parent.owner.context);
            // Each field is trimmed here and URL-encoded as UTF-8 below; the IMEI and time are
            // appended without encoding.
            String name = ((EditText) this.view.findViewById(R.id.et_zhongjiangren_name)).getText().toString().trim();
            String phoneNum = ((EditText) this.view.findViewById(R.id.et_zhongjiangren_phone_num)).getText().toString().trim();
            String address = ((EditText) this.view.findViewById(R.id.et_zhongjiangren_address)).getText().toString().trim();
            // Date and time parts are separated by spaces, and those spaces go into the query
            // unencoded.
            String time = new SimpleDateFormat("yyyy MM dd HH mm ss").format(new Date(System.currentTimeMillis()));
            // File.separator joins the server base and the servlet path; on Android it is "/".
            StringBuilder path = new StringBuilder(AppUtils.SERVER_URL + File.separator + AppUtils.ZHONGJIANG_SERVLET_PATH + "?").append("name=" + URLEncoder.encode(name, "UTF-8") + "&").append("phoneNum=" + URLEncoder.encode(phoneNum, "UTF-8") + "&").append("address=" + URLEncoder.encode(address, "UTF-8") + "&").append("jiangpin=" + prizeType + "&").append("imei=" + imei + "&")
                    .append("time=" + time);
            HttpURLConnection conn = (HttpURLConnection) new URL(path.toString()).openConnection();
            // Only the read timeout is set; the connect timeout stays at the default.
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            conn.connect();
            // getResponseCode waits for the server's status; the response body is never read.
            int code = conn.getResponseCode();
            conn.disconnect();
            if (code == 200) {
                if (this.parent.owner.callback != null) {
                    this.parent.owner.callback.onSuccess();
                }
            } else if (this.parent.owner.callback != null) {
                this.parent.owner.callback.onFailure(this.prizeType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.parent.owner.callback != null) {
                this.parent.owner.callback.onFailure(this.prizeType);
            }
        }
    }
}
