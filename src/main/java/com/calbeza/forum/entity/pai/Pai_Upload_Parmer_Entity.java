/*
 * Collects what a publish sends as public fields: text, place, a video, image attaches, mentioned
 * user ids, and device and source strings.
 */
package com.calbeza.forum.entity.pai;

import com.miterix.dbhelper.model.PublishVideoEntity;

import java.util.List;

public class Pai_Upload_Parmer_Entity {
    public String content;
    public String longitude;
    public String latitude;
    public String address;
    public PublishVideoEntity video;
    public List<Pai_Publish_ImagesEntity> attaches;
    public List<Integer> at_uid;
    /**
     * lat and lng sit beside latitude and longitude as four independent Strings; nothing keeps
     * them in step.
     */
    public String lat;
    public String lng;
    public String mac;
    public String device;
    public String net;
    public String product_code;
    public String module_from;
}
