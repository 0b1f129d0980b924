package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for UMeng share's ShareContent (no registry serves UMeng share), a small replacement
 * for building and running here: title, text, link and image of a share.
 */
public class ShareContent {

    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMImage mMedia;
}
