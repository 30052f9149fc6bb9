package com.calbeza.forum.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.calbeza.forum.activity.redpacket.RedPacketDetailsActivity;
import com.calbeza.forum.entity.chat.ChatRedPacketEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A red packet tapped in a chat: one's own packet to a person is not taken, its details open. */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

    @Test
    public void ownPacketToAPersonOpensItsDetails() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRedPacketEntity packet = new ChatRedPacketEntity();
        packet.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
        packet.setUid(UserDataUtils.getInstance().getUid());
        packet.setPid(7);
        ApiUtils.requestRedPacketStatus(packet);
        Intent started = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPacketDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("pid", 0));
    }
}
