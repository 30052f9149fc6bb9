/*
 * Holds an int VIP flag, an expiry already rendered as text, and a list of Card offers. Each card
 * has an id, a name, a total price, a monthly price and a duration text. Prices are strings, so
 * comparing or summing cards needs parsing first; cards reads null, not empty, when unset.
 */
package com.calbeza.forum.entity.pai;

import java.util.List;

/** The making-friends membership: whether I have it, until when, and the cards that can be bought. */
public class MeetVipEntity {
    /**
     * An int flag rather than a boolean; it reads 0 when unset, and the setter takes any value.
     */
    private int is_vip;
    private String expire_text;
    private List<Card> cards;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getExpire_text() {
        return expire_text;
    }

    public void setExpire_text(String expire_text) {
        this.expire_text = expire_text;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public static class Card {
        /**
         * id is the card's int identifier; the other card fields are display strings taken as
         * given.
         */
        private int id;
        private String name;
        private String price;
        private String monthly_price;
        private String time_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMonthly_price() {
            return monthly_price;
        }

        public void setMonthly_price(String monthly_price) {
            this.monthly_price = monthly_price;
        }

        public String getTime_text() {
            return time_text;
        }

        public void setTime_text(String time_text) {
            this.time_text = time_text;
        }
    }
}
