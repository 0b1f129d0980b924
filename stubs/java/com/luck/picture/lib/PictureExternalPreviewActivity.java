package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector's full-screen preview (com.luck.picture.lib; the served build is
 * androidx), a small replacement for building and running here: shows the picked images one at a
 * time on black, starting at the given position; a tap shows the next one, and after the last
 * closes the preview.
 */
public class PictureExternalPreviewActivity extends Activity {

    static final String EXTRA_MEDIAS = "previewSelectList";
    static final String EXTRA_POSITION = "position";

    private List<LocalMedia> medias;
    private int position;
    private ImageView imageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        medias = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_MEDIAS);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position + 1 < medias.size()) {
                    position++;
                    show();
                } else {
                    finish();
                }
            }
        });
        setContentView(imageView);
        if (medias == null || medias.isEmpty()) {
            finish();
            return;
        }
        show();
    }

    private void show() {
        Glide.with(this).load(medias.get(Math.min(position, medias.size() - 1)).getPath()).into(imageView);
    }
}
