/*
 * Checks WebSocketUtil.INSTANCE: parse turns a frame into an entity chosen by its action (bullet,
 * gift, info) and returns null for an unknown action or text that is not JSON, and isCheckExist
 * tells whether an id is already in a list of barrage lines.
 */
package com.calbeza.forum.util.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbeza.forum.entity.live.LiveBarrageEntity;
import com.calbeza.forum.entity.live.LiveBulletEntity;
import com.calbeza.forum.entity.live.LiveGiftEntity;
import com.calbeza.forum.entity.live.LiveOtherEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The live room's socket frames become the comment, gift and room events the live pages handle. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketUtilTest {

    @Test
    public void framesBecomeRoomEvents() {
        // The nested user object is parsed too, with the uid as an Integer.
        Object bullet = WebSocketUtil.INSTANCE.parse("{\"action\":\"bullet\",\"data\":{\"id\":3,\"content\":\"好\",\"room_id\":\"r1\",\"user\":{\"uid\":9,\"username\":\"Tom\"}}}");
        assertTrue(bullet instanceof LiveBulletEntity);
        assertEquals("好", ((LiveBulletEntity) bullet).getContent());
        assertEquals(Integer.valueOf(9), ((LiveBulletEntity) bullet).getUser().getUid());

        Object gift = WebSocketUtil.INSTANCE.parse("{\"action\":\"gift\",\"data\":{\"id\":4,\"num\":\"2\",\"room_id\":\"r1\"}}");
        // num is kept as the string "2", as sent.
        assertEquals("2", ((LiveGiftEntity) gift).getNum());

        Object info = WebSocketUtil.INSTANCE.parse("{\"action\":\"info\",\"data\":{\"room_id\":\"r1\",\"status\":2}}");
        assertEquals(Integer.valueOf(2), ((LiveOtherEntity) info).getStatus());

        // Bad input gives null rather than an exception, both for an unknown action and for text
        // that is not JSON.
        assertNull(WebSocketUtil.INSTANCE.parse("{\"action\":\"unknown\",\"data\":{}}"));
        assertNull(WebSocketUtil.INSTANCE.parse("not json"));
    }

    @Test
    public void repeatedFrameIsRecognised() {
        // The line is built with 3 as its first argument, the id that isCheckExist looks for.
        LiveBarrageEntity line = new LiveBarrageEntity(3, null, "r1", null, "Tom", "好", null, null);
        assertTrue(WebSocketUtil.INSTANCE.isCheckExist(3, Collections.singletonList(line)));
        // The same list with id 4 gives false.
        assertFalse(WebSocketUtil.INSTANCE.isCheckExist(4, Collections.singletonList(line)));
    }
}
