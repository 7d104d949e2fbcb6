package com.ralvotro.multiphotopicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album (media bucket) with its images; selected marks the album the user last opened.
 */
public class ImageBucket implements Serializable {
    public String bucketName;
    public List<ImageItem> imageList = new ArrayList<ImageItem>();
    public boolean selected = false;
}
