/*
 * Groups contacts under one index letter: each ContactsEntity pairs a letter with the
 * ContactsDetailEntity list for it.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.chat.ContactsDetailEntity;

import java.util.List;

public class SelectContactsEntity {
    public static class ContactsEntity {
        /**
         * The letter is a String, not a char, and nothing checks that it is one character long.
         */
        private String letter;
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
