/*
 * Describes one red packet as shown in detail: the sender, a message, the amounts, status flags
 * and the list of users who took it. Each entry of user_list is a UserListEntity, which adds a
 * type to UsersBean. UsersBean implements MultiItemEntity, so one list can hold header, taker and
 * footer rows, each picking its layout through getItemType. Amounts are strings throughout, and
 * getAmt(boolean) picks which one a row shows from a flag the caller passes in.
 */
package com.calbeza.forum.entity.packet;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.entity.MultiItemEntity;

import java.util.List;

public class PacketDetailEntity {
    /**
     * The packet keeps both a boolean needRead and a string need_read; they are separate fields
     * and no code here keeps them in step.
     */
    private boolean needRead;
    private String avatar;
    private String username;
    private boolean expire;
    private int source;
    private int type;
    private int sourceid;
    private String msg;
    private int user_id;
    /**
     * Amounts are kept as text, so any arithmetic on them needs parsing first; an unset amount
     * reads null.
     */
    private String read_amt;
    private int status;
    private String read_time_max;
    private String need_read;
    private String amt;
    /**
     * Holds UserListEntity rows, so each entry also has UsersBean's itemType and amounts; the list
     * is null until set.
     */
    private List<UserListEntity> user_list;

    public boolean isNeedRead() {
        return needRead;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(String read_time_max) {
        this.read_time_max = read_time_max;
    }

    public String getNeed_read() {
        return need_read;
    }

    public void setNeed_read(String need_read) {
        this.need_read = need_read;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public List<UserListEntity> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListEntity> user_list) {
        this.user_list = user_list;
    }

    /**
     * Adds a type on top of UsersBean; it is separate from itemType, which alone decides the row
     * layout.
     */
    public static class UserListEntity extends UsersBean {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class UsersBean implements MultiItemEntity {
        /**
         * Stores the raw row kind as received. getItemType returns the layout for this value, not
         * the value itself, so a set followed by a get does not round-trip. An unset itemType is 0
         * and falls to the taker layout.
         */
        private int itemType;
        private String package_summary;
        private String avatar;
        private String nickname;
        private String time;
        private int lucky;
        private int user_id;
        private String package_bottom;
        /**
         * amt and read_amt have setters but no plain getters; both are read only through
         * getAmt(boolean).
         */
        private String amt;
        private String read_amt;

        /**
         * The RedPackageDetailAdapter row layout of the row's kind (itemType from the server): 2 the
         * summary above the takers, 3 the note below them, any other a taker.
         */
        @Override
        public int getItemType() {
            switch (itemType) {
                case 2:
                    return R.layout.item_packet_detail_item_heard;
                case 3:
                    return R.layout.item_packet_detail_item_bottom;
                default:
                    return R.layout.item_packet_detail;
            }
        }

        /**
         * Sets the raw kind that getItemType maps; for example, 3 gives the bottom layout, while 0
         * or 7 give the taker layout.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getPackage_summary() {
            return package_summary;
        }

        public void setPackage_summary(String package_summary) {
            this.package_summary = package_summary;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getLucky() {
            return lucky;
        }

        public void setLucky(int lucky) {
            this.lucky = lucky;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPackage_bottom() {
            return package_bottom;
        }

        public void setPackage_bottom(String package_bottom) {
            this.package_bottom = package_bottom;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        /**
         * The amount to show: a packet that must be read first shows what reading earned.
         */
        public String getAmt(boolean needRead) {
            // Worked case: with read_amt "0.50" and amt "2.00", passing true returns "0.50" and
            // false returns "2.00"; the chosen field may be null if never set.
            return needRead ? read_amt : amt;
        }
    }
}
