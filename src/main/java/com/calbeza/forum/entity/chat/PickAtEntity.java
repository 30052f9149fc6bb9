/*
 * Pairs an index letter with one contact for a pick list. getLetter turns a null letter into an
 * empty string, while the contact may still be null.
 */
package com.calbeza.forum.entity.chat;

public class PickAtEntity {
    private String letter;//首字母
    private ContactsDetailEntity contactsDetailEntity;//一个用户

    public String getLetter() {
        return letter!=null?letter:"";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }
}
