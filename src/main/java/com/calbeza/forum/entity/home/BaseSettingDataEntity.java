/*
 * Declares an empty type that carries no fields or behaviour.
 */
package com.calbeza.forum.entity.home;

public class BaseSettingDataEntity {
}
