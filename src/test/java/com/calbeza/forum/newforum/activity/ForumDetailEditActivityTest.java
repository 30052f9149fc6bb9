/*
 * Opens the section editor with a publish config set up by hand. Rewards are on with one step of
 * cash "5", and the section is a blank ForumItemEntity, so its reward matches no step. The test
 * checks that the reward-permission label still shows. The config sits in the
 * ForumPublishDataManager singleton, so tearDown clears it before resetting the screens.
 */
package com.calbeza.forum.newforum.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.calbeza.forum.newforum.entity.RewardStepBean;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The rich editor's section editor opens on a section and shows its reward setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumDetailEditActivityTest {

    @After
    public void tearDown() {
        // Without this, the hand-made config would stay in the singleton for later tests.
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        ScreenTests.reset();
    }

    @Test
    public void opensOnASectionWhoseRewardMatchesNoStep() {
        PublishInitConfig config = new PublishInitConfig();
        // Rewards switched on, so the editor shows its reward setting.
        config.reward_open = 1;
        config.reward_step = new ArrayList<>();
        RewardStepBean step = new RewardStepBean();
        // The only step has cash "5", which a blank section's reward does not match.
        step.cash = "5";
        step.title = "5元";
        config.reward_step.add(step);
        config.edit_url = "http://127.0.0.1:18765/wap/editor";
        ForumPublishDataManager.getInstance().publishInitConfig = config;
        // A blank section, passed to the activity as the forumItemEntity extra.
        ForumItemEntity section = new ForumItemEntity();

        ForumDetailEditActivity page = Robolectric.buildActivity(ForumDetailEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumDetailEditActivity.class)
                        .putExtra("forumItemEntity", section)).setup().get();

        // The label still reads its normal text with no matching step.
        assertEquals("打赏权限", ((TextView) page.findViewById(R.id.tv_dashang_permission)).getText().toString());
    }
}
