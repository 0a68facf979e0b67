// Stand-in for the ImagePicker library, which is not served here: the crop view, of which the
// app only names the crop frame shape (cropping is never switched on by its callers).
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
