// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the account's blacklist, kept on
// the device; messages from a blacklisted account are dropped when they arrive.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The blacklist lives only in a file for the signed-in account on this device. The Easemob SDK
 * instead keeps it on its server and syncs it from there.
 */
public class EMContactManager {

    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private Set<String> read() {
        Set<String> blacklist = new LinkedHashSet<>();
        File file = client.accountFile("blacklist.txt");
        if (file != null && file.exists()) {
            try {
                for (String line : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n")) {
                    if (!line.isEmpty()) {
                        blacklist.add(line);
                    }
                }
            } catch (IOException ignored) {
            }
        }
        return blacklist;
    }

    private void write(Set<String> blacklist) throws HyphenateException {
        File file = client.accountFile("blacklist.txt");
        if (file == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "no account is signed in");
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), String.join("\n", blacklist).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, String.valueOf(e.getMessage()));
        }
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(read());
    }

    synchronized boolean isBlocked(String username) {
        return username != null && read().contains(username);
    }

    /** {@code both} is whether the blocked account may still get my messages; the server relays them either way. */
    public synchronized void addUserToBlackList(String username, boolean both) throws HyphenateException {
        Set<String> blacklist = read();
        blacklist.add(username);
        write(blacklist);
    }

    public synchronized void removeUserFromBlackList(String username) throws HyphenateException {
        Set<String> blacklist = read();
        blacklist.remove(username);
        write(blacklist);
    }
}
