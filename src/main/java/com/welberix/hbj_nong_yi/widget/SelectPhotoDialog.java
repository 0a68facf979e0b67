/*
 * Shows a bottom dialog with camera, gallery and cancel rows, and returns one compressed photo per
 * pick. Callers call builder() before show() and set a listener. The host Activity must forward
 * onActivityResult to attachToActivityForResult on the same instance. takePhoto and selectPhoto
 * both create a new target path in imgPath. The result, from the camera or from a gallery image,
 * is downscaled by getimage and then written by compressImage as JPEG to that path.
 * OnClickListener then gets that file, its Uri and the bitmap.
 */
package com.welberix.hbj_nong_yi.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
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
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.util.PictrueHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SelectPhotoDialog {

    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity context;

    private Dialog dialog;

    private TextView  tvMobileAlbum;
    private View tvCancel;
    private TextView  tvPhotograph;

    private String imgPath;


    private OnClickListener onGenderListener;

    private PhotoDismissListener mPhotoDismissListener;

    /**
     * Reported to PhotoDismissListener; it goes from 0 to 1 after the gallery or camera row is
     * tapped and is never reset.
     */
    private int type;

    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;


    @SuppressWarnings("rawtypes")
    public SelectPhotoDialog(Activity context) {
        this.context = context;
    }

    /**
     * Must run before show(), hide() or any click, since the dialog and row views are only
     * assigned here.
     */
    @SuppressWarnings("deprecation")
    public SelectPhotoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_take_photo_view, null);

        // 获取自定义Dialog布局中的控件
        tvPhotograph = view.findViewById(R.id.tv_take_photo);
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
                if (!CommonUtil.checkPermission(context,perms)){
                    // When the permission is missing, only the request is made (code 200) and the
                    // dialog closes, so the gallery opens only on a later tap.
                    ActivityCompat.requestPermissions(context,perms, 200);//动态申请权限
                }else{
                    selectPhoto();
                }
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

    public void setPhotoDismissListener(PhotoDismissListener mPhotoDismissListener) {
        this.mPhotoDismissListener = mPhotoDismissListener;
    }

    /**
     * Opens the system image picker. imgPath is set first so that the chosen image can later be
     * copied to a new compressed file there, leaving the source image unmodified.
     */
    public void selectPhoto(){
        imgPath = generateImgePath();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        context.startActivityForResult(intent,
                REQ_SELECT_PHOTO);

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

    private String getExternalStoragePath() {
        return context.getExternalFilesDir(null).getPath()+ File.separator+"Android/data/"+context.getPackageName()+ File.separator;

    }

    /**
     * @return 生成的图片文件路径
     */
    public  String generateImgePath() {
        // Names the file by the current time in milliseconds, for example <dir>/<millis>.jpg.
        return getExternalStoragePath()+ System.currentTimeMillis()+ ".jpg";
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public SelectPhotoDialog setGenderListener(OnClickListener onGenderListener) {
        this.onGenderListener = onGenderListener;
        return this;
    }

    /**
     * Handles only RESULT_OK; a cancelled camera or picker leaves the listener uncalled.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent intent) throws Exception {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    File file = new File(imgPath);
                    Uri uri = Uri.fromFile(file);
                    // Source and target are the same file here: getimage decodes imgPath
                    // completely before compressImage deletes and rewrites it.
                    Bitmap bmp = getimage(imgPath);
                    if (onGenderListener != null) {
                        onGenderListener.onPhoto(file, uri, bmp);
                    }
                    break;

                case REQ_SELECT_PHOTO:
                    if (intent != null) {
                        // The picker returns a content Uri. PictrueHelper turns it into a file
                        // path so that BitmapFactory can decode the image from that path.
                        Uri data = intent.getData();
                        String path = PictrueHelper.getPath(context, data);

                        // file1 is the chosen original, which is only read; file2 at imgPath
                        // receives the compressed copy and is what the listener gets.
                        File file1 = new File(path);
                        File file2 = new File(imgPath);
                        if (!file2.getParentFile().exists()){
                            file2.getParentFile().mkdirs();
                        }
                        Uri uri1 = Uri.fromFile(file2);

                        Bitmap bmp1 = getimage(file1.getPath());
                        if (onGenderListener != null){
                            onGenderListener.onPhoto(file2, uri1, bmp1);
                        }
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
        // Bounds are read first with inJustDecodeBounds, and inSampleSize is computed from them.
        // For example, a portrait 3000x4000 image exceeds the 1080 height, giving be =
        // (int)(4000/1080) = 3.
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
        // height of 1080. Example: 4000x3000 gives be = 2, decoded as 2000x1500.
        if (w >= h && w > ww) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            // 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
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

        // Any existing file at imgPath is removed before the new bytes are written; callers must
        // already have decoded from it.
        File file = new File(imgPath);
        if(file.exists()) {
            file.delete();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 质量压缩方法，把压缩后的数据存放到baos中
        int options = 40;
        // The limit is 20480 KB in whole kilobytes. Above it, quality drops from 50 to 40, 30 and
        // so on until the output fits.
        while (baos.toByteArray().length / 1024 > 20 * 1024) { // 循环判断如果压缩后图片是否大于20M,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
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
            File file1 = new File(imgPath);
            fos = new FileOutputStream(imgPath);
            baos.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the quiet handling during cleanup, a failed write is passed on to the caller
            // as a RuntimeException.
            throw new RuntimeException(e);
        } finally {
            try {
                baos.flush();
                baos.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Called once per camera or gallery result, with the compressed file at imgPath, its file Uri
     * and the decoded bitmap.
     */
    public interface OnClickListener {

        void onPhoto(File file, Uri uri, Bitmap bitmap);
    }

    public interface PhotoDismissListener{
        void onDismiss(int type);
    }

}
