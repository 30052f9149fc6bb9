/*
 * Lets the user pick chat contacts to share with, either one at a time or as a multi-selection
 * returned to the caller. Contact data comes from a cache on MyApplication, or from a network
 * request when the cache is empty. That result is cached, then fed to the indexed list adapter and
 * the search view. Both report taps through the shared Handler, whose codes toggle entries in
 * shareAvatarList or open the share dialog. In multi-choice mode the right title counts the picks
 * and returns them, and a bus event closes the screen.
 */
package com.calbeza.forum.activity.Chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatContactAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.AllContactsEntity;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.entity.my.ChatRecentlysEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.chat.ShareChatEvent;
import com.calbeza.forum.util.ApiUtils;
import com.calbeza.forum.wedgit.IndexableRecyclerView;
import com.calbeza.forum.wedgit.SearchRecyclerView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChatContactsActivity extends BaseActivity {

  private Toolbar toolbar;
  private IndexableRecyclerView recyclerView;
  private SearchRecyclerView recyclerViewSearch;
  private ChatContactAdapter adapter;


  private boolean isMultiChoose;
  private TextView tvRightTitle;
  /**
   * The current multi-choice picks, in pick order. The handler and the group result both change
   * this list, and its size drives the right title.
   */
  private List<ChatRecentlyEntity> shareAvatarList = new ArrayList<>();
  private ArrayList<String> originChooseList;
  private ShareEntity shareEntity;


  /**
   * With picks, the title gets the count and the active color: three picks shows the text followed
   * by "(3)" in color_15bfff. With none it shows the bare text in the lighter color_b2ebff.
   */
  private void changeRightTitle() {
    if (shareAvatarList.size() > 0) {
      tvRightTitle.setText("完成(" + shareAvatarList.size() + ")");
      tvRightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
    } else {
      tvRightTitle.setText("完成");
      tvRightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
    }
  }

  /**
   * Receives events from the adapter and the search view, which are both given this handler in
   * initView. Code 1 redraws the search strip and the title from the current picks. Code 2 carries
   * a uid to drop, code 3 a contact to toggle or share, and code 100 a contact to share directly.
   * Code 1000 only hides the keyboard. Every case hides the keyboard first.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          hideSoftKeyboard();
          recyclerViewSearch.refreshData(shareAvatarList);
          changeRightTitle();
          break;
        case 2:
          hideSoftKeyboard();
          String uid = (String) msg.obj;
          if (uid != null) {
            // Only the first entry with that uid is removed, and the adapter is told to uncheck
            // the same uid. If none matches, the list is unchanged, but the title and the search
            // field are still refreshed.
            for (int i = 0; i < shareAvatarList.size(); i++) {
              if (shareAvatarList.get(i).getUid().equals(uid)) {
                shareAvatarList.remove(i);
                adapter.removeChooseData(uid);
                break;
              }
            }
            changeRightTitle();
            recyclerViewSearch.refreshEditText();
          }
          break;
        case 3:
          hideSoftKeyboard();
          ChatRecentlyEntity remoteUser = (ChatRecentlyEntity) msg.obj;
          if (remoteUser != null) {
            // In multi-choice mode a tap toggles: an entry with the same uid is removed, otherwise
            // the contact is appended. Outside that mode the tap goes straight to the share
            // dialog.
            if (isMultiChoose) {
              boolean isCheck = false;
              for (int i = 0; i < shareAvatarList.size(); i++) {
                if (shareAvatarList.get(i).getUid().equals(remoteUser.getUid())) {
                  shareAvatarList.remove(i);
                  adapter.removeChooseData(remoteUser.getUid());
                  isCheck = true;
                  break;
                }
              }
              if (!isCheck) {
                shareAvatarList.add(remoteUser);
                adapter.addChooseData(remoteUser.getUid());
              }
              recyclerViewSearch.refreshData(shareAvatarList);
              changeRightTitle();
            } else {
              showShareDialog(remoteUser);
            }
          }
          break;
        case 100:
          hideSoftKeyboard();
          ChatRecentlyEntity data = (ChatRecentlyEntity) msg.obj;
          showShareDialog(data);
          break;
        case 1000:
          hideSoftKeyboard();
          break;
      }
    }
  };

  @Override
  protected void init(Bundle savedInstanceState) {
    // The layout must be set before initParam looks up views. initView must build the adapter
    // before getData, because filling the data calls into the adapter. The bus registration here
    // is paired with the unregister in onDestroy.
    setContentView(R.layout.activity_chat_contacts);
    setSlideBack();
    MyApplication.getBus().register(this);
    initParam();
    initView();
    getData();
  }


  private void initParam() {
    toolbar = findViewById(R.id.tool_bar);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerViewSearch = findViewById(R.id.recyclerView_search);
    tvRightTitle = findViewById(R.id.tv_right_title);
  }

  @Override
  protected void setAppTheme() {

  }


  private void initView() {
    setBaseBackToolbar(toolbar, "选择联系人");
    // Missing extras leave multi-choice off, the preset choices null and the share entity null.
    // All three are passed on to the adapter.
    if (getIntent() != null) {
      isMultiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
      originChooseList = getIntent().getStringArrayListExtra("entity");
      shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
    }
    if (isMultiChoose) {
      tvRightTitle.setVisibility(View.VISIBLE);
    } else {
      tvRightTitle.setVisibility(View.GONE);
    }
    adapter = new ChatContactAdapter(ChatContactsActivity.this, isMultiChoose, handler, shareAvatarList, originChooseList, shareEntity);
    recyclerView.setAdapter(adapter);
    recyclerViewSearch.setHandler(handler);
    recyclerViewSearch.setMultiChoose(isMultiChoose);
    recyclerViewSearch.setOriginData(originChooseList);
    tvRightTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideSoftKeyboard();
        // With nothing picked, a tap only hides the keyboard. Otherwise the picks are wrapped and
        // put back on the launching intent under "entity", the same key this screen reads its
        // preset choices from, and returned with RESULT_OK.
        if (shareAvatarList.size() > 0) {
          setResult(Activity.RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(shareAvatarList)));
          finish();
        }
      }
    });
  }

  private void getData() {
    // The contact list is fetched once and kept on MyApplication. Later openings reuse it without
    // a loading view or a request.
    if (MyApplication.getContactsDataEntity() == null) {
      mLoadingView.showLoading();
      requestChatContacts();
    } else {
      initContactsAdapterData();
    }
  }


  private void requestChatContacts() {
    // On success the loading view is dismissed, the data is cached and then shown. On a
    // non-success return code or a failed call, the loading view shows the failure with that code,
    // and tapping it repeats this request.
    RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestChatContacts().enqueue(new QfCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
      @Override
      public void onAfter() {

      }

      @Override
      public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> data) {
        try {
          mLoadingView.dismissLoadingView();
          MyApplication.setContactsDataEntity(data.getData());
          initContactsAdapterData();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> data, int ret) {
        try {
          mLoadingView.showFailed(ret);
          mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              requestChatContacts();
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable e, int pos) {
        try {
          mLoadingView.showFailed(pos);
          mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              requestChatContacts();
            }
          });
        } catch (Exception r) {
          r.printStackTrace();
        }
      }
    });
  }

  private void initContactsAdapterData() {
    if (MyApplication.getContactsDataEntity() != null) {
      // The list view turns the cached data into indexed entries, and the fixed entries go to the
      // adapter alongside them. The search view gets the whole cached object to search in.
      List<AllContactsEntity> list = recyclerView.filledData(MyApplication.getContactsDataEntity());
      adapter.addAllData(MyApplication.getContactsDataEntity().getFixed(), list);
      recyclerViewSearch.setChatData(MyApplication.getContactsDataEntity());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 100 merges a chosen group into the current picks; entries already picked are
    // skipped, so no contact is added twice here.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
      ChatRecentlysEntity shareList = (ChatRecentlysEntity) data.getSerializableExtra("entity");
      for (ChatRecentlyEntity entity : shareList.getList()) {
        boolean isExist = false;
        for (ChatRecentlyEntity picked : shareAvatarList) {
          // A pick matches only when both the uid and the chat type agree, so the same uid under
          // another chat type is added as a separate entry.
          if (picked.getUid().equals(entity.getUid()) && picked.getChatType() == entity.getChatType()) {
            isExist = true;
            break;
          }
        }
        if (!isExist) {
          shareAvatarList.add(entity);
        }
      }
      recyclerViewSearch.refreshData(shareAvatarList);
      // The adapter receives the whole returned group, including entries that were already picked.
      adapter.setGroupData(shareList.getList());
      changeRightTitle();
    }
  }

  private void showShareDialog(ChatRecentlyEntity remoteUser) {
    // A single contact is wrapped in a one-element list, the same form the multi-choice result
    // uses. A null contact does nothing.
    if (remoteUser != null) {
      List<ChatRecentlyEntity> shareList = new ArrayList<>();
      shareList.add(remoteUser);
      ApiUtils.requestShareChat(ChatContactsActivity.this, getSupportFragmentManager(), shareList, shareEntity, false);
    }
  }

  @Override
  public void onBackPressed() {
    // Finishing without setting a result gives the caller RESULT_CANCELED, so the back key never
    // returns picks.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MyApplication.getBus().unregister(this);
  }

  /**
   * Any ShareChatEvent on the app bus closes this screen while it is registered, which is from
   * init until onDestroy.
   */
  public void onEvent(ShareChatEvent event) {
    finish();
  }
}
