// Stand-in for PictureSelector (com.luck.picture.lib), the photo picker. API provided:
//   PictureSelector.create(Activity | support Fragment).openGallery(PictureMimeType.ofImage())
//       [.maxSelectNum(int)] [.selectionMode(PictureConfig.SINGLE | MULTIPLE)] .forResult(requestCode)
//   starts PictureSelectorActivity (register it in the manifest); the caller's onActivityResult reads the
//   picked files with PictureSelector.obtainMultipleResult(data) -> List<LocalMedia> (getPath()).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * mimeType is ignored and only image files are ever offered, whereas the library's gallery
     * filters by it and can also list video, audio or all media.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    void start(Intent intent, int requestCode) {
        intent.setClass(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    /** The chain after openGallery. */
    public static final class PictureSelectionModel {
        private final PictureSelector selector;
        private int maxSelectNum = 9;
        private int selectionMode = PictureConfig.MULTIPLE;

        PictureSelectionModel(PictureSelector selector) {
            this.selector = selector;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent();
            intent.putExtra(PictureSelectorActivity.EXTRA_MAX,
                    selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum));
            selector.start(intent, requestCode);
        }
    }
}
