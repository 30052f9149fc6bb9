// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the groups the account is in, kept
// on the device. The IM server stand-in only relays group messages, so a group's details are the ones set here.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroupManager {

    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public synchronized void loadAllGroups() {
        groups.clear();
        File file = client.accountFile("groups.json");
        if (file == null || !file.exists()) {
            return;
        }
        try {
            JSONArray stored = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < stored.length(); i++) {
                EMGroup group = EMGroup.fromLocal(stored.getJSONObject(i));
                groups.put(group.getGroupId(), group);
            }
        } catch (IOException | JSONException e) {
            groups.clear();
        }
    }

    synchronized void unload() {
        groups.clear();
    }

    private void persist() {
        File file = client.accountFile("groups.json");
        if (file == null) {
            return;
        }
        try {
            JSONArray stored = new JSONArray();
            for (EMGroup group : groups.values()) {
                stored.put(group.toLocal());
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            android.util.Log.e("EMGroupManager", "cannot keep the groups", e);
        }
    }

    /** The group as known on the device; null when it is not. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** The group, known from now on. */
    public synchronized EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        // Any non-empty id yields a group, which is made and stored here without asking a server.
        // The Easemob SDK fetches the group from its server and throws for one that does not
        // exist.
        if (groupId == null || groupId.isEmpty()) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group id");
        }
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
            persist();
        }
        return group;
    }

    public synchronized void changeGroupName(String groupId, String name) throws HyphenateException {
        // Renaming checks no ownership or admin rights, and neither do the description and
        // announcement changes below, whereas the Easemob server enforces those rights.
        getGroupFromServer(groupId).groupName = name;
        persist();
    }

    public synchronized void changeGroupDescription(String groupId, String description) throws HyphenateException {
        getGroupFromServer(groupId).description = description;
        persist();
    }

    public synchronized void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        getGroupFromServer(groupId).announcement = announcement;
        persist();
    }
}
