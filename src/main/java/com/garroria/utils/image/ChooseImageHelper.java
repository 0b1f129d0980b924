package com.garroria.utils.image;

import android.app.Activity;

import com.garroria.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Static helpers that open PictureSelector. Both entry points use request code 188, so the
 * caller's onActivityResult cannot tell a gallery pick from a camera shot by code alone.
 */
public class ChooseImageHelper {
    /**
     * single is passed straight to selectionMode. selectedPictures is handed over as the current
     * selection, so those items open already ticked.
     */
    public static void choosePicture(Activity activity, int maxNum, int single, List<LocalMedia> selectedPictures) {
        PictureSelector.create(activity)
                .themeStyle(R.style.imageStyle)
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(single)// 多选 or 单选
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 4)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false      true or false
                .openClickSound(true)// 是否开启点击声音   true or false
                .selectionMedia(selectedPictures)// 是否传入已选图片  List
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Opens the camera directly, with no gallery. The result comes back under the same code 188 as
     * choosePicture.
     */
    public static void takePicture(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(1)
                .forResult(188);
    }
}
