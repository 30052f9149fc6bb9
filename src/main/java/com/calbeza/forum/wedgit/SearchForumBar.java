/*
 * Builds a search bar from an inflated layout with a text field, an action label that switches
 * between search and cancel, a clear icon and a back icon, and reports user actions to an
 * OnSearchListener and an OnSearchBackListener. mTypeSearch holds the label's mode: the text
 * watcher sets it from whether the field is empty, and the label's click handler reads it to
 * either run a search or finish the Activity given through setActivity. mBgType, set through
 * setBgType, switches the styling and lets an empty IME search fall back to the hint text. Public
 * methods let the host fill or clear the field and force the cancel mode.
 */
package com.calbeza.forum.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

public class SearchForumBar extends LinearLayout {

    private final Context mContext;
    private EditText mSearchEdt;
    private TextView mSearchTxt;
    private ImageView mCancelImg;
    private OnSearchListener listener;
    /**
     * Values of mTypeSearch: TYPE_SEARCH makes the action label run a search, TYPE_CANCEL makes it
     * finish the Activity.
     */
    public static final int TYPE_SEARCH = 1000;
    public static final int TYPE_CANCEL = 1001;
    private int mTypeSearch = TYPE_SEARCH;
    /**
     * Values for setBgType; SEARCH_BG_POWERFUL also allows an IME search with an empty field to
     * search the hint.
     */
    public static final int SEARCH_BG_NORMAL = 0;
    public static final int SEARCH_BG_POWERFUL = 1;
    private int mBgType = SEARCH_BG_NORMAL;
    private LinearLayout llContent;
    private RelativeLayout rlContentEdit;
    private ImageView iv_search_back;
    private OnSearchBackListener backlistener;
    private Activity activity;

    public SearchForumBar(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public SearchForumBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void init() {
        LinearLayout.LayoutParams params=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Inflating into this view adds the layout's views as children, so the findViewById calls
        // below search that layout.
        LayoutInflater.from(mContext).inflate(R.layout.forum_searchbar,this);
        llContent=findViewById(R.id.ll_content);
        rlContentEdit=findViewById(R.id.rl_content_edit);
        mSearchEdt=findViewById(R.id.edit);
        mSearchTxt=findViewById(R.id.search);
        mCancelImg=findViewById(R.id.cancel);
        iv_search_back=findViewById(R.id.iv_search_back);
        mSearchEdt.setHint(R.string.search_forum);
        initListener();
    }

    private void initListener() {
        // The bar starts in cancel mode because the field is empty before any input.
        mSearchTxt.setText(R.string.cancel);
        mTypeSearch=TYPE_CANCEL;
        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text fires onClean, returns to cancel mode and hides the clear icon; any
                // text switches the label to search and shows the icon. onTextChange is reported
                // afterwards in both cases, also for text set from code.
                if(StringUtils.isEmpty(s.toString())) {
                    if(listener!=null) {
                        listener.onClean();
                    }
                    mSearchTxt.setText(R.string.cancel);
                    mTypeSearch=TYPE_CANCEL;
                    mCancelImg.setVisibility(GONE);
                }else{
                    mSearchTxt.setText(R.string.search);
                    mTypeSearch=TYPE_SEARCH;
                    mCancelImg.setVisibility(VISIBLE);
                }
                if(listener!=null) {
                    listener.onTextChange(s.toString());
                }
            }
        });
        mSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH) {
                    if (listener != null) {
                        if(!StringUtils.isEmpty(mSearchEdt.getText().toString())) {
                            listener.onSearch(mSearchEdt.getText().toString());
                        }else {
                            // With the field empty, only the powerful style searches with the
                            // hint; the normal style ignores the key.
                            if(mBgType==SEARCH_BG_POWERFUL) {
                                listener.onSearch(mSearchEdt.getHint().toString());
                            }
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search callback.
                return false;
            }
        });
        mCancelImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanSearchText();
            }
        });
        mSearchTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTypeSearch==TYPE_SEARCH) {
                    // Blocks a search only when the field is empty and the hint is still the
                    // default string; if the host has replaced the hint, that hint is searched
                    // instead.
                    if((StringUtils.isEmpty(mSearchEdt.getText().toString())&&mContext.getString(R.string.search_forum).equals(mSearchEdt.getHint().toString()))) {
                        Toast.makeText(mContext,"输入内容不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(listener!=null) {
                        if(!TextUtils.isEmpty(mSearchEdt.getText().toString())) {
                            listener.onSearch(mSearchEdt.getText().toString());
                        }else {
                            listener.onSearch(mSearchEdt.getHint().toString());
                        }
                    }
                    // After searching, the label goes back to cancel, so the next tap finishes the
                    // Activity unless the text changes first.
                    mSearchTxt.setText(R.string.cancel);
                    mTypeSearch=TYPE_CANCEL;
                }else{
                    // Without a prior setActivity call, tapping the label in cancel mode does
                    // nothing.
                    if(activity!=null) {
                        activity.finish();
                    }
                }
            }
        });
        iv_search_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(backlistener!=null) {
                    backlistener.onBack();
                }
            }
        });
    }

    public void setSearchText(String text) {
        // setText runs the watcher, which switches to search mode for non-empty text; the lines
        // after it set cancel mode again. text must not be null, since its length places the
        // cursor at the end.
        mSearchEdt.setText(text);
        mSearchEdt.setSelection(text.length());
        mSearchTxt.setText(R.string.cancel);
        mTypeSearch=TYPE_CANCEL;
    }

    public void setSearchBack(boolean isShow){
        if(isShow){
            iv_search_back.setVisibility(VISIBLE);
        }else{
            iv_search_back.setVisibility(GONE);
        }
    }
    public void setSearchMsgCancel() {
        if(mSearchTxt!=null) {
            mSearchTxt.setText(R.string.cancel);
            mTypeSearch=TYPE_CANCEL;
        }
    }

    public void setBgType(int mBgType) {
        this.mBgType = mBgType;
        // The clear icon's params must be a MarginLayoutParams, or the cast throws
        // ClassCastException.
        MarginLayoutParams params = (MarginLayoutParams) mCancelImg.getLayoutParams();

        if(mBgType==SEARCH_BG_POWERFUL) {
            llContent.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            rlContentEdit.setBackground(mContext.getDrawable(R.drawable.bg_powerful_search_edit_line));
            // The powerful style gives the clear icon a 12 dp end margin; the normal style resets
            // it to 0.
            params.setMarginEnd(DeviceUtils.dp2px(mContext,12));
        }else{
            llContent.setBackgroundColor(mContext.getResources().getColor(R.color.color_eeeeee));
            rlContentEdit.setBackground(mContext.getDrawable(R.drawable.input));
            params.setMarginEnd(DeviceUtils.dp2px(mContext,0));
        }
        // Setting the params again makes the changed margin take effect at the next layout.
        mCancelImg.setLayoutParams(params);
    }

    public void cleanSearchText() {
        // Clearing the text also runs the watcher, so onClean and onTextChange fire and the clear
        // icon is hidden.
        mSearchEdt.setText("");
        mSearchTxt.setText(R.string.cancel);
        mTypeSearch=TYPE_CANCEL;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener=listener;
    }

    public String getSearchText() {
        return mSearchEdt.getText().toString();
    }
    public EditText getSearchEditText() {
        return mSearchEdt;
    }

    public TextView getmSearchTxt() {
        return mSearchTxt;
    }

    public interface OnSearchListener {
        void onSearch(String text);
        void onClean();
        void onTextChange(String text);
    }
    public int getmTypeSearch() {
        return mTypeSearch;
    }

    /**
     * Changes only what the label does on click; the label text stays as it is.
     */
    public void setmTypeSearch(int mTypeSearch) {
        this.mTypeSearch = mTypeSearch;
    }

    public interface OnSearchBackListener{
        void onBack();
    }

    public void setOnSearchBackListener(OnSearchBackListener listener){
        this.backlistener=listener;
    }
}
