// Stand-in for the closed obtador ad SDK: posts a bid request off the main thread and answers on the main
// thread with the reply text, or with the HTTP code (-1 when there is no answer at all) (not the real SDK).
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class n20 {

    public static void a(final String url, final Map<String, String> headers, final String body, final b callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String reply = null;
                HttpURLConnection connection = null;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        if (headers != null) {
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                connection.setRequestProperty(header.getKey(), header.getValue());
                            }
                        }
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                        code = connection.getResponseCode();
                        if (code == HttpURLConnection.HTTP_OK) {
                            try (InputStream in = connection.getInputStream()) {
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                byte[] buffer = new byte[4096];
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    bytes.write(buffer, 0, read);
                                }
                                reply = bytes.toString("UTF-8");
                            }
                        }
                    }
                } catch (Exception e) {
                    code = -1;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final int resultCode = code;
                final String result = reply;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.a(result);
                        } else {
                            callback.a(resultCode);
                        }
                    }
                });
            }
        }).start();
    }

    public interface b {
        void a(String response);

        void a(int errorCode);
    }
}
