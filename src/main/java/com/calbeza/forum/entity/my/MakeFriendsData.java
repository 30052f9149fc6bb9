/*
 * Gathers one user's make-friends profile into a mutable bean: attribute values, per-attribute int
 * flags, photos, audio, a declaration, tags, and several relationship and privacy ints. The
 * attribute values sit in the nested UserInfo under list. list_visible holds a UserInfoStatus with
 * one int for each of a subset of those attributes, so a caller that needs an attribute and its
 * flag reads two objects. The nested static classes Liker, ProfilePercentEntity, UserInfo and
 * UserInfoStatus are plain holders with no link back to the outer object.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class MakeFriendsData {
    /**
     * Covers only constellation, weight, education, job, income, house, car and marital_status.
     * UserInfo's gender, birthday, height, want_gender and age have no matching flag here.
     */
    private UserInfoStatus list_visible;
    /**
     * This is a nested object rather than a number, so the percentage is read as
     * getProfile_percent().getPercent_int(). That call throws NullPointerException when the object
     * was never set.
     */
    private ProfilePercentEntity profile_percent;
    /**
     * Null until setPhotos runs, so iterating an unset instance throws NullPointerException. The
     * setter stores the caller's list by reference without copying it.
     */
    private List<PhotoInfoEntity> photos;
    /**
     * sync_avatar is an int with no range check and defaults to 0.
     */
    private int sync_avatar;
    /**
     * Holds a single UserInfo object, not a collection. All of its attribute values are Strings,
     * including height, weight and age.
     */
    private UserInfo list;
    private AudioInfoEntity audio;
    /**
     * The declaration text and declaration_status are set separately, so updating the text does
     * not reset the status.
     */
    private String declaration;
    private int declaration_status;
    private List<TagsData> tags;
    /**
     * join_status and join_status_me are independent ints with no shared logic in this class.
     */
    private int join_status;
    private int join_status_me;
    /**
     * is_friend, privacy_status, review_status_me, admin_need_vip and is_meet_vip are ints with no
     * validation. Each reads 0 when its setter is never called.
     */
    private int is_friend;
    private int privacy_status;
    private int review_status_me;
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * This is a stored count, not one derived from photos. After setPhotos with a three-item list,
     * getPhotos_num still returns whatever was last set, which is 0 by default.
     */
    private int photos_num;
    /**
     * distance is kept as a String, so any numeric comparison needs parsing outside this class.
     */
    private String distance;

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public ProfilePercentEntity getProfile_percent() {
        return profile_percent;
    }

    public void setProfile_percent(ProfilePercentEntity profile_percent) {
        this.profile_percent = profile_percent;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    public void setDeclaration_status(int declaration_status) {
        this.declaration_status = declaration_status;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * No field of the outer class refers to Liker. It holds an avatar, a user name and
     * liked_times, all as Strings.
     */
    public static class Liker {
        private String avatar;
        private String user_name;
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }

    /**
     * Wraps a single int percentage. The setter stores any value, with no clamping to the range 0
     * to 100.
     */
    public static class ProfilePercentEntity {
        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }

        public void setPercent_int(int percent_int) {
            this.percent_int = percent_int;
        }
    }

    /**
     * Every attribute is a String, so values such as height or age are never parsed or checked
     * here. An unset attribute reads null.
     */
    public static class UserInfo {
        private String gender;
        private String birthday;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String want_gender;
        private String age;
        private String constellation;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public void setWant_gender(String want_gender) {
            this.want_gender = want_gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }
    }

    /**
     * Each int shares its name with a UserInfo attribute, but the two classes hold no reference to
     * each other. Pairing a flag with its value is left to the caller.
     */
    public static class UserInfoStatus {
        /**
         * constellation is an int here, while UserInfo.constellation is a String, so the two
         * cannot be assigned to each other directly.
         */
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }
}
