/*
 * Serializable contacts result holding an int ret, a text and a ContactsDataEntity.
 * ContactsDataEntity keeps two lists, fixed entries and letter groups, each starting as an empty
 * ArrayList. ContactsEntity pairs one letter with its ContactsDetailEntity list. FixedEntity holds
 * an avatar, a nickname, a target value and type, an avatar id and a service id. Writing this tree
 * with Java serialization also requires every stored ContactsDetailEntity to be serializable.
 */
package com.calbeza.forum.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity implements Serializable {

    /**
     * A fixed id keeps serialized copies compatible while this value stays unchanged; changing it
     * makes older serialized data fail to load.
     */
    private static final long serialVersionUID = -102804944027105119L;

    private int ret;
    private String text;
    private ContactsDataEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(ContactsDataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public ContactsDataEntity getData() {
        return data;
    }

    public static class ContactsDataEntity implements Serializable {
        /**
         * Because both lists start empty, the getters return non-null until a setter stores null;
         * setFixed and setList keep whatever they receive.
         */
        private List<FixedEntity> fixed=new ArrayList<>();
        private List<ContactsEntity> list=new ArrayList<>();

        public void setFixed(List<FixedEntity> fixed) {
            this.fixed = fixed;
        }

        public void setList(List<ContactsEntity> list) {
            this.list = list;
        }

        public List<FixedEntity> getFixed() {
            return fixed;
        }

        public List<ContactsEntity> getList() {
            return list;
        }

        public static class ContactsEntity implements Serializable {

            private String letter;
            /**
             * Unlike the outer lists, this one has no initial value and stays null until set.
             */
            private List<ContactsDetailEntity> list;

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setList(List<ContactsDetailEntity> list) {
                this.list = list;
            }

            public String getLetter() {
                return letter;
            }

            public List<ContactsDetailEntity> getList() {
                return list;
            }
        }

        public static class FixedEntity implements Serializable {

            private String avatar;
            private String nickname;
            /**
             * A string value paired with the int target_type; this class never reads either one,
             * so their meaning comes from callers.
             */
            private String target_val;
            private int target_type;
            private int avatar_id;
            /**
             * avatar_id and serviceId default to 0 when never set.
             */
            private int serviceId;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTarget_val() {
                return target_val;
            }

            public int getTarget_type() {
                return target_type;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }
        }
    }
}
