// Stand-in for the UMeng share SDK (not served by Maven Central): an image to share (file, resource or URL).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public File asFileImage() {
        return source instanceof File ? (File) source : null;
    }

    public String toUrl() {
        return source instanceof String ? (String) source : null;
    }
}
