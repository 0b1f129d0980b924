package com.yolanda.nohttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for NoHttp's BasicBinary (old com.yolanda.nohttp package, not served by any registry),
 * a small replacement for building and running here: a file part of a multipart request, with a
 * file name and MIME type, that writes its bytes and reports upload progress.
 */
public abstract class BasicBinary {

    private final String fileName;
    private final String mimeType;
    private int what;
    private OnUploadListener uploadListener;
    private volatile boolean canceled;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Number of bytes this part writes, or -1 when not known beforehand.
     */
    public abstract long getLength();

    /**
     * A fresh stream of the bytes to send.
     */
    protected abstract InputStream openStream() throws IOException;

    public void setUploadListener(int what, OnUploadListener uploadListener) {
        this.what = what;
        this.uploadListener = uploadListener;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Copies the bytes into out, telling the upload listener of start, progress, finish, cancel
     * or error.
     */
    public void writeTo(OutputStream out) throws IOException {
        if (uploadListener != null) uploadListener.onStart(what);
        long total = getLength();
        long written = 0;
        int lastPercent = 0;
        try (InputStream in = openStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (canceled) {
                    if (uploadListener != null) uploadListener.onCancel(what);
                    throw new IOException("upload canceled");
                }
                out.write(buffer, 0, n);
                written += n;
                if (uploadListener != null && total > 0) {
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        uploadListener.onProgress(what, percent);
                    }
                }
            }
        } catch (IOException e) {
            if (uploadListener != null && !canceled) uploadListener.onError(what, e);
            throw e;
        }
        if (uploadListener != null) uploadListener.onFinish(what);
    }
}
