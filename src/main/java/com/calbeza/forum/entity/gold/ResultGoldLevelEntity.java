/*
 * Declares an empty class with no fields or methods.
 */
package com.calbeza.forum.entity.gold;

public class ResultGoldLevelEntity {
}
