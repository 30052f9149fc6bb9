package com.calbeza.forum.entity.photo;

public class PhotoPreviewEntity {
    public String src;
    private String downLoadPic;
    public String big_src;
    public int state;
    public String progress;

    public String getDownLoadPic() {
        return downLoadPic;
    }

    public void setDownLoadPic(String downLoadPic) {
        this.downLoadPic = downLoadPic;
    }
}
