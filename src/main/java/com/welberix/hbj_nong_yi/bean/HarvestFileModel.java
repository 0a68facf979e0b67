package com.welberix.hbj_nong_yi.bean;

import java.io.Serializable;

/**
 * One attached file as stored in a multi-file field (a JSON array of these): id and path both
 * hold the uploaded fileKey, name the original file name.
 */
public class HarvestFileModel implements Serializable {
    private String id;
    private String path;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
