/*
 * Numbers the data-binding layout variables, and NAMES maps each number back to its name by
 * position, so every constant must equal the index of its name in NAMES.
 */
package com.jalnenor;

/**
 * Ids of the data-binding layout variables, as the data-binding compiler numbers them (all names
 * in alphabetical order after _all); the screens' initVariableId() returns viewModel's.
 */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int activityDelegate = 2;
    public static final int delegate = 3;
    public static final int itemModel = 4;
    public static final int model = 5;
    public static final int viewModel = 6;

    static final String[] NAMES = {
            "_all", "activity", "activityDelegate", "delegate", "itemModel", "model", "viewModel"};
}
