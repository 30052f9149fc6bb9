/*
 * Wires the search bar, the history tags and the hot-search list so that every way of picking a
 * word ends in search, which records the word and opens the web result page. History lives in the
 * local database per user id and is redrawn through the view model after each change. Hot words
 * come from one server request, whose callback fills topSearchAdapter. The activity stays
 * registered on the application bus from initData to onDestroy so it can receive words sent back
 * from the result page.
 */
package com.calbeza.forum.powerfusearch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.OtherService;
import com.calbeza.forum.base.databinding.BaseBindingActivity;
import com.calbeza.forum.powerfusearch.adapter.TopSearchAdapter;
import com.calbeza.forum.powerfusearch.entity.TopSearchItemEntity;
import com.calbeza.forum.powerfusearch.event.SearchInpKeywordEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.FlowTagLayout;
import com.calbeza.forum.wedgit.SearchForumBar;
import com.jalnenor.ActivityPowerfulSearchBinding;
import com.jalnenor.BR;
import com.jalnenor.supersearch.PowerfulSearchModel;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.List;


/**
 * The "powerful" search page (search mode 2): the search bar, the current user's search history
 * (newest first, at most {@link #MAX_HISTORY} words) and the hot-search words from the server.
 * A search, a tapped history tag or hot word saves the word to the history and opens the
 * configured search url with {@code keyword=} in the web view; the web page can put a word back
 * into the bar (JS setSearchInpKeyword, {@link SearchInpKeywordEvent}).
 * Extras: "keyword" searches at once, "hint" replaces the bar's hint (an empty query then searches
 * the hint).
 */
public class PowerfulSearchActivity extends BaseBindingActivity<ActivityPowerfulSearchBinding, PowerfulSearchModel> {

    public static final String KEYWORD = "keyword";
    public static final String HINT = "hint";
    /** Words kept in the history per user. */
    public static final int MAX_HISTORY = 10;

    /**
     * Created in initData and passed to TopSearchCallback, which fills it.
     */
    private TopSearchAdapter topSearchAdapter;

    /** The page's data binding; TopSearchCallback writes its error text into it. */
    public ActivityPowerfulSearchBinding getBinding() {
        return binding;
    }

    /** The page's state: keyword, hint, history and hot words. */
    public PowerfulSearchModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_powerful_search;
    }

    @Override
    public int initVariableId() {
        return BR.model;
    }

    @Override
    public boolean closeSlideBack() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; while registered, onEvent receives
        // SearchInpKeywordEvent.
        MyApplication.getBus().register(this);
        String hint = getIntent() == null ? null : getIntent().getStringExtra(HINT);
        // The hint is set before any search below, so an empty query at start-up can already fall
        // back to it.
        viewModel.getSearchHint().setValue(hint);

        SearchForumBar searchBar = binding.searchBar;
        searchBar.setActivity(this);
        searchBar.setBgType(SearchForumBar.SEARCH_BG_POWERFUL);
        searchBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        searchBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                search(text);
            }

            @Override
            public void onClean() {
                viewModel.getNowSearchKeyWord().setValue("");
            }

            @Override
            public void onTextChange(String text) {
                viewModel.getNowSearchKeyWord().setValue(text);
            }
        });

        binding.flowTagLayout.setOnLabelClickListener(new FlowTagLayout.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Only history entries react. A null keyword clears the bar, and search(null) then
                // falls back to the hint or shows the toast.
                if (data instanceof SearchHistoryItemEntity) {
                    String keyword = ((SearchHistoryItemEntity) data).getKeyword();
                    binding.searchBar.setSearchText(keyword == null ? "" : keyword);
                    search(keyword);
                }
            }
        });
        binding.ivDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistory();
            }
        });

        topSearchAdapter = new TopSearchAdapter(this, 0);
        topSearchAdapter.setOnClickLisener(new com.calbeza.forum.myinterface.ClickListener<TopSearchItemEntity>() {
            @Override
            public void onClick(Integer postion, TopSearchItemEntity data) {
                if (data != null && !TextUtils.isEmpty(data.getTitle())) {
                    binding.searchBar.setSearchText(data.getTitle());
                    search(data.getTitle());
                }
            }
        });
        binding.rvTopSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTopSearch.setAdapter(topSearchAdapter);

        // History and hot words start loading before the optional start-up search; saveKeyWord
        // reloads the history once the word is stored.
        viewModel.updateSearchHistory();
        loadTopSearch();

        // The extra is searched last, after the listeners and the hint are in place.
        String keyword = getIntent() == null ? null : getIntent().getStringExtra(KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchBar.setSearchText(keyword);
            search(keyword);
        }
    }

    /** Asks the server for the hot words; TopSearchCallback fills the list or shows the error. */
    private void loadTopSearch() {
        // Clears any earlier error state before the new request.
        viewModel.isTopSearchError().setValue(false);
        RetrofitUtils.getInstance().creatBaseApi(OtherService.class).getTopSearch()
                .enqueue(new TopSearchCallback(topSearchAdapter, this));
    }

    /**
     * Saves the word to the history and opens the search result page. An empty word (or one of
     * only spaces) searches the page's hint when one is set, else it is refused with a toast.
     */
    public void search(final String keyword) {
        // A non-blank hint is searched instead, so the recursion is one level deep: "  " with hint
        // "phones" becomes search("phones").
        if (keyword == null || keyword.trim().isEmpty()) {
            String hint = viewModel.getSearchHint().getValue();
            if (hint != null && !hint.trim().isEmpty()) {
                search(hint);
                return;
            }
            Toast.makeText(this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
            return;
        }
        // The steps run in order: show the word, store it, log it for the current uid, and only
        // then open the result page.
        viewModel.getNowSearchKeyWord().setValue(keyword);
        saveKeyWord(keyword);
        RongMediaProviderManger.getProvider().searchLog(String.valueOf(UserDataUtils.getInstance().getUid()), keyword);
        String url = BaseSettingUtils.getInstance().getSearch_url();
        if (!TextUtils.isEmpty(url)) {
            Utils.toWebviewActivity(this, searchUrl(url, keyword));
            return;
        }
        // The search address comes with the site settings; they are fetched first when missing.
        BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean success) {
                String loaded = BaseSettingUtils.getInstance().getSearch_url();
                // The activity may have closed while the settings were loading, so nothing opens
                // after that.
                if (isFinishing()) {
                    return;
                }
                if (success && !TextUtils.isEmpty(loaded)) {
                    Utils.toWebviewActivity(PowerfulSearchActivity.this, searchUrl(loaded, keyword));
                } else {
                    Toast.makeText(PowerfulSearchActivity.this, "搜索暂不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The configured search url with the encoded keyword appended. */
    public static String searchUrl(String url, String keyword) {
        // Appends with "&" if the url already has a query and "?" if not. URLEncoder uses form
        // encoding, so "a b" becomes "a+b". UTF-8 is always supported in Java, so the fallback to
        // the raw word is not reached in practice.
        String encoded;
        try {
            encoded = URLEncoder.encode(keyword, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            encoded = keyword;
        }
        return url + (url.contains("?") ? "&" : "?") + "keyword=" + encoded;
    }

    /**
     * Stores the word for the current user unless history saving is off (MMKV
     * "not_save_search_history"). The same word moves to the newest place; beyond
     * {@link #MAX_HISTORY} words the oldest goes.
     */
    private void saveKeyWord(String keyword) {
        // The flag defaults to false, so words are saved unless the setting was turned on.
        if (MMKV.defaultMMKV().decodeBool("not_save_search_history", false)) {
            return;
        }
        int uid = UserDataUtils.getInstance().getUid();
        List<SearchHistoryItemEntity> list = DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(com.greendao.SearchHistoryItemEntityDao.Properties.Uid.eq(uid)).list();
        if (list != null) {
            for (SearchHistoryItemEntity item : list) {
                // Removes every earlier copy of the word, so it comes back once as the newest
                // entry.
                if (keyword.equals(item.getKeyword())) {
                    DbUtil.getSearchHistoryItemEntityHelper().delete(item);
                }
            }
            // Re-read after the deletions, so the trim below counts the remaining entries.
            list = DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                    .where(com.greendao.SearchHistoryItemEntityDao.Properties.Uid.eq(uid)).list();
            // Deletes from the front of the result until 9 remain, making room for the new word.
            // With 12 entries, i runs from 0 to 2 and deletes 3; with 9 or fewer, nothing is
            // deleted.
            for (int i = 0; list != null && i <= list.size() - MAX_HISTORY; i++) {
                DbUtil.getSearchHistoryItemEntityHelper().delete(list.get(i));
            }
        }
        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        entity.setUid(uid);
        entity.setKeyword(keyword);
        // The new row carries only uid and keyword; the view model reloads the tags right after.
        DbUtil.getSearchHistoryItemEntityHelper().saveOrUpdate(entity);
        viewModel.updateSearchHistory();
    }

    /** Deletes the current user's history and clears the tags. */
    private void deleteHistory() {
        viewModel.deleteHistory();
        // The tags are cleared at once, then reloaded from the now empty history.
        binding.flowTagLayout.removeAllViews();
        viewModel.updateSearchHistory();
    }

    /** The web result page sets a word into the search bar. */
    public void onEvent(SearchInpKeywordEvent event) {
        // Only fills the bar and the view model's keyword; no search is started.
        if (event != null && event.getKeyWord() != null) {
            binding.searchBar.setSearchText(event.getKeyWord());
            viewModel.getNowSearchKeyWord().setValue(event.getKeyWord());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
