/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.calbeza.forum.entity.cmd;

public class UpdateUserInfoEvent {
}
