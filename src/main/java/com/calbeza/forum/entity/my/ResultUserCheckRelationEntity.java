/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.calbeza.forum.entity.my;

public class ResultUserCheckRelationEntity {
}
