/*
 * Shows a bottom dialog for adding photos: take one with the camera, pick several through the
 * ImagePicker grid, optionally preview an existing attachment, or cancel. Callers create it, call
 * builder() before any other view method, chain setters such as setSelectLimit, setLookPhoto and
 * setGenderListener, then call show(). The camera and picker are started on the host Activity, so
 * that Activity must pass its onActivityResult to attachToActivityForResult on the same instance.
 * That instance keeps the target path in imgPath. getimage downscales each result, compressImage
 * re-encodes it as JPEG and writes it to imgPath, and OnClickListener receives the outcome.
 */
package com.welberix.hbj_nong_yi.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectManyPhotoDialog {

    /**
     * Storage permissions checked before the album grid is opened; a missing one is requested with
     * request code 200, and that tap then only closes the dialog, so the user has to tap again
     * after granting.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity context;

    private Dialog dialog;

    private TextView  tvMobileAlbum;
    private View tvCancel;
    private TextView  tvPhotograph;
    private TextView tvLookPhoto;
    private View viewLookPhoto;

    /**
     * Output path shared between steps: set by takePhoto or selectPhoto, read by
     * attachToActivityForResult and overwritten by compressImage with the compressed JPEG.
     */
    private String imgPath;


    private OnClickListener onGenderListener;

    private PhotoDismissListener mPhotoDismissListener;

    /**
     * Value reported to PhotoDismissListener. It starts at 0 and becomes 1 once the album or
     * camera row is tapped; nothing resets it, so a later cancel on the same instance also reports
     * 1.
     */
    private int type;

    /**
     * Maximum number of images the grid lets the user select; it can be changed with
     * setSelectLimit before selectPhoto runs.
     */
    private int mSelectedNum = 4;

    /**
     * When null, the album row does not open the grid and instead calls onPhoto(ArrayList) with
     * null. Otherwise the list is sent to the grid under the "IMAGES" key.
     */
    ArrayList<ImageItem> images;

    /**
     * The host Activity must pass these request codes through unchanged, because
     * attachToActivityForResult switches on them.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;


    @SuppressWarnings("rawtypes")
    public  SelectManyPhotoDialog(Activity context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Builds the dialog and its views. It has to run before show, hide or setLookPhoto, because
     * those use the dialog and the TextViews that are only assigned here.
     */
    @SuppressWarnings("deprecation")
    public SelectManyPhotoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_take_photo_view, null);

        // 获取自定义Dialog布局中的控件
        tvPhotograph = view.findViewById(R.id.tv_take_photo);
        tvLookPhoto = view.findViewById(R.id.tv_look_photo);
        viewLookPhoto =  view.findViewById(R.id.view_look_photo);
        tvMobileAlbum = view.findViewById(R.id.tv_pic_from_phone);
        tvCancel =  view.findViewById(R.id.tv_cancel);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.share_animation);

        window.setContentView(view);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setClick();

        // Every way of closing the dialog comes through here: cancel, a tap outside, back, or
        // hide() after a choice. The listener therefore receives whatever type holds at that
        // moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPhotoDismissListener != null){
                    mPhotoDismissListener.onDismiss(type);
                }
            }
        });
        return this;
    }

    @SuppressWarnings("unused")
    private void setClick() {

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tvMobileAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册选择
                if (images != null){
                    // With permission, the grid is started at once. Without it, only the
                    // permission request is made and the dialog still closes below.
                    if (!CommonUtil.checkPermission(context,perms)){
                        ActivityCompat.requestPermissions(context,perms, 200);//动态申请权限
                    }else{
                        selectPhoto();
                    }
                }else {
                    // The one-argument call can only match onPhoto(ArrayList), so the caller
                    // receives null and handles the album choice itself.
                    if (onGenderListener != null) {
                        onGenderListener.onPhoto(null);
                    }
                }
                // Set before hide() so that the dismiss callback, triggered by dismiss(), already
                // sees 1.
                type = 1;
                hide();
            }
        });

        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍摄
                String[] perms2 = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!CommonUtil.checkPermission(context,perms2)){
                    ActivityCompat.requestPermissions(context,perms2, 200);//动态申请权限
                }else{
                    takePhoto();
                }
                type = 1;
                hide();
            }
        });
    }

    /**
     * Shows the preview row only when the attachment's first part is an image file. Call it after
     * builder(), since it uses tvLookPhoto and viewLookPhoto.
     */
    public SelectManyPhotoDialog setLookPhoto(Object reportObj) {
        String reportAttachment1 = String.valueOf(reportObj);

        // The null test comes first because String.valueOf(null) returns the text "null", which
        // TextUtils.isEmpty does not treat as empty.
        if (reportObj == null || TextUtils.isEmpty(reportAttachment1)){
            return this;
        }
        // The value is expected as two parts joined by '*'. For example, "pic.jpg*dir/pic.jpg"
        // gives [0]="pic.jpg", which is checked for an image type, and [1]="dir/pic.jpg", which is
        // passed to BigPhotoActivity as "image".
        final String[] reportAttachment = reportAttachment1.split("\\*");
        if (CommonUtil.isImageFile(reportAttachment[0])){
            tvLookPhoto.setVisibility(View.VISIBLE);
            viewLookPhoto.setVisibility(View.VISIBLE);
            tvLookPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BigPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("image",  reportAttachment[1]);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    hide();
                }
            });
        }
        return this;
    }

    public void setPhotoDismissListener(PhotoDismissListener mPhotoDismissListener) {
        this.mPhotoDismissListener = mPhotoDismissListener;
    }

    /**
     * Configures the process-wide ImagePicker singleton, so these settings remain for any later
     * use of getInstance(). The grid is then opened for a result. Cropping is off, so the crop and
     * output sizes below have no effect in this flow.
     */
    public void selectPhoto(){
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器

        imagePicker.setShowCamera(false);                  //是否显示拍照按钮

        imagePicker.setCrop(false);                        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                //是否按矩形区域保存

        imagePicker.setSelectLimit(mSelectedNum);              //选中数量限制

        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）

        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）

        imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素

        imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
        // Created here so that compressImage has a file to write to when the selected images are
        // processed in attachToActivityForResult.
        imgPath = generateImgePath();

        Intent intent = new Intent(context, ImageGridActivity.class);

        intent.putExtra("IMAGES", images);

        context.startActivityForResult(intent, REQ_SELECT_PHOTO);

    }


    public void takePhoto(){

        imgPath = generateImgePath();
        File file = new File(imgPath);
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }

        Uri tempUri;
        if (Build.VERSION.SDK_INT < 24) {
            tempUri = Uri.fromFile(file);
        } else {
            tempUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }

        //跳转相机
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        context.startActivityForResult(intent_camera, REQ_TAKE_PHOTO);

    }

    /**
     * Builds a folder inside the app's external files directory. If that directory is <ext>/files,
     * the result is <ext>/files/Android/data/<package>/.
     */
    private String getExternalStoragePath() {
        return context.getExternalFilesDir(null).getPath()+ File.separator+"Android/data/"+context.getPackageName()+ File.separator;
    }

    /**
     * @return 生成的图片文件路径（文件名带有位置信息）
     */
    public  String generateImgePath() {
        // Produces names such as <millis>_<longitude>_<latitude>.jpg, or <millis>.jpg when no
        // location is available.
        String l = getLocation();
        return getExternalStoragePath()+ System.currentTimeMillis() + l + ".jpg";
    }

    @SuppressLint("DefaultLocale")
    @SuppressWarnings({"MissingPermission"})
    private String getLocation() {
        // Get the location manager
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Shows a toast and opens the location settings screen without waiting for it, so this
        // call still finishes with whatever location is already known.
        if (!isGpsAble(locationManager)) {
            ToastUtils.showShortToast(context, "请打开Gps!");
            openGps();
        }
        String longitude = "";
        String latitude = "";

        // The location suffix is left out, rather than the call failing, when neither fine nor
        // coarse location permission has been granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        Location location = getLastKnownLocation(locationManager);
        if (location == null) {
            return "";
        }
        longitude = location.getLongitude() + "";
        latitude = location.getLatitude() + "";
        // Both values are already strings, so the default locale does not change the decimal
        // point; longitude comes before latitude.
        return String.format(Locale.getDefault(), "_%s_%s", longitude, latitude);
    }

    @SuppressWarnings("MissingPermission")
    private Location getLastKnownLocation(LocationManager locationManager) {
        Location bestLocation = null;
        List<String> providers = locationManager.getProviders(true);

        // Only enabled providers are asked for their cached last fix; nothing requests a new
        // location.
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // getAccuracy is a radius in metres, so a smaller value is better. With fixes of 20 m
            // and 5 m, the 5 m fix is kept; the result is null if no provider has a fix.
            if (bestLocation == null ||(bestLocation != null &&  l.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    private boolean isGpsAble(LocationManager lm) {
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? true : false;
    }

    private void openGps() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 0 reaches attachToActivityForResult only through its default branch, which
        // ignores it.
        context.startActivityForResult(intent, 0);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public SelectManyPhotoDialog setGenderListener(OnClickListener onGenderListener) {
        this.onGenderListener = onGenderListener;
        return this;
    }

    public SelectManyPhotoDialog setSelectLimit(int number){
        this.mSelectedNum = number;
        return this;
    }

    /**
     * Acts only on RESULT_OK; a cancelled camera or picker calls no listener.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent intent) throws Exception {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    File file = new File(imgPath);
                    Uri uri = Uri.fromFile(file);
                    // The camera has written to imgPath. getimage reads it back, downscales and
                    // recompresses it, and writes the result over the same file.
                    Bitmap get = getimage(imgPath);

                    // onPhoto is skipped when decoding gave no bitmap, for example when the camera
                    // saved nothing.
                    if (onGenderListener != null && get != null) {
                        onGenderListener.onPhoto(file, uri, get);
                    }
                    break;

                case REQ_SELECT_PHOTO:
                    //选择照片
                    @SuppressWarnings("unchecked") ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Each entry with a non-zero size gets its file, file Uri and downscaled
                    // bitmap attached. Entries with size 0 are passed on unchanged, so the output
                    // keeps the input's count and order. Each bitmap goes through compressImage,
                    // and so overwrites the one imgPath file.
                    ArrayList<ImageItem> imagess = new ArrayList<>();
                    for (int i = 0;i<images.size();i++){
                        ImageItem image = images.get(i);
                        if (images.get(i).size != 0){
                            File file1 = new File(images.get(i).path);
                            if (!file1.getParentFile().exists()){
                                file1.getParentFile().mkdirs();
                            }
                            image.uri = Uri.fromFile(file1);
                            image.bitmap = getimage(file1.getPath());
                            image.file = file1;
                        }
                        imagess.add(image);
                    }

                    if (onGenderListener != null){
                        onGenderListener.onPhoto(imagess);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 获取指定路径下图片，按尺寸缩放后再进行质量压缩
     */

    public Bitmap getimage(String srcPath) {
        // The first decode with inJustDecodeBounds reads only outWidth and outHeight, without
        // allocating pixels.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1080f;// 这里设置高度为1080f
        float ww = 1920f;// 这里设置宽度为1920f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Landscape and square images are limited by a width of 1920 and portrait images by a
        // height of 1080. Example: 4000x3000 gives be = (int)(4000/1920) = 2 and is decoded as
        // 2000x1500.
        if (w >= h && w > ww) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            // 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps inSampleSize at least 1 when neither limit applied.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * 质量压缩图片（大于20M时逐步降低质量），并把结果写入imgPath
     */
    public Bitmap compressImage(Bitmap image) {

        // A null bitmap, from an unreadable or missing source file, is returned as is without
        // writing anything.
        if (null == image){
            return image;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 质量压缩方法，把压缩后的数据存放到baos中
        int options = 40;
        // Sizes are in whole kilobytes, so the limit is 20480 KB. While the quality-50 output
        // stays larger than that, it is re-encoded at 40, then 30, and so on.
        while (baos.toByteArray().length / 1024 > 20 * 1024) { // 循环判断如果压缩后图片是否大于20M,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap is decoded from the compressed JPEG bytes, so it matches what is
        // written to imgPath, not the input bitmap.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片

        Log.e("e", bitmap.getRowBytes()*bitmap.getHeight()+"     = 1===============================================================");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.e("e", bitmap.getAllocationByteCount()+"     = 2===============================================================");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
            Log.e("e",  bitmap.getByteCount()+"     = 3===============================================================");
        }

        FileOutputStream fos = null;
        try {
            // Any write error is printed and ignored; the decoded bitmap is returned anyway.
            fos = new FileOutputStream(imgPath);

            File file = new File(imgPath);

            baos.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Receives results. The three-argument form is used for a camera capture, and the list form
     * for album selection or the null hand-off when images is null.
     */
    public interface OnClickListener {

        void onPhoto(File file, Uri uri, Bitmap bitmap);

        void onPhoto(ArrayList<ImageItem> images);
    }

    /**
     * Called on every dismissal with the current type value.
     */
    public interface PhotoDismissListener{


        void onDismiss(int type);
    }


}
