// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a group the account is in. Who is in
// it is the app server's business; the SDK knows its id, name, description and announcement.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class EMGroup {

    private final String groupId;
    String groupName;
    String description;
    String announcement;

    EMGroup(String groupId) {
        this.groupId = groupId;
        // Until it is renamed, a group's name is its id, whereas the Easemob SDK shows the name
        // stored on its server.
        this.groupName = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getAnnouncement() {
        return announcement;
    }

    /** The members are not known here: 0. */
    public int getMemberCount() {
        return 0;
    }

    JSONObject toLocal() throws JSONException {
        return new JSONObject().put("id", groupId).put("name", groupName).put("description", description)
                .put("announcement", announcement);
    }

    static EMGroup fromLocal(JSONObject local) {
        EMGroup group = new EMGroup(local.optString("id"));
        group.groupName = local.optString("name", group.groupId);
        group.description = local.optString("description", null);
        group.announcement = local.optString("announcement", null);
        return group;
    }
}
