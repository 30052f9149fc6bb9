package com.calbeza.forum.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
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
