package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

/**
 * Plain stand-in for PictureSelector's picking screen (gallery and camera are the device's), a
 * small replacement for building and running here: it answers at once with the files named by the
 * system property "picker.file" (paths separated by the path separator, existing files only, up to
 * the limit asked), or, when none is given, with RESULT_CANCELED as if the user backed out.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_LIMIT = "limit";
    public static final String PICKED_FILES_PROPERTY = "picker.file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int limit = getIntent().getIntExtra(EXTRA_LIMIT, 1);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        String setting = System.getProperty(PICKED_FILES_PROPERTY);
        if (setting != null) {
            for (String path : setting.split(File.pathSeparator)) {
                File file = new File(path);
                if (picked.size() < limit && file.isFile()) {
                    String mime = mimeOf(file.getName());
                    picked.add(new LocalMedia(file.getAbsolutePath(), PictureMimeType.isPictureType(mime), mime));
                }
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }

    private static String mimeOf(String name) {
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return mime != null ? mime : "image/jpeg";
    }
}
