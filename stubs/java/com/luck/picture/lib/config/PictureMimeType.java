// Stand-in for PictureSelector's (com.luck.picture.lib) PictureMimeType: only images are offered.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
