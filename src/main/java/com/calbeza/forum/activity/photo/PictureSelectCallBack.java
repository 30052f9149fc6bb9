/*
 * Callback with one hook for after images are chosen and one that receives a video selection
 * event; it is Serializable.
 */
package com.calbeza.forum.activity.photo;

import com.calbeza.forum.event.forum.SelectVideoEvent;

import java.io.Serializable;

public interface PictureSelectCallBack extends Serializable {
    void chooseImageCallBack();

    void chooseVideoCallBack(SelectVideoEvent event);
}
