// Stand-in for the MobTech SMSSDK verification-code sender, written for this app: only the members the app calls.
package cn.smssdk;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SMSSDK {
    private static final String TAG = "SMSSDK";

    /**
     * Unlike SMSSDK, which sends through its own service and reports to registered event handlers,
     * this stub posts the request on a new thread to the URL in the smssdk.url system property and
     * reports success or failure only to the log.
     */
    public static void getVerificationCode(String country, String phone) {
        send(country, phone, "sms");
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        send(country, phone, "voice");
    }

    private static void send(final String country, final String phone, final String kind) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(country, phone, kind);
            }
        }, "SMSSDK").start();
    }

    private static void post(String country, String phone, String kind) {
        String url = System.getProperty("smssdk.url");
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "system property smssdk.url is not set; code not sent");
            return;
        }
        HttpURLConnection conn = null;
        try {
            String body = "phone=" + URLEncoder.encode(phone == null ? "" : phone, "UTF-8")
                    + "&country=" + URLEncoder.encode(country == null ? "" : country, "UTF-8")
                    + "&kind=" + kind;
            byte[] bytes = body.getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                try {
                    byte[] buf = new byte[1024];
                    while (in.read(buf) != -1) {
                        // drain the response
                    }
                } finally {
                    in.close();
                }
            }
            if (code >= 400) {
                Log.e(TAG, "verification code request failed: HTTP " + code);
            }
        } catch (Exception e) {
            Log.e(TAG, "verification code request failed", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
