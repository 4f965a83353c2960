/*
 * Caches two QR code images downloaded from fixed URLs as files in a QRcode folder under the
 * external cache directory, and refreshes each one at most once per calendar day. Each image has
 * its own static path and date fields, with the date as a yyyy-MM-dd string, mirrored in SPUtil
 * under matching keys. initQRcode and initQRcode2 load the saved date and start a background
 * download only when it is not today. setQRcode and setQRcode2 show the cached file when the
 * in-memory date equals today; otherwise they download, save and display a fresh copy. The set
 * methods compare against the static date field without reloading it, so the matching init method
 * is normally called first.
 */
package com.android.knowme.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.date.DateUtil;
import com.android.utils.file.SPUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * 二维码缓存
 **/
public class QRutil {

    /**
     * Written by the background download threads and read by the callers of the set methods.
     */
    public static String QRcodePhth;
    public static String QRcodePhth2;
    public static String QRcodePhthDate;
    public static String QRcodePhthDate2;

    /**
     * Reloads only the path from preferences. If the date field is still null because init was
     * never called, the comparison fails and a new download starts.
     */
    public static void setQRcode(ImageView img) {
        QRcodePhth = SPUtil.getDefData("QRcodePhth", "");
        if (TextUtils.isEmpty(QRcodePhth)) {
            createQRcode(img);
        } else {
            // equals returns false for a null field, so no separate null check is needed before
            // this comparison.
            if (DateUtil.getCurrentDate("yyyy-MM-dd").equals(QRcodePhthDate)) {
                Glide.with(AppclicationContextHelper.getApplicationContext()).load(QRcodePhth).into(img);
            } else {
                createQRcode(img);
            }
        }
    }

    /**
     * Same flow as setQRcode, for the second image, using the fields and keys with suffix 2.
     */
    public static void setQRcode2(ImageView img) {
        QRcodePhth2 = SPUtil.getDefData("QRcodePhth2", "");
        if (TextUtils.isEmpty(QRcodePhth2)) {
            createQRcode2(img);
        } else {
            if (DateUtil.getCurrentDate("yyyy-MM-dd").equals(QRcodePhthDate2)) {
                Glide.with(AppclicationContextHelper.getApplicationContext()).load(QRcodePhth2).into(img);
            } else {
                createQRcode2(img);
            }
        }
    }

    /**
     * Does nothing when the saved date is today; otherwise a thread downloads and copies the file
     * and records its path and date without touching any view.
     */
    public static void initQRcode() {
        QRcodePhthDate = SPUtil.getDefData("QRcodePhthDate", "");
        if (!DateUtil.getCurrentDate("yyyy-MM-dd").equals(QRcodePhthDate)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Context context = AppclicationContextHelper.getApplicationContext();
                    try {
                        // get() blocks until Glide finishes, which is why this runs on its own
                        // thread. Integer.MIN_VALUE for both sizes is Glide's value for the
                        // original size.
                        final File file = (File) Glide.with(context)
                                .load("https://www.qrimage.example:8082/images/ewm.png")
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        // Creates the folder on first use so the output stream can open a file
                        // inside it.
                        File outputFile = new File(context.getExternalCacheDir(), "QRcode");
                        if (!outputFile.exists()) {
                            outputFile.mkdirs();
                        }

                        final File qrcodeInner = new File(outputFile, "QRcode.jpeg");
                        // The path and date are saved after the copy, so a reader sees them only
                        // once the file is written.
                        copy(file, qrcodeInner);
                        QRcodePhth = qrcodeInner.getPath();
                        SPUtil.putDefDataByApply("QRcodePhth", QRcodePhth);
                        QRcodePhthDate = DateUtil.getCurrentDate("yyyy-MM-dd");
                        SPUtil.putDefDataByApply("QRcodePhthDate", QRcodePhthDate);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Counterpart of initQRcode for the second image, writing QRcode2.jpeg and the keys with
     * suffix 2.
     */
    public static void initQRcode2() {
        QRcodePhthDate2 = SPUtil.getDefData("QRcodePhthDate2", "");
        if (!DateUtil.getCurrentDate("yyyy-MM-dd").equals(QRcodePhthDate2)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Context context = AppclicationContextHelper.getApplicationContext();
                    try {
                        final File file = (File) Glide.with(context)
                                .load("https://www.qrimage.example:8082/images/xcx.png")
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        File outputFile = new File(context.getExternalCacheDir(), "QRcode");
                        if (!outputFile.exists()) {
                            outputFile.mkdirs();
                        }

                        final File qrcodeInner = new File(outputFile, "QRcode2.jpeg");
                        copy(file, qrcodeInner);
                        QRcodePhth2 = qrcodeInner.getPath();
                        SPUtil.putDefDataByApply("QRcodePhth2", QRcodePhth2);
                        QRcodePhthDate2 = DateUtil.getCurrentDate("yyyy-MM-dd");
                        SPUtil.putDefDataByApply("QRcodePhthDate2", QRcodePhthDate2);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Downloads on a new thread, writes QRcode.jpeg, shows the file in the given view and records
     * today's date.
     */
    private static void createQRcode(final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Context context = AppclicationContextHelper.getApplicationContext();
                try {
                    final File file = (File) Glide.with(context)
                            .load("https://www.qrimage.example:8082/images/ewm.png")
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    File outputFile = new File(context.getExternalCacheDir(), "QRcode");
                    if (!outputFile.exists()) {
                        outputFile.mkdirs();
                    }
                    final File qrcodeInner = new File(outputFile, "QRcode.jpeg");
                    QRcodePhth = qrcodeInner.getPath();
                    SPUtil.putDefDataByApply("QRcodePhth", QRcodePhth);
                    // Glide's into must run on the UI thread, so loading is posted to the view.
                    // The load is posted only after copy has written the file.
                    copy(file, qrcodeInner);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(context).load(QRcodePhth).into(imageView);
                        }
                    });
                    // The date is stored last, so a run that fails during the download keeps the
                    // old date and the next setQRcode tries again.
                    QRcodePhthDate = DateUtil.getCurrentDate("yyyy-MM-dd");
                    SPUtil.putDefDataByApply("QRcodePhthDate", QRcodePhthDate);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Counterpart of createQRcode for the second image, using QRcode2.jpeg and the fields with
     * suffix 2.
     */
    private static void createQRcode2(final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Context context = AppclicationContextHelper.getApplicationContext();
                try {
                    final File file = (File) Glide.with(context)
                            .load("https://www.qrimage.example:8082/images/xcx.png")
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    File outputFile = new File(context.getExternalCacheDir(), "QRcode");
                    if (!outputFile.exists()) {
                        outputFile.mkdirs();
                    }

                    final File qrcodeInner = new File(outputFile, "QRcode2.jpeg");
                    QRcodePhth2 = qrcodeInner.getPath();
                    SPUtil.putDefDataByApply("QRcodePhth2", QRcodePhth2);
                    copy(file, qrcodeInner);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(context).load(QRcodePhth2).into(imageView);
                        }
                    });
                    QRcodePhthDate2 = DateUtil.getCurrentDate("yyyy-MM-dd");
                    SPUtil.putDefDataByApply("QRcodePhthDate2", QRcodePhthDate2);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Streams src into dst in 1024-byte chunks, replacing any existing dst content. Errors are
     * printed and not rethrown, so the caller carries on with whatever was written.
     */
    private static void copy(File src, File dst) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] b = new byte[1024];
            int len;
            // read returns -1 at end of stream, and the loop stops on any count that is not
            // positive.
            while ((len = in.read(b)) > 0) {
                out.write(b, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
