/*
 * Streams a file from a URL to disk on OkHttp's background threads. get() hands out one lazily
 * built client, DownFullVideoPath picks and creates a folder, and download writes the response
 * body there in 8 KB chunks. While writing it reports percent progress to the listener, then
 * reports success or failure. Each call ends with exactly one of onDownloadSuccess or
 * onDownloadFailed, and onDownloading may run many times before it.
 */
package com.welberix.hbj_nong_yi.request;

import android.content.Context;
import android.os.Environment;

import com.welberix.common.okhttp.ParamsInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the Excel exports) into a folder. The request goes through the app's
 * ParamsInterceptor, so it carries the same headers as the API calls. The listener is called on
 * OkHttp's worker thread.
 */
public class DownloadUtil {

    /**
     * Shared instance, created on the first call to get().
     */
    private static DownloadUtil sDownloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ParamsInterceptor())
                .build();
    }

    /**
     * Synchronized so that two threads calling get() at once cannot build two clients.
     */
    public static synchronized DownloadUtil get() {
        if (sDownloadUtil == null) {
            sDownloadUtil = new DownloadUtil();
        }
        return sDownloadUtil;
    }

    /**
     * The folder downloads are saved in: the app's download folder on external storage, or its
     * internal files folder when there is none.
     */
    public String DownFullVideoPath(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, which is why the
        // internal fallback follows.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns at once while the request runs asynchronously. The listener methods run on OkHttp's
     * thread, so a listener that touches views must switch to the main thread itself.
     */
    public void download(String url, final String saveDir, final String fileName,
                         final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure. The response is closed
                // first, and the error text carries the status, for example "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                long total = body.contentLength();
                byte[] buf = new byte[8192];
                long sum = 0;
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps the percent whole in long
                            // arithmetic: 4096 of 8192 bytes gives 409600 / 8192 = 50.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    os.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    // Releases the response on both the written and the failed path. On the
                    // written path it runs before onDownloadSuccess.
                    response.close();
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress percent downloaded, 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
