// Stand-in for AndroidAutoSize's marker (me.jessyan:autosize, not served): an activity that keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
