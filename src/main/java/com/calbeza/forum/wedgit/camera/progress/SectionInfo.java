/*
 * Holds a section's start and end progress as two plain floats, set and read independently with no
 * range or ordering check.
 */
package com.calbeza.forum.wedgit.camera.progress;

public class SectionInfo {
    private float startProgress;
    private float endProgress;

    public float getStartProgress() {
        return startProgress;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }

    public float getEndProgress() {
        return endProgress;
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }
}
