/*
 * Hosts the two-page chat screen: a ViewPager backed by a ChatPagerAdapter, and a MainTabBar title
 * bar whose centre holds a PagerSlidingTabStrip bound to that pager. init registers the fragment
 * on the app bus and builds the pager, and initSkin styles the bar; when the fragment is opened
 * inside an activity, initSkin builds its own Module. From onResume to onStop, the message
 * listener of the active IM backend (Easemob or ImCore, chosen by ChatConfig.IM_MODE) is
 * registered. New, recalled or command messages post refresh to the UI thread, and refresh reloads
 * the adapter. refresh, onBackPress, getSearchOpen and scrollToTop all forward to the adapter.
 */
package com.calbeza.forum.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calbeza.forum.EaseHXSDKHelper;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseHomeFragment;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.fragment.chat.adapter.ChatPagerAdapter;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.quadalio.qfim.core.ImCore;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ChatFragment extends BaseHomeFragment {
    /**
     * These views are assigned by ChatFragment_ViewBinding from the layout and set back to null on
     * unbind, which is why several methods below null-check them.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fragment_Chat)
    LinearLayout fragment_Chat;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.divider)
    View divider;

    /**
     * Created in initViewPager and null until then, which refresh, getSearchOpen and scrollToTop
     * check for.
     */
    ChatPagerAdapter chatPagerAdapter;

    /**
     * Stores fromType and pageTitle under the keys fromType and pagettitle, the same keys initSkin
     * reads back, so the two places must stay in step.
     */
    public static ChatFragment newInstance(@FROM_TYPE int fromType, String pageTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putString("pagettitle", pageTitle);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    private void ChatFragment() {
    }

    /**
     * The allowed fromType values. With SOURCE retention the annotation only guides lint checks on
     * callers of newInstance and is gone at runtime.
     */
    @IntDef({FROM_TYPE.HOME_TAB, FROM_TYPE.ACTIVITY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FROM_TYPE {
        int HOME_TAB = 1;//首页Tab里的Fragment
        int ACTIVITY = 2;//Activity内
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so the onEvent and onEventMainThread
        // handlers receive bus posts for the fragment's whole life.
        MyApplication.getBus().register(this);
        initViewPager();
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void initSkin(Module module) {
        // Defaults to HOME_TAB with an empty title when no arguments were set. If arguments exist
        // but lack fromType, getInt yields 0, which matches neither constant, so the passed module
        // is kept as well.
        int fromType = 1;
        String pageTitle = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("fromType");
            pageTitle = bundle.getString("pagettitle");
        }
        // Inside an activity, the skin module passed in is replaced by a fixed one: left option
        // 100, a black 消息 title, and a right menu of entrances whose directs are app-scheme URIs
        // such as <app_name_pinyin>://scan.
        if (fromType == FROM_TYPE.ACTIVITY) {
            module = new Module();
            Left left = new Left().setLeft_option(100);
            Center center = new Center().setCenter_option(1).setTitle("消息").setTitle_color("#000000");
            List<Entrance> list_entrances = new ArrayList<>();
            // The create-group entry is added only when the base setting getChat_group_create
            // returns 1. The scan, room-list and settings entries are always added.
            if (BaseSettingUtils.getInstance().getChat_group_create() == 1) {
                list_entrances.add(new Entrance().setIcon("ic_chat_create_group").setText("创建群组").setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://newgroup?need_login=true"));
            }
            list_entrances.add(new Entrance().setIcon("ic_chat_scan").setText("扫一扫").setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://scan"));
            list_entrances.add(new Entrance().setIcon("ic_chat_room_list").setText("聊天室列表").setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://grouplist"));
            list_entrances.add(new Entrance().setIcon("ic_chat_setting").setText("消息设置").setDirect(ResourceUtils.getStringFromConfig(R.string.app_name_pinyin) + "://chatsetting?need_login=true"));
            Right right = new Right().setList_entrances(list_entrances).setTake_up_icon("ic_take_up");
            module.setLeft(left);
            module.setCenter(center);
            module.setRight(right);

            // Activity mode also forces a white background and shows the divider; each step is
            // skipped if its view is not bound.
            if (fragment_Chat != null) {
                fragment_Chat.setBackgroundColor(Color.WHITE);
            }

            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        }
        initMainTabBar(module);
        setUniversalTitle(mainTabBar.getTvTitle(), pageTitle);
    }

    private void initMainTabBar(Module module) {
        if (mainTabBar != null) {
            PagerSlidingTabStrip tabBar = (PagerSlidingTabStrip) LayoutInflater.from(mContext).inflate(R.layout.layout_chat_tab, null, false);
            // The tab strip takes its indicator and text colours from the centre title colour; an
            // empty colour leaves the strip's layout defaults. Color.parseColor throws on a
            // malformed string.
            String title_color = module.getCenter().getTitle_color();
            if (!TextUtils.isEmpty(title_color)) {
                int color = Color.parseColor(title_color);
                tabBar.setIndicatorColor(color);
                tabBar.setTextColor(color);
                // Unselected tabs keep the same RGB channels with alpha 178, about 70% opaque:
                // #336699 gives argb(178, 0x33, 0x66, 0x99).
                tabBar.setUnselectTextColor(Color.argb(178, (color & 0x00FF0000) >> 16, (color & 0x0000FF00) >> 8, (color & 0x000000FF)));
            }

            tabBar.setViewPager(viewPager);
            // Starts on page index 1, the second of the two tabs.
            viewPager.setCurrentItem(1);

            mainTabBar.initData(module);
            // The text title is hidden because the tab strip takes its place as the centre view,
            // 160dp wide and centred.
            mainTabBar.getTvTitle().setVisibility(View.GONE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DeviceUtils.dp2px(mContext, 160), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mainTabBar.addCenterView(tabBar, layoutParams);
            // The back view closes the host activity; if the fragment is detached and has no
            // activity, the click does nothing.
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity() != null){
                        getActivity().finish();
                    }

                }
            });
        }
    }

    private void initViewPager() {
        // Titles handed to ChatPagerAdapter together with the child fragment manager, so the page
        // fragments are nested under this fragment.
        String[] tabs = new String[]{"通讯录", "消息"};
        chatPagerAdapter = new ChatPagerAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(chatPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onEventMainThread(LoginEvent loginEvent) {
    }

    public void onEventMainThread(LoginOutEvent loginOutEvent) {
    }

    /**
     * 注册监听消息 & onStop解除监听
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the active backend's listener is added here. onStop removes both, so refreshes
        // happen only while the fragment is started.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        } else {
            ImCore.INSTANCE.addMessageListener(imMessageListener);
        }
        if(null != mainTabBar){
            // Reloads the title-bar avatar each time the fragment resumes.
            mainTabBar.setAvatar();
        }
    }

    /**
     * The message listeners call this on the UI thread. It does nothing until initViewPager has
     * created the adapter.
     */
    public void refresh() {
        if (chatPagerAdapter != null) {
            chatPagerAdapter.refresh();
        }
    }

    /**
     * visible takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void controlDivider(int visible) {
        if (divider != null) {
            divider.setVisibility(visible);
        }
    }

    public void onBackPress() {
        chatPagerAdapter.onBackPress();
    }

    /**
     * Reports whether the adapter's search is open, or false before the adapter exists.
     */
    public boolean getSearchOpen() {
        if (chatPagerAdapter != null) {
            return chatPagerAdapter.getSearchOpen();
        }

        return false;
    }

    /**
     * The ImCore listener, used when IM_MODE is not MODE_EASEMOB; received and recalled messages
     * refresh the lists.
     */
    ImCore.ImMessageListener imMessageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // refresh is posted with runOnUiThread because it touches the adapter. When the
            // fragment has no activity, the refresh is dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            // Messages whose chat_type is 1 are also passed to ChatUtils.goVoiceCall, whether or
            // not the refresh was posted.
            if (message.getChat_type() == 1) {
                ChatUtils.goVoiceCall(message, mContext);
            }
        }


        @Override
        public void onMessageRead(QfMessage message) {

        }

        @Override
        public void onMessageReCall(QfMessage message) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {

        }
    };
    /**
     * The Easemob listener, used in MODE_EASEMOB; new, command and recalled messages refresh the
     * lists.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
            // Each command message body is cast to EMCmdMessageBody. The action updateFriendName
            // updates the nickname through EaseHXSDKHelper; other actions only cause the refresh
            // above.
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdBody = (EMCmdMessageBody) message.getBody();
                String action = cmdBody.action();
                if (action.equals("updateFriendName")) {
                    EaseHXSDKHelper.updateNickname(message);
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * Bus handler: a posted UpdateUserInfoEvent reloads the title-bar avatar.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        mainTabBar.setAvatar();
    }

    @Override
    public void scrollToTop() {
        // Any exception while scrolling the current page to the top is printed and swallowed, so
        // the caller carries on.
        try {
            if (chatPagerAdapter != null && viewPager != null) {
                chatPagerAdapter.scrollToTop(viewPager.getCurrentItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Both listeners are removed whatever IM_MODE is, which undoes whichever one onResume
        // added.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        ImCore.INSTANCE.removeMessageListener(imMessageListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        MyApplication.getBus().unregister(this);
    }
}
