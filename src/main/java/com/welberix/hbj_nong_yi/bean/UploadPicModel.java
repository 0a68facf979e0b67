package com.welberix.hbj_nong_yi.bean;

import java.io.Serializable;

/**
 * One entry of the je/document/file upload answer (obj[0]): the stored file's key and its
 * original name.
 */
public class UploadPicModel implements Serializable {
    private String fileKey;
    private String relName;

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getRelName() {
        return relName;
    }

    public void setRelName(String relName) {
        this.relName = relName;
    }
}
