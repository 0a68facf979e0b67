/*
 * Saves an OkHttp response body to a file and returns that File as the parsed result of the
 * callback. saveFile creates the target directory if needed and copies the body in 2048-byte
 * chunks. After each chunk it posts a progress update through OkHttpUtils' delivery executor. The
 * body and both streams are closed in the finally block whether the copy succeeds or throws.
 */
package com.welberix.common.okhttp.callback;

import com.welberix.common.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File file = saveFile(response, id);
        return file;
    }


    public File saveFile(Response response, final int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // OkHttp reports -1 here when the length is unknown, and that value is passed through
            // as total.
            final long total = response.body().contentLength();

            File dir = new File(destFileDir);
            if (!dir.exists()) {
                // The result of mkdirs is not checked, so a directory that cannot be created shows
                // up as an exception when the output stream is opened.
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            // Opening the stream this way replaces any existing file with the same name.
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // The anonymous Runnable runs later on the delivery thread and can only capture a
                // final local, so each update keeps its own snapshot. For a 5000-byte body the
                // snapshots are 2048, 4096 and 5000, reported as 0.41, 0.82 and 1.0.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }

        }
    }
}
