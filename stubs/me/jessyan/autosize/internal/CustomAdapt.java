// Stand-in for AndroidAutoSize's per-screen setting (me.jessyan:autosize, not served).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** Whether the screen is scaled to fit its width (else its height). */
    boolean isBaseOnWidth();

    /** The design size in dp along that side; 0 takes the app's design size. */
    float getSizeInDp();
}
