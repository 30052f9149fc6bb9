/*
 * Captures a timestamp from DateUtil when a point is built, then compares points only on progress
 * and key. Time is left out of both equals and hashCode.
 */
package com.calbeza.forum.entity;

import com.calbeza.forum.util.DateUtil;

import java.util.Objects;

/**
 * One progress point of an upload log: the time it was taken, the progress and, for images, the
 * upload key. Two points with the same progress and key are equal, so a repeated report of the
 * same progress is logged once.
 */
public class ProgressLogEntity {
    public String time;
    public float progress;
    public String key;

    /**
     * Passes a null key, so two key-less points with the same progress are equal, because
     * Objects.equals(null, null) is true.
     */
    public ProgressLogEntity(float progress) {
        this(progress, null);
    }

    public ProgressLogEntity(float progress, String key) {
        this.time = DateUtil.getNormalDate();
        this.progress = progress;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressLogEntity)) {
            return false;
        }
        ProgressLogEntity that = (ProgressLogEntity) o;
        // Float.compare is used in place of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches how Objects.hash hashes the boxed Float.
        return Float.compare(that.progress, progress) == 0 && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares, which keeps the equals and hashCode
        // contract. The fields are public and mutable, so changing progress or key after a point
        // is put into a hash set leaves it in the wrong bucket.
        return Objects.hash(progress, key);
    }
}
