/*
 * Declares an empty class with no fields or methods.
 */
package com.calbeza.forum.fragment.adapter;

public class AuthListItemAdapter {
}
