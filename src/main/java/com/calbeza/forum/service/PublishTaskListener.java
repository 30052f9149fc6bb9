package com.calbeza.forum.service;

/**
 * Told when a background publish ends, by the screen that started it.
 */
public interface PublishTaskListener {
}
