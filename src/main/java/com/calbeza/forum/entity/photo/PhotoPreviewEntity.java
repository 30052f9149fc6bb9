/*
 * Holds a preview's src, big_src, a state int and a progress string as public fields; it
 * implements Serializable.
 */
package com.calbeza.forum.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    /** The picture that a long press saves or scans: the one shown, src. */
    public String getDownLoadPic() {
        return src;
    }
}
