/*
 * Groups a video's share data with a red package reference and two int values, collect and
 * download, which read 0 when unset. The nested type holds only an id, so the red package is
 * reached by that id alone.
 */
package com.calbeza.forum.entity.video;

import com.calbeza.forum.entity.pai.newpai.PaiShareEntity;

public class VideoShareInfoEntity {
    private PaiShareEntity share;
    /**
     * This field is named with an underscore, unlike the others, and its accessors keep that name.
     * Renaming it therefore changes getRed_package and setRed_package as well.
     */
    private RedPackageEntity red_package;
    private int collect;
    private int download;

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public RedPackageEntity getRed_package() {
        return red_package;
    }

    public void setRed_package(RedPackageEntity red_package) {
        this.red_package = red_package;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public static class RedPackageEntity {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
