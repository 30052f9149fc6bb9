// Stand-in for debugkit's debug action (com.hulab.android:debugkit, not served): a named action for a debug panel.
package com.hulab.debugkit;

public abstract class DebugFunction {

    private final String title;

    public DebugFunction(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Runs the action; the text returned, if any, is shown as its result. */
    public abstract String call() throws Exception;
}
