/*
 * Opens a user's personal home page when the bound view is tapped, passing the user id as a string
 * extra under "uid"; an id of 0 is treated as no user and the tap does nothing.
 */
package com.calbeza.forum.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbeza.forum.activity.My.PersonHomeActivity;

public class OnUserClickListener implements View.OnClickListener{
    private Context mContext;
    private int mUserId;

    public OnUserClickListener(Context mContext, int mUserId) {
        this.mContext = mContext;
        this.mUserId = mUserId;
    }

    @Override
    public void onClick(View v) {
        if(mUserId==0){
            return;
        }
        Intent intent = new Intent(mContext, PersonHomeActivity.class);
        intent.putExtra("uid", mUserId+"");
        mContext.startActivity(intent);
    }
}
