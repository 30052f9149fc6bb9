package com.calbeza.forum.entity.reward;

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

    public static class RewardOtherInfoEntity {
        private StepEntity gold;
        private StepEntity cash;

        public StepEntity getGold() {
            return gold;
        }

        public void setGold(StepEntity gold) {
            this.gold = gold;
        }

        public StepEntity getCash() {
            return cash;
        }

        public void setCash(StepEntity cash) {
            this.cash = cash;
        }

        public static class StepEntity {
            private int is_open;
            private float[] step;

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
