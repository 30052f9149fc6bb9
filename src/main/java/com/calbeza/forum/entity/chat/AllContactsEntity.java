/*
 * One row of a contacts list that is either a letter heading or a user entry, told apart by the
 * isLetter flag. The class only stores values and never checks that the flag matches which field
 * is set.
 */
package com.calbeza.forum.entity.chat;

public class AllContactsEntity {
    //是字母第二个Item是用户数据
    boolean isLetter=false;
    String letter;
    ContactsDetailEntity contactsDetailEntity;

    public String getLetter() {
        // Null becomes an empty string so callers can display or compare the letter without a null
        // check.
        return letter!=null?letter:"";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setIsLetter(boolean letter) {
        isLetter = letter;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }
}
