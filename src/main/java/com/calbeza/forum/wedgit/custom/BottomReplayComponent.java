/*
 * Renders a horizontal bar of up to five EveryButton views from a list of EveryButtonData and
 * routes their taps back to an IWebView. updateView is the entry point. It stores the web view and
 * the list, hides the whole bar when there is nothing to show, and otherwise rebuilds the children
 * through addAndChangeView. Each rebuild first binds data to fresh buttons and adds them to
 * ll_bottom, then sizes them in a second pass. A tap either fires a named callback into the web
 * view or, for a button that needs login while the user is signed out, opens LoginActivity.
 */
package com.calbeza.forum.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.entity.EveryButtonData;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;

import java.util.ArrayList;
import java.util.List;

public class BottomReplayComponent extends LinearLayout {
    private Context context;

    /**
     * Container the buttons are added to, resolved from the inflated bottom_reply_component
     * layout, so that layout must contain the ll_bottom id.
     */
    private LinearLayout ll_bottom;
    private List<EveryButtonData> everyButtonDataArrayList = new ArrayList<>();
    private IWebView iWebView;
    /**
     * Holds the buttons in the same order as everyButtonDataArrayList, so index i in one list
     * matches index i in the other during the sizing pass.
     */
    private List<EveryButton> buttons = new ArrayList<>();

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BottomReplayComponent( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = View.inflate(context, R.layout.bottom_reply_component, this);
        ll_bottom = inflate.findViewById(R.id.ll_bottom);


    }
    /**
     * A null or empty list hides the bar and builds nothing; any earlier buttons stay in ll_bottom
     * but are not visible. For example, seven entries are cut to the first five, and subList
     * returns those as a view backed by the caller's list.
     */
    public  void updateView(List<EveryButtonData> everyButtonDataArrayList, IWebView iWebView){
         this.iWebView = iWebView;
        this.everyButtonDataArrayList =everyButtonDataArrayList;
        if(everyButtonDataArrayList==null||everyButtonDataArrayList.size()==0){
            setVisibility(GONE);
            return;
        }
        // at most five buttons are shown
        if(everyButtonDataArrayList.size()>5){
            this.everyButtonDataArrayList =everyButtonDataArrayList.subList(0,5);
        }else{
            this.everyButtonDataArrayList=everyButtonDataArrayList;
        }
        setVisibility(VISIBLE);
        addAndChangeView();
    }


    private List<EveryButtonData> initTestData(){
        List<EveryButtonData> testList = new ArrayList<>();
        EveryButtonData e = new EveryButtonData();
        e.icon="input-pencil";
        e.icon_url="input";
        e.msg="去你大爷";
        e.badge="11";
        e.login=0;
        e.callBack="回调的方法名";
        testList.add(e);
        return testList;
    }

    private void addAndChangeView() {
        // Clearing both the child views and the button list makes repeated updateView calls
        // replace the buttons rather than append to them.
        ll_bottom.removeAllViews();
        buttons.clear();
        for (int i = 0; i < everyButtonDataArrayList.size(); i++) {
            final EveryButtonData data = everyButtonDataArrayList.get(i);
                EveryButton everyButton = new EveryButton(context);
                everyButton.setDate(everyButtonDataArrayList.size(),i,data);
            everyButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // A login value of 0 skips the sign-in check, and any other value requires
                    // UserDataUtils to report a logged-in user. The callback gets status 1, an
                    // empty JSON object and the callback name, where a null name becomes the text
                    // "null" through the string concatenation.
                    if(data.login==0){
                        JSONObject obj = new JSONObject();
                        FunctionCallback.callBack(iWebView,1,obj.toString(),data.callBack+"");
                    }else{
                        boolean login = UserDataUtils.getInstance().isLogin();
                        if(login){
                            JSONObject obj = new JSONObject();
                            FunctionCallback.callBack(iWebView,1,obj.toString(),data.callBack+"");
                        }else{
                            Intent in = new Intent(context, LoginActivity.class);
                            context.startActivity(in);
                        }
                    }
                }
            });
                buttons.add(everyButton);
                ll_bottom.addView(everyButton);
            }

        // layout params are only available after the buttons were added
        for (int i = 0; i < everyButtonDataArrayList.size(); i++) {
            EveryButton everyButton = buttons.get(i);
            everyButton.updateCurrentButtonStyele(everyButtonDataArrayList.size(),i,everyButtonDataArrayList.get(i));
        }
    }
}
