/*
 * Describes what posting in a forum costs and builds the prompt text for it from the pay type,
 * cash amount and gold amount.
 */
package com.calbeza.forum.newforum.entity;

import java.io.Serializable;

public class PublishPayBean implements Serializable {
    public int publish_pay_type;
    public String publish_cash;
    public String publish_golds;
    public String gold_name;

    /**
     * Type 0 gives an empty string, 1 the cash amount, 2 the gold amount, 3 cash plus gold, and
     * any other type the bare prompt. An amount is left out only when its string is exactly
     * "0.00", so "0" or "0.0" still print, and each amount read must be non-null. Example: type 3
     * with cash "5.00", golds "10.00" and gold_name "G" yields the prompt, 5.00, the yuan sign,
     * then +10.00G.
     */
    public String getForumPayName() {
        String tip = "";
        switch (publish_pay_type) {
            case 0:
                break;
            case 1:
                if (!publish_cash.equals("0.00")) {
                    tip = "在本版发帖需要支付" + publish_cash + "元";
                } else {
                    tip = "在本版发帖需要支付";
                }
                break;
            case 2:
                if (!publish_golds.equals("0.00")) {
                    tip = "在本版发帖需要支付+" + publish_golds + gold_name;
                } else {
                    tip = "在本版发帖需要支付";
                }
                break;
            case 3:
                if (!publish_cash.equals("0.00")) {
                    tip = "在本版发帖需要支付" + publish_cash + "元";
                } else {
                    tip = "在本版发帖需要支付";
                }

                if (!publish_golds.equals("0.00")) {
                    tip += "+" + publish_golds + gold_name;
                }
                break;
            default:
                tip = "在本版发帖需要支付";
                break;
        }
        return tip;
    }
}
