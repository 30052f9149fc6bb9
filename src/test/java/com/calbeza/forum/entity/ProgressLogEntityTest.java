/*
 * Checks that ProgressLogManager keeps a progress point only when it differs from the one logged
 * before it. Four calls with one exact repeat should leave three entries, in call order.
 */
package com.calbeza.forum.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressLogEntityTest {

    @Test
    public void aRepeatedProgressPointIsLoggedOnce() {
        ProgressLogManager manager = new ProgressLogManager();
        manager.addProgressEntity(ProgressLogManager.IMAGE, "/a.jpg", ProgressLogManager.UPLOAD, 0.5f, "k1");
        // Every argument matches the call above, so this call is expected to add nothing.
        manager.addProgressEntity(ProgressLogManager.IMAGE, "/a.jpg", ProgressLogManager.UPLOAD, 0.5f, "k1");
        manager.addProgressEntity(ProgressLogManager.IMAGE, "/a.jpg", ProgressLogManager.UPLOAD, 0.5f, "k2");
        manager.addProgressEntity(ProgressLogManager.IMAGE, "/a.jpg", ProgressLogManager.UPLOAD, 0.75f, "k2");

        // Traced: k1 at 0.5, the repeat dropped, k2 at 0.5, k2 at 0.75. That gives three entries,
        // with k1 first and the 0.75 point last.
        assertEquals(3, manager.progressLogEntities.size());
        assertEquals("k1", manager.progressLogEntities.get(0).key);
        assertEquals(0.75f, manager.progressLogEntities.get(2).progress, 0);
    }
}
