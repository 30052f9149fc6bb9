/*
 * The outer class holds no fields; all state sits in the static nested Data, which keeps a list of
 * avatar strings and a register_text string.
 */
package com.calbeza.forum.entity.login;

import java.util.List;

public class UserDefaultAvatarEntity {
    /**
     * Static, so it is created on its own; setAvatars keeps the caller's list reference rather
     * than a copy.
     */
    public static class Data {
        private List<String> avatars;
        private String register_text;

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public String getRegister_text() {
            return register_text;
        }

        public void setRegister_text(String register_text) {
            this.register_text = register_text;
        }
    }
}
