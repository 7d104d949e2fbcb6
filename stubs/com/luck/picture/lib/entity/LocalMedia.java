// Stand-in for PictureSelector's LocalMedia (not served): a picked media file and its size.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private int width, height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
