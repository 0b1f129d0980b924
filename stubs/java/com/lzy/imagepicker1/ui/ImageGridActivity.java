package com.lzy.imagepicker1.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker1.ImagePicker;
import com.lzy.imagepicker1.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Plain stand-in for the (renamed) ImagePicker's gallery/camera screen (the device's gallery and
 * camera), a small replacement for building and running here. It answers at once from the files
 * named by the system property "picker.file" (paths separated by the path separator; existing
 * files only):
 * - picking: result 1004 with "extra_result_items" = the images already chosen ("selectedImage")
 * followed by the given files, up to the picker's limit (one when not in multi mode);
 * - taking a picture (ImagePicker.takePicture): the first given file is copied to the output file
 * and the answer is RESULT_OK with no data.
 * With no file given it answers RESULT_CANCELED, as if the user backed out.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRA_TAKE_PICTURE_OUTPUT = "take_picture_output";
    public static final String PICKED_FILES_PROPERTY = "picker.file";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<File> files = new ArrayList<>();
        String setting = System.getProperty(PICKED_FILES_PROPERTY);
        if (setting != null) {
            for (String path : setting.split(File.pathSeparator)) {
                if (new File(path).isFile()) {
                    files.add(new File(path));
                }
            }
        }
        String output = getIntent().getStringExtra(EXTRA_TAKE_PICTURE_OUTPUT);
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else if (output != null) {
            try {
                copy(files.get(0), new File(output));
                setResult(RESULT_OK);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            ImagePicker picker = ImagePicker.getInstance();
            int limit = picker.isMultiMode() ? picker.getSelectLimit() : 1;
            ArrayList<ImageItem> result = new ArrayList<>();
            Object already = getIntent().getSerializableExtra("selectedImage");
            if (already instanceof ArrayList && picker.isMultiMode()) {
                result.addAll((ArrayList<ImageItem>) already);
            }
            for (File file : files) {
                if (result.size() < limit) {
                    ImageItem item = new ImageItem();
                    item.path = file.getAbsolutePath();
                    result.add(item);
                }
            }
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result));
        }
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
