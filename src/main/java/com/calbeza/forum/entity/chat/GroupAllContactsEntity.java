/*
 * Declares a subtype of AllContactsEntity with no members of its own, so it behaves exactly as its
 * parent.
 */
package com.calbeza.forum.entity.chat;

public class GroupAllContactsEntity extends AllContactsEntity {
}
