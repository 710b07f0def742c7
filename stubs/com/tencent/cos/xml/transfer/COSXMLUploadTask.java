// Stand-in for Tencent COS COSXMLUploadTask: PUTs the file to the backend stand-in at system property "app.baseUrl".
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.json.JSONObject;

/**
 * One HTTP PUT of the file's bytes to {app.baseUrl}/cos/{file name}; the answer's result.url
 * (or url) is reported as the uploaded file's address. Runs on its own thread.
 */
public class COSXMLUploadTask {
    private final File file;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private volatile boolean cancelled;

    public COSXMLUploadTask(File file) { this.file = file; }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) { progressListener = listener; }

    public void setCosXmlResultListener(CosXmlResultListener listener) { resultListener = listener; }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }

    public void start() {
        new Thread(this::upload, "cos-upload").start();
    }

    private void upload() {
        try {
            // The target comes from the app.baseUrl system property, falling back to a local host,
            // rather than from the bucket and region the COS SDK takes from its service config.
            String base = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
            if (!base.endsWith("/")) base += "/";
            URL url = new URL(base + "cos/" + URLEncoder.encode(file.getName(), "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            long total = file.length();
            conn.setFixedLengthStreamingMode(total);
            long done = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (cancelled) throw new InterruptedException("cancelled");
                    out.write(buf, 0, n);
                    done += n;
                    if (progressListener != null) progressListener.onProgress(done, total);
                }
            }
            if (conn.getResponseCode() / 100 != 2) throw new IllegalStateException("HTTP " + conn.getResponseCode());
            String body;
            try (Scanner s = new Scanner(conn.getInputStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                body = s.hasNext() ? s.next() : "{}";
            }
            JSONObject json = new JSONObject(body);
            JSONObject result = json.optJSONObject("result");
            String accessUrl = (result != null ? result : json).optString("url");
            if (accessUrl.isEmpty()) throw new IllegalStateException("no url in answer");
            if (resultListener != null && !cancelled) resultListener.onSuccess(accessUrl);
        } catch (Exception e) {
            if (resultListener != null) resultListener.onFail(e);
        }
    }
}
