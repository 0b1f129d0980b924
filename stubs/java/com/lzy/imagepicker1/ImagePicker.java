package com.lzy.imagepicker1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lzy.imagepicker1.bean.ImageItem;
import com.lzy.imagepicker1.loader.ImageLoader;
import com.lzy.imagepicker1.ui.ImageGridActivity;
import com.lzy.imagepicker1.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the (renamed, modified) ImagePicker (com.lzy.imagepicker1, not served by any
 * registry), a small replacement for building and running here: the shared picker settings, the
 * current selection and the camera's output file. The gallery and camera are the device's: their
 * screen is ImageGridActivity, a plain stand-in answering with the file given by a setting.
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean choosePicturesVisible = true;
    private boolean multiMode = true;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private File takeImageFile;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Whether the picker screen offers picking from the gallery (else the camera only).
     */
    public void setChoosePicturesVisibily(boolean visible) {
        choosePicturesVisible = visible;
    }

    public boolean isChoosePicturesVisibily() {
        return choosePicturesVisible;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public File getTakeImageFile() {
        return takeImageFile;
    }

    /**
     * Takes a picture into a new file (getTakeImageFile); the Activity gets RESULT_OK with no data
     * under requestCode when one was taken.
     */
    public void takePicture(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRA_TAKE_PICTURE_OUTPUT, takeImageFile.getAbsolutePath());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Tells the media store about a new picture file.
     */
    public static void galleryAddPic(Context context, File file) {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    /**
     * Adds item to (isAdd) or removes it from the selection.
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            selectedImages.add(item);
        } else {
            selectedImages.remove(item);
        }
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }
}
