package com.yolanda.nohttp;

/**
 * Stand-in for NoHttp's OnUploadListener (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: told how a file part of a
 * request is being written. "what" is the id given with BasicBinary.setUploadListener.
 */
public interface OnUploadListener {

    void onStart(int what);

    void onCancel(int what);

    /**
     * @param progress percent written, 0 to 100.
     */
    void onProgress(int what, int progress);

    void onFinish(int what);

    void onError(int what, Exception exception);
}
