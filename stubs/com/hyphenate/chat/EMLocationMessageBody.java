// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a place.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class EMLocationMessageBody extends EMMessageBody {

    private final String address;
    private final double latitude;
    private final double longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    static EMLocationMessageBody from(JSONObject content) {
        return new EMLocationMessageBody(content.optString("address"), content.optDouble("latitude"), content.optDouble("longitude"));
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.LOCATION;
    }

    @Override
    String toWire() throws JSONException {
        return toLocal().toString();
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return new JSONObject().put("address", address).put("latitude", latitude).put("longitude", longitude);
    }
}
