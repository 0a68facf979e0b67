// Stand-in for the ImagePicker library, which is not served here: one picked image. The picker
// fills path and size from MediaStore; callers add uri, bitmap and file after the pick.
package com.lzy.imagepicker.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public long size;
    public transient Uri uri;
    public transient Bitmap bitmap;
    public File file;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
