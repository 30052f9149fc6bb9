package com.calbeza.forum.event;

/**
 * 生日改变事件
 */
public class BirthdayEvent {
}
