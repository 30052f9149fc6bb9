// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a picture.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    private int width;
    private int height;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
        if (imageFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            width = Math.max(0, options.outWidth);
            height = Math.max(0, options.outHeight);
        }
    }

    @Override
    void read(JSONObject content) {
        super.read(content);
        width = content.optInt("width");
        height = content.optInt("height");
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return super.toLocal().put("width", width).put("height", height);
    }

    /** The picture is not scaled down on the server: its thumbnail is the picture. */
    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.IMAGE;
    }
}
