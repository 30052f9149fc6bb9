/*
 * Describes one folder of media: a name, a dir, a video flag, a count and the path of its first
 * image, plus a list of FileEntity set through setAllFile.
 */
package com.calbeza.forum.entity.photo;

import java.util.List;

public class FolderBean {
    private String name;
    private String dir;
    private boolean video;
    /**
     * count is set on its own and not derived from allFile, so the two can disagree.
     */
    private int count;
    /**
     * allFile has a setter but no getter here.
     */
    private List<FileEntity> allFile;
    private String firstImgPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAllFile(List<FileEntity> allFile) {
        this.allFile = allFile;
    }

    public String getFirstImgPath() {
        return firstImgPath;
    }

    public void setFirstImgPath(String firstImgPath) {
        this.firstImgPath = firstImgPath;
    }
}
