/*
 * Collects the fields of a profile edit in one mutable object: photos and deleted photo ids, an
 * AudioInfoEntity, a declaration, a birthday, many int attributes, a tags list and a basicModify
 * flag. Every accessor reads or writes one field with no checks, so callers fill the parts they
 * change and read defaults for the rest.
 */
package com.calbeza.forum.entity.my;

import java.util.ArrayList;
import java.util.List;

public class EditInfoEntity {
    /**
     * A single String kept apart from the photos list; removing an entry from photos does not
     * update it, and it is null until set.
     */
    private String photo_del_ids;
    private int sync_avatar;
    /**
     * Starts as an empty ArrayList, so getPhotos returns a list that can be added to at once; it
     * becomes null only if setPhotos(null) is called.
     */
    private List<PhotoInfoEntity> photos = new ArrayList<>();
    /**
     * Null until setAudio; unlike photos it has no default instance.
     */
    private AudioInfoEntity audio;
    private String declaration;
    private int gender;
    /**
     * A double rather than a date type; it holds 0.0 until set and nothing here converts it.
     */
    private double birthday;
    /**
     * These int attributes all start at 0, so reading a getter cannot tell an unset value from an
     * explicit 0.
     */
    private int height;
    private int weight;
    private int education;
    private int job;
    private int income;
    private int want_gender;
    private int house;
    private int car;
    private int marital_status;
    private int privacy_status;
    /**
     * Unlike photos, tags starts null, so getTags needs a null check before iterating.
     */
    private List<TagsData> tags;
    /**
     * Defaults to false and changes only through setBasicModify; editing other fields does not
     * touch it.
     */
    private boolean basicModify;

    public String getPhoto_del_ids() {
        return photo_del_ids;
    }

    public void setPhoto_del_ids(String photo_del_ids) {
        this.photo_del_ids = photo_del_ids;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getBirthday() {
        return birthday;
    }

    public void setBirthday(double birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public int getWant_gender() {
        return want_gender;
    }

    public void setWant_gender(int want_gender) {
        this.want_gender = want_gender;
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

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public boolean isBasicModify() {
        return basicModify;
    }

    public void setBasicModify(boolean basicModify) {
        this.basicModify = basicModify;
    }
}
