/*
 * Turns an attachment field's stored value into a comma-joined list of file names, which each farm
 * row holder uses to show its attachment column as text.
 */
package com.welberix.hbj_nong_yi.farm;

import android.text.TextUtils;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;

import java.util.List;

/**
 * 田间管理 - 附件字段在列表行中显示为文件名
 */
final class FarmFileUtil {

    private FarmFileUtil() {
    }

    /**
     * Joins the names of the files held in an attachment field with ",".
     */
    static String getFileNames(String value) {
        // A null or empty value returns "" without parsing, so a row with no attachments shows a
        // blank cell.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        List<HarvestFileModel> files = CommonUtil.getOnlyOneFile(value);
        StringBuilder sb = new StringBuilder();
        // A null result from getOnlyOneFile is treated the same as an empty list.
        if (files != null) {
            for (HarvestFileModel file : files) {
                // The comma goes before every name except the first, so files named a and b give
                // "a,b" with no comma at either end.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(file.getName());
            }
        }
        return sb.toString();
    }
}
