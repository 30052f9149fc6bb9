package com.calbeza.forum.entity.pai;

/**
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
public class PaiMyTopicActivity_AdapterEntity {
}
