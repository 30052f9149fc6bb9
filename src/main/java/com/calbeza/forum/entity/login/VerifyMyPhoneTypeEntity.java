/*
 * Only the static nested VerifyMyPhoneTypeData holds state: one int type, 0 until set.
 */
package com.calbeza.forum.entity.login;

public class VerifyMyPhoneTypeEntity {
    public static class VerifyMyPhoneTypeData {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
