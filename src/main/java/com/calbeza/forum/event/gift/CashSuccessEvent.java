package com.calbeza.forum.event.gift;

/**
 * 提现成功
 */

public class CashSuccessEvent {
}
