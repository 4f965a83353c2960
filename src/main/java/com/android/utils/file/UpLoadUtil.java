/*
 * Wraps a file as an OkHttp multipart form part whose content type is the given MIME type and
 * whose filename is the file's own name.
 */
package com.android.utils.file;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadUtil {

    /**
     * The file as a multipart form part named partName.
     */
    public static MultipartBody.Part getFileToPart(File file, String partName, String mimeType) {
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
