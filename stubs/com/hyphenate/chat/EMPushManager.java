// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the groups whose messages are not
// to be notified. The IM server keeps them (its group_notice frame; the login result lists them).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class EMPushManager {

    private static final long ANSWER_TIMEOUT_S = 10;

    private final EMClient client;
    private final List<String> noPushGroups = new ArrayList<>();
    private String pushNickname;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    synchronized void setNoPushGroups(JSONArray groups) {
        noPushGroups.clear();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            noPushGroups.add(groups.optString(i));
        }
    }

    public synchronized List<String> getNoPushGroups() {
        return new ArrayList<>(noPushGroups);
    }

    /** The settings come with each login; nothing more is fetched. */
    public void getPushConfigsFromServer() throws HyphenateException {
        if (!client.isConnected()) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "not connected to the IM server");
        }
    }

    /** The nickname shown in notifications. */
    public boolean updatePushNickname(String nickname) {
        synchronized (this) {
            pushNickname = nickname;
        }
        // Always returns true, and the nickname is only kept in this object; the SDK's
        // updatePushNickname sends it to the server.
        return true;
    }

    /** Stops ({@code noPush}) or restarts notifying each group's messages; waits for the server's answers. */
    public void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        for (String groupId : groupIds) {
            final int[] code = {EMError.SERVER_NOT_REACHABLE};
            final String[] reason = {"no answer from the IM server"};
            CountDownLatch answered = new CountDownLatch(1);
            try {
                JSONObject frame = new JSONObject().put("type", "group_notice").put("group_id", groupId)
                        .put("notice", noPush ? 0 : 1);
                client.request(frame, UUID.randomUUID().toString(), (answerCode, answerReason) -> {
                    code[0] = answerCode;
                    reason[0] = answerReason;
                    answered.countDown();
                });
                answered.await(ANSWER_TIMEOUT_S, TimeUnit.SECONDS);
            } catch (JSONException | InterruptedException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, String.valueOf(e.getMessage()));
            }
            if (code[0] != 0) {
                throw new HyphenateException(code[0], reason[0]);
            }
            synchronized (this) {
                noPushGroups.remove(groupId);
                if (noPush) {
                    noPushGroups.add(groupId);
                }
            }
        }
    }
}
