package com.yolanda.nohttp;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for NoHttp's FileBinary (old com.yolanda.nohttp package, not served by any registry),
 * a small replacement for building and running here: sends a file from disk as a multipart file
 * part, named after the file, its MIME type guessed from the extension.
 */
public class FileBinary extends BasicBinary {

    private final File file;

    public FileBinary(File file) {
        super(file.getName(), mimeOf(file.getName()));
        this.file = file;
    }

    private static String mimeOf(String name) {
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    protected InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }
}
