/*
 * Combines a horizontal strip of avatars, a search field and a results list that starts hidden.
 * Text typed in the field is queued, and searchHandler searches it after a 400 ms delay, using
 * only the latest queued text. The same handler is given to the search adapter, and a message with
 * what 101 clears the field. The delete key on an empty field removes the last avatar. The data
 * setters pass contacts, groups, recent chats and origin strings on to the search adapter, which
 * also receives the avatar list as its chosen data.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatRecentlyAvatarAdapter;
import com.calbeza.forum.activity.Chat.adapter.ChatRecentlySearchAdapter;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRecyclerView extends LinearLayout {

    private static final int MESSAGE_SEARCH_TEXT = 100;
    private MaxWidthRecyclerView recyclerView;
    private RecyclerView recyclerViewSearch;
    private EditText etSearch;
    private ChatRecentlyAvatarAdapter avatarAdapter;
    private ChatRecentlySearchAdapter searchAdapter;
    private List<String> waitMessage;
    private Drawable searchDrawable;
    private FrameLayout frameLayout;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so its
     * messages run on that thread.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_SEARCH_TEXT:
                    // Only the last queued text is searched, and the clear drops the rest: typing
                    // a, ab and abc within 400 ms sends one message and searches abc.
                    if (waitMessage.size() > 0) {
                        searchText(waitMessage.get(waitMessage.size() - 1));
                    }

                    waitMessage.clear();
                    break;
                case 101:
                    etSearch.setText("");
                    break;
            }
        }
    };

    public SearchRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SearchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_search_recyclerview, this);
        recyclerView = findViewById(R.id.recyclerView_avatar);
        recyclerViewSearch = findViewById(R.id.recyclerView_search_chat);
        etSearch = findViewById(R.id.et_search_item);

        avatarAdapter = new ChatRecentlyAvatarAdapter(getContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(avatarAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Caps the avatar strip at the screen width minus 111 dp.
        recyclerView.setMaxWidth(DeviceUtils.screenWidth(getContext()) - DeviceUtils.dp2px(getContext(), 111));

        searchAdapter = new ChatRecentlySearchAdapter(getContext(), searchHandler);
        recyclerViewSearch.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSearch.setAdapter(searchAdapter);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        // Results stay hidden until the field has non-blank text.
        recyclerViewSearch.setVisibility(View.GONE);

        waitMessage = new ArrayList<>();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text hides the list but is still queued for search below.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }

                waitMessage.add(s.toString());
                // A pending message is not rescheduled, so the 400 ms counts from the first change
                // of a burst, not the last; later changes only join the queue.
                if (!searchHandler.hasMessages(MESSAGE_SEARCH_TEXT)) {
                    searchHandler.sendEmptyMessageDelayed(MESSAGE_SEARCH_TEXT, 400);
                }

                //重置头像框展示
                avatarAdapter.resetShowCover();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty or blank field removes the last avatar and consumes the key;
                // otherwise the key reaches the field. Checking ACTION_DOWN keeps the matching
                // key-up from deleting a second avatar.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        TextUtils.isEmpty(etSearch.getText().toString().trim()) &&
                        avatarAdapter.getItemCount() > 0) {
                    avatarAdapter.deleteLastAvatar();
                    return true;
                }
                return false;
            }
        });


        searchDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_searchbar);
        if (searchDrawable != null) {
            // setCompoundDrawables draws a drawable at its own bounds, so they must be set here
            // for the icon to appear.
            searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        }
    }

    public void refreshData(List<ChatRecentlyEntity> data) {
        avatarAdapter.setData(data);
        // Scrolls to the last avatar, the end of the new list.
        recyclerView.scrollToPosition(data.size() - 1);
        searchAdapter.setChooseData(avatarAdapter.getData());
        refreshEditText();
    }


    public void refreshEditText() {
        if (avatarAdapter.getItemCount() > 0) {
            // The search icon shows only while the avatar strip is empty.
            etSearch.setCompoundDrawables(null, null, null, null);
        } else {
            etSearch.setCompoundDrawables(searchDrawable, null, null, null);
        }
        searchAdapter.setChooseData(avatarAdapter.getData());
    }

    public void setOriginData(List<String> data) {
        if (data == null) {
            return;
        }
        searchAdapter.setOriginData(data);
    }

    public void setHandler(Handler handler) {
        avatarAdapter.setHandler(handler);
        searchAdapter.setHandler(handler);
    }

    public void setRecentlyData(List<ChatRecentlyEntity> data) {
        searchAdapter.setRecentlyData(data);
    }

    public void setChatData(ResultContactsEntity.ContactsDataEntity data) {
        if (data == null) {
            return;
        }
        searchAdapter.setChatData(data);
    }

    public void setGroupData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        if (data == null) {
            return;
        }
        searchAdapter.setGroupData(data);
    }

    private void searchText(String text) {
        searchAdapter.setData(text);
    }

    public void setMultiChoose(boolean isMultiChoose) {
        avatarAdapter.clear();
        // Clearing the text runs the watcher, which hides the results and queues an empty search.
        etSearch.setText("");
        etSearch.setCompoundDrawables(searchDrawable, null, null, null);
        searchAdapter.setMultiChoose(isMultiChoose);
    }
}
