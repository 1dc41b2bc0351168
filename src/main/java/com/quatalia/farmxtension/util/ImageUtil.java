/*
 * Loads images into ImageViews through Glide, tints them, and keeps local PNG copies of remote
 * images under the app's files directory. download, getUrlFromLocal and removeDownload all locate
 * a copy through getImageLocalPath, so its file name comes from the URL alone. getUrlFromLocal
 * returns the local path once download has written the file, and the original URL otherwise.
 */
package com.quatalia.farmxtension.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageUtil {
    /* GLIDE IMAGE LOAD **/
    public static void setImageUrl(ImageView iv, String imageUrl) {
        // Uses a default corner radius of 4 pixels.
        setImageUrl(iv, imageUrl, 4);
    }

    public static void setTint(ImageView imageView, int resId) {
        // Image tint lists need API 21; on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), resId)));
        }
    }

    public static void setTintVector(ImageView imageView, int color) {
            // Takes a resolved color int, whereas setTint takes a color resource id.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setImageUrl(ImageView iv, String imageUrl, int radius) {
        // The image is center-cropped before rounding, so the corners are cut on the cropped image
        // as it is displayed.
        Glide.with(iv.getContext())
                .load(imageUrl)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(iv);
    }

    public static boolean download(Context context, String imageUrl) {
        try {
            // submit().get() blocks until Glide delivers the bitmap, so this must run off the main
            // thread; any failure is printed and reported as false.
            Bitmap bitmap = Glide.with(context).asBitmap().encodeFormat(Bitmap.CompressFormat.PNG).encodeQuality(100).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).submit().get();
            File imageFile = new File(getImageLocalPath(context, imageUrl));
            OutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getImageLocalPath(Context context, String imageUrl) {
        // The name is derived from the URL, so two URLs ending in the same file name share one
        // local file.
        String fileName = URLUtil.guessFileName(imageUrl, null, null);
        File dir = new File(context.getFilesDir() + "/image");
        // Creates the image directory on first use, so callers can write to the returned path
        // directly.
        if (!dir.exists())
            dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    public static String getUrlFromLocal(Context context, String imageUrl) {
        try {
            String localPath = getImageLocalPath(context, imageUrl);
            if (new File(localPath).exists()) {
                return localPath;
            }
        } catch (Exception e) {
        }

        return imageUrl;
    }

    public static boolean removeDownload(Context context, String imageUrl) {
        try {
            File imageFile = new File(getImageLocalPath(context, imageUrl));
            if (imageFile.exists()) {
                return imageFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
