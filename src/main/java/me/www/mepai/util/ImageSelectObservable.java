package me.www.mepai.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import me.www.mepai.entity.ImageFolderBean;

/**
 * The images of the album being browsed and the images picked for a post, shared by the picker
 * screens.
 */
public class ImageSelectObservable extends Observable {
    private static final ImageSelectObservable INSTANCE = new ImageSelectObservable();
    private final List<ImageFolderBean> folderImages = new ArrayList<ImageFolderBean>();
    private final List<ImageFolderBean> selectImages = new ArrayList<ImageFolderBean>();

    public static ImageSelectObservable getInstance() {
        return INSTANCE;
    }

    public List<ImageFolderBean> getSelectImages() {
        return selectImages;
    }

    public void clearFolderImages() {
        folderImages.clear();
    }

    public void clearSelectImgs() {
        selectImages.clear();
    }
}
