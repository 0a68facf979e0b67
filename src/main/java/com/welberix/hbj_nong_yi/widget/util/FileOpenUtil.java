package com.welberix.hbj_nong_yi.widget.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welberix.common.util.ToastUtils;

/**
 * Opens an uploaded attachment: the viewer that handles its preview URL on the file host shows
 * or downloads it.
 */
public class FileOpenUtil {

    private static final String PREVIEW_URL = "http://files.example/je/document/preview?fileKey=";

    /**
     * @param file the attachment: with type 1 a single-file field value "name*fileKey", with
     *             type 2 the fileKey itself
     */
    public static void openFile(Context context, String file, int type) {
        if (TextUtils.isEmpty(file)) {
            ToastUtils.showShortToast(context, "暂无附件");
            return;
        }
        String fileKey = file;
        if (type == 1 && file.contains("*")) {
            fileKey = file.substring(file.lastIndexOf('*') + 1);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PREVIEW_URL + Uri.encode(fileKey)));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(context, "没有可以打开该文件的应用");
        }
    }
}
