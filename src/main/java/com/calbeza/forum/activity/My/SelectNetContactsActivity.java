/*
 * Searches site users by a name and lets one be picked. navToActivity puts the name, a tag and a
 * cursor position into the intent. init titles the screen with the name, loads page 1, and asks
 * for later pages as the list scrolls. Tapping a result posts a SelectContactsEvent that passes
 * the tag and cursor position back unchanged, closes the open SelectContactsActivity, and finishes
 * this screen.
 */
package com.calbeza.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.adapter.ContactsSearchAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.event.my.SelectContactsEvent;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import retrofit2.Call;

/**
 * Finds users on the whole site by the name typed in the contact picker (to mention one who is
 * not among my contacts). A tap picks the user: the picker's sender gets a SelectContactsEvent
 * with its tag and cursor place, and the picker closes too.
 */
public class SelectNetContactsActivity extends BaseActivity {

    private static final String KEY_NAME = "name";

    private PullRefreshRecycleView recyclerView;
    private ContactsSearchAdapter adapter;
    private String name;

    /**
     * tag and cursorIndex are not used here except to be handed back in the event, so its receiver
     * can tell which input and which position the pick belongs to.
     */
    public static void navToActivity(Context context, String name, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectNetContactsActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_net_contacts);
        setSlideBack();
        name = getIntent().getStringExtra(KEY_NAME);
        TitleBar titleBar = findViewById(R.id.top_title);
        // A null name still gives a title, with nothing between the quotes.
        titleBar.setCenterTitle("搜索“" + (name == null ? "" : name) + "”");
        recyclerView = findViewById(R.id.pull_recyclerView);
        adapter = new ContactsSearchAdapter();
        adapter.setOnItemClickListener(new ContactsSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContactsDetailEntity entity) {
                SelectContactsEvent event = new SelectContactsEvent();
                // The extras are read when the tap happens; a missing cursor position arrives as
                // -1.
                event.setTag(getIntent().getStringExtra("tag"));
                event.setCursorIndex(getIntent().getIntExtra("cursor_index", -1));
                event.setEntity(entity);
                MyApplication.getBus().post(event);
                // Closing the picker as well as this screen means one tap leaves both.
                ApplicationUtils.killActivity(SelectContactsActivity.class);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list calls back with the page it needs next, and only that page number is sent with
        // the name; pageSize is not passed on.
        recyclerView.setAdapter(adapter, new PullRefreshRecycleView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int pageSize) {
                search(page);
            }
        });
        mLoadingView.showLoading();
        // The first page is requested directly, and the full-screen loading view covers the list
        // until an answer of any kind returns.
        search(1);
    }

    private void search(int page) {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).searchUser(name, page)
                .enqueue(new QfCallback<BaseEntity<List<ContactsDetailEntity>>>() {
                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                        recyclerView.completeRefrishOrLoadMore();
                    }

                    @Override
                    public void onSuc(BaseEntity<List<ContactsDetailEntity>> entity) {
                        recyclerView.updataData(entity.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ContactsDetailEntity>> entity, int ret) {
                        // Both a refused answer and a failed call end in loadFail on the list, so
                        // the two cases look the same to the user.
                        recyclerView.loadFail();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ContactsDetailEntity>>> call, Throwable t, int code) {
                        recyclerView.loadFail();
                    }
                });
    }
}
