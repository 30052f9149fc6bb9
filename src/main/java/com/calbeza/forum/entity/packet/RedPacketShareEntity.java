/*
 * Holds a list of share records with a total sum and count, inside a nested DataBean. Each
 * ListBean record has a title, a time, an amount earned by reading, a state, an int type and a
 * direct string. The outer class has no members. Sum, count, amounts and state are all strings, so
 * nothing here adds up the list or checks that sum and num match it.
 */
package com.calbeza.forum.entity.packet;

import java.util.List;

public class RedPacketShareEntity {
    public static class DataBean {
        private List<ListBean> list;
        private String sum;
        private String num;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public static class ListBean {
            private String title;
            private String time;
            private String read_amt;
            private String state;
            /**
             * type is the only numeric field of a record; unset, it reads 0 while the string
             * fields read null.
             */
            private int type;
            /**
             * direct is passed through as given; nothing here interprets it.
             */
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRead_amt() {
                return read_amt;
            }

            public void setRead_amt(String read_amt) {
                this.read_amt = read_amt;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
