/*
 * Builds the fragment for one main-tab slot from the layout modules in the app configuration. The
 * module at the given index is read, its type string picks a fragment factory, and the module is
 * then attached to any fragment that was built. Some branches receive a shared Bundle that marks
 * the fragment as in the main tab and carries the tab name, while others take their own arguments.
 * The result can be null, so callers must handle a missing fragment.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.fragment.ChatFragment;
import com.calbeza.forum.fragment.HomeFragment;
import com.calbeza.forum.fragment.PaiCustomFragment;
import com.calbeza.forum.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.calbeza.forum.fragment.ShortVideoFragment;
import com.calbeza.forum.fragment.channel.ChannelFragment;
import com.calbeza.forum.fragment.circle.DangZhiBuFragment;
import com.calbeza.forum.fragment.circle.ZhiBuListFragment;
import com.calbeza.forum.fragment.discover.DiscoveryFragment;
import com.calbeza.forum.fragment.forum.ForumCustomFragment;
import com.calbeza.forum.fragment.forum.ForumPlateFragment;
import com.calbeza.forum.fragment.home.HomeAllForumFragment;
import com.calbeza.forum.fragment.my.MyFragment;
import com.calbeza.forum.fragment.pai.PaiFriendFragment;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.utils.UserDataUtils;

public class MainTabFragmentConfig {
    public static BaseHomeFragment getFragment(Context context, int index) {
        // The index must be a valid position in the configured module list.
        Module mModules = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(index);
        String type = mModules.getType();
        String tab_name = mModules.getTab_name();
        BaseHomeFragment fragment = null;
        Bundle bundle = new Bundle();
        // Only the branches that call newInstance(bundle) read these two values; the others build
        // their arguments themselves.
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tab_name);
        // Switching on a String throws NullPointerException if the module's type is null.
        switch (type) {
            case "community":
                fragment = ForumCustomFragment.newInstance(bundle);
                break;
            case "make_friend":
                fragment = new PaiFriendFragment();
                break;
            // No fragment is created for this type, so null is returned and setModule is skipped.
            case "publish":
                break;
            case "find":
                fragment = DiscoveryFragment.newInstance(bundle);
                break;
            case "channel":
                fragment = ChannelFragment.newInstance(mModules.getChannel_id(), true, "");
                break;
            case "dynamic":
                fragment = HomeFragment.newInstance(bundle);
                break;
            case "forum":
                fragment = ForumPlateFragment.newInstance(mModules.getForum_id(), true, "");
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "tribe":

                // Login state is checked only when the fragment is built, so it picks the list
                // fragment for guests and the other fragment for logged-in users at that moment.
                if (!UserDataUtils.getInstance().isLogin()) {
                    fragment = ZhiBuListFragment.newInstance(true);
                } else {
                    fragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "my":
                fragment = MyFragment.newInstance(bundle);
                break;
            case "shop":
            case "video":
            case "define":
                // These three types share one branch: a web view fragment is made only when the
                // direct type is 1, and otherwise null is returned.
                if (mModules.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(mModules.getDefine_direct_url(), "", true, false);
                }
                break;
            case "message":
                fragment = ChatFragment.newInstance(1, "");
                break;
            case "quanzi":
                fragment = PaiCustomFragment.newInstance(bundle);
                break;
            default:
                // Any unlisted type gets a web view fragment with an empty URL instead of null.
                fragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;

        }
        if (fragment != null) {
            fragment.setModule(mModules);
        }
        return fragment;
    }
}
