package com.ralvotro.multiphotopicker.model;

import java.io.Serializable;

/**
 * One image of the device's albums: its media id, thumbnail and file paths, and whether the user
 * has picked it.
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String sourcePath;
    public boolean isSelected = false;
}
