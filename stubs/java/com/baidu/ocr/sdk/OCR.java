// Stand-in for the Baidu OCR SDK, which is not served here: initAccessToken(listener, context)
// is the licence-file form, which needs the licence file (assets/aip.license) that the SDK ships
// with a registered app; without it the call fails and no recognition is allowed. Recognition
// hands the image to the `tesseract` command (Chinese and English when the Chinese data is
// installed, else English) and returns its non-empty lines as words. Listeners are called on the
// main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OCR {
    private static final String LICENSE_FILE = "aip.license";
    private static OCR sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AccessToken mAccessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /**
     * Reads the licence file from the app's assets; the token is derived from its contents.
     */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        byte[] license;
        try (InputStream in = context.getAssets().open(LICENSE_FILE)) {
            license = readAll(in);
        } catch (IOException e) {
            deliverError(listener, new OCRError(OCRError.LICENSE_FILE_MISSING,
                    "license file " + LICENSE_FILE + " not found in assets", e));
            return;
        }
        if (license.length == 0) {
            deliverError(listener, new OCRError(OCRError.LICENSE_FILE_MISSING, "license file is empty"));
            return;
        }
        final AccessToken token = new AccessToken(sha1(license));
        synchronized (this) {
            mAccessToken = token;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeAccurateBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        synchronized (this) {
            if (mAccessToken == null) {
                deliverError(listener, new OCRError(OCRError.ACCESS_TOKEN_MISSING,
                        "no access token: initAccessToken has not succeeded"));
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final GeneralResult result = new GeneralResult(recognize(params));
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (OCRError error) {
                    deliverError(listener, error);
                }
            }
        }, "ocr-recognize").start();
    }

    private List<WordSimple> recognize(GeneralBasicParams params) throws OCRError {
        File image = params.getImageFile();
        if (image == null || !image.isFile()) {
            throw new OCRError(OCRError.RECOGNIZE_FAILED, "image file not found: " + image);
        }
        try {
            String langs = run(Arrays.asList("tesseract", "--list-langs"));
            List<String> command = new ArrayList<>(Arrays.asList("tesseract", image.getAbsolutePath(), "stdout",
                    "-l", langs.contains("chi_sim") ? "chi_sim+eng" : "eng"));
            if (params.isDetectDirection() && langs.contains("osd")) {
                // Page segmentation with orientation and script detection.
                command.add("--psm");
                command.add("1");
            }
            List<WordSimple> words = new ArrayList<>();
            for (String line : run(command).split("\n")) {
                if (!line.trim().isEmpty()) {
                    words.add(new WordSimple(line.trim()));
                }
            }
            return words;
        } catch (IOException e) {
            throw new OCRError(OCRError.RECOGNIZE_FAILED, "tesseract failed: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new OCRError(OCRError.RECOGNIZE_FAILED, "recognition interrupted", e);
        }
    }

    private static String run(List<String> command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out;
        try (InputStream in = process.getInputStream()) {
            out = readAll(in);
        }
        int exit = process.waitFor();
        if (exit != 0) {
            throw new IOException(command.get(0) + " exited with " + exit);
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    private <T> void deliverError(final OnResultListener<T> listener, final OCRError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
