/*
 * Holds tip details as a user part and a reward part. RewardOtherInfoEntity stores the gold and
 * cash amounts as string lists and converts them on every get. StepEntity.of builds a fresh
 * StepEntity whose is_open is 1 when the list exists and whose step array holds each string parsed
 * as a float.
 */
package com.calbeza.forum.entity.reward;

import java.util.List;

public class RewardInfoEntity {
    private RewradUserInfoEntity user;
    private RewardOtherInfoEntity reward;

    public RewradUserInfoEntity getUser() {
        return user;
    }

    public void setUser(RewradUserInfoEntity user) {
        this.user = user;
    }

    public RewardOtherInfoEntity getReward() {
        return reward;
    }

    public void setReward(RewardOtherInfoEntity reward) {
        this.reward = reward;
    }

    /** The preset amounts of each kind of tip, as strings; null when that kind is closed. */
    public static class RewardOtherInfoEntity {
        private List<String> gold;
        private List<String> cash;

        /**
         * Each call builds a new StepEntity, so changes made to a returned one are lost on the
         * next get; the stored string list stays the source.
         */
        public StepEntity getGold() {
            return StepEntity.of(gold);
        }

        public void setGold(List<String> gold) {
            this.gold = gold;
        }

        public StepEntity getCash() {
            return StepEntity.of(cash);
        }

        public void setCash(List<String> cash) {
            this.cash = cash;
        }

        public static class StepEntity {
            private int is_open;
            private float[] step;

            static StepEntity of(List<String> amounts) {
                StepEntity entity = new StepEntity();
                // A null list gives is_open 0 and an empty step array, not null; an empty list
                // gives is_open 1 with an empty array. For ["1", "5.5"] the result is is_open 1
                // and step {1.0, 5.5}.
                entity.is_open = amounts == null ? 0 : 1;
                entity.step = new float[amounts == null ? 0 : amounts.size()];
                for (int i = 0; i < entity.step.length; i++) {
                    // Float.parseFloat throws NumberFormatException on a non-numeric string and
                    // NullPointerException on a null element, so one bad entry makes the whole get
                    // fail.
                    entity.step[i] = Float.parseFloat(amounts.get(i));
                }
                return entity;
            }

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }
    }

    public static class RewradUserInfoEntity {
        private String default_desc;
        private String default_placeholder_desc;
        private String avatar;
        private String username;

        public String getDefault_desc() {
            return default_desc;
        }

        public void setDefault_desc(String default_desc) {
            this.default_desc = default_desc;
        }

        public String getDefault_placeholder_desc() {
            return default_placeholder_desc;
        }

        public void setDefault_placeholder_desc(String default_placeholder_desc) {
            this.default_placeholder_desc = default_placeholder_desc;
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
    }
}
