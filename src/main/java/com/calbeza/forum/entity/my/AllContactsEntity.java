/*
 * Adds nothing to its superclass, which is named in full because both share a simple name.
 */
package com.calbeza.forum.entity.my;

public class AllContactsEntity extends com.calbeza.forum.entity.chat.AllContactsEntity {
}
