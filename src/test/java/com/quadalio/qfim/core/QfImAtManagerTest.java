/*
 * generateJsonArray is expected to collect each [at:uid] mention once, in first-seen order, to
 * ignore other codes such as [s:3], and to give an empty array for plain text.
 */
package com.quadalio.qfim.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QfImAtManagerTest {

    @Test
    public void mentionedUidsAreCollectedOnce() {
        assertEquals("[\"12\",\"7\"]",
                QfImAtManager.INSTANCE.generateJsonArray("[at:12] hi [at:7] and [at:12] again [s:3]").toJSONString());
        assertEquals("[]", QfImAtManager.INSTANCE.generateJsonArray("no mention").toJSONString());
    }
}
