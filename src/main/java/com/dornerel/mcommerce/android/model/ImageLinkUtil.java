package com.dornerel.mcommerce.android.model;

import android.text.TextUtils;
import android.widget.ImageView;

public class ImageLinkUtil {

    /**
     * get customized image url, with the 100x100 size replaced by 200x200.
     *
     * @param url original image url
     * @return image url, or an empty string if none was given
     */
    public static String adjustImageLink(String url) {
        // The null check comes first; TextUtils.isEmpty also treats null as empty.
        if (url == null || TextUtils.isEmpty(url)) {
            return "";
        }
        // replaceAll takes a regex, but the pattern has no special characters, so every literal
        // 100x100 is replaced, e.g. img_100x100.jpg becomes img_200x200.jpg.
        return url.replaceAll("100x100", "200x200");
    }

    /**
     * Does nothing; the image view is left unchanged.
     */
    public static void setImageUrl(ImageView imageView, String url) {
        // do nothing for now
    }
}
