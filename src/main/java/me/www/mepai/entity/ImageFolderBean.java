/*
 * Holds one selectable image entry for a picker: its path, thumbnail path, pixel size, selection
 * positions and cover or video flags, plus a check on the file's byte size. isBigThan100K reads
 * the file at path through getFileSize, so path must be set before it is called; every other
 * member is a plain accessor.
 */
package me.www.mepai.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;

import me.www.mepai.util.Tools;

/**
 * 文件夹实体
 */
public class ImageFolderBean implements Serializable {

    private boolean cover;
    private int h;
    private boolean videoLog = false;
    private boolean verticalVideoLog = false;
    private int w;
    public String fileName;
    public String path;
    public String thumbnailsPath;
    public int _id;
    public int pisNum = 0;
    public int position;
    public int selectPosition;

    /**
     * Returns 0 for a missing file and leaves the path as it is.
     */
    private static long getFileSize(File f) throws Exception {
        // available() on a freshly opened FileInputStream gives the number of bytes readable
        // without blocking, and that number is used here as the file size; the try-with-resources
        // closes the stream even when reading throws.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream in = new FileInputStream(f)) {
                size = in.available();
            }
        }
        return size;
    }

    /**
     * Returns false only when path names an existing regular file whose size is positive and at
     * most 102400 bytes; for example 50000 bytes gives false and 200000 gives true. A path
     * rejected by Tools.NotNull, a directory, a size of zero (missing or empty file) and any
     * exception all give true.
     */
    public boolean isBigThan100K() {
        if (Tools.NotNull(this.path)) {
            try {
                File f=new File(this.path);
                if (f.isDirectory()) {
                    return true;
                } else {
                    long size = getFileSize(f);
                    if (size > 0){
                        if (size>100*1024){
                            return true;
                        }
                        else{
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                // A file that cannot be read counts as too big rather than small.
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getH() {
        return this.h;
    }

    public String getPath() {
        return this.path;
    }

    public int getPisNum() {
        return this.pisNum;
    }

    public int getPosition() {
        return this.position;
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    public String getThumbnailsPath() {
        return this.thumbnailsPath;
    }

    public int getW() {
        return this.w;
    }

    public int get_id() {
        return this._id;
    }

    public boolean isCover() {
        return this.cover;
    }

    public boolean isVerticalVideoLog() {
        return this.verticalVideoLog;
    }

    public boolean isVideoLog() {
        return this.videoLog;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPisNum(int pisNum) {
        this.pisNum = pisNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setThumbnailsPath(String thumbnailsPath) {
        this.thumbnailsPath = thumbnailsPath;
    }

    public void setVerticalVideoLog(boolean verticalVideoLog) {
        this.verticalVideoLog = verticalVideoLog;
    }

    public void setVideoLog(boolean videoLog) {
        this.videoLog = videoLog;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void set_id(int id) {
        this._id = id;
    }

}
