/*
 * A list picker dialog. The constructor takes the items as an array or as a string-array resource,
 * and the list height depends on the item count. showInfo binds the items and stores a type code.
 * A tap posts a MyInfoEvent on the application bus carrying that type, the chosen text and its
 * 1-based position, then closes the dialog.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.event.my.MyInfoEvent;

public class CustomListDialog extends Dialog {
    private ListView lv_content;
    private Context mContext;
    private String[] mContents;
    /**
     * Set by showInfo and copied into each posted event, so showInfo must run before any item can
     * be tapped.
     */
    private int mType;

    public CustomListDialog(@NonNull Context context, String[] contents) {
        super(context, R.style.DialogTheme);
        mContext = context;
        init(contents);
    }

    public CustomListDialog(Context context, int stringArrayId) {
        super(context, R.style.DialogTheme);
        mContext = context;
        init(context.getResources().getStringArray(stringArrayId));
    }

    private void init(String[] contents) {
        mContents = contents;

        //加载布局
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // More than six items gets a fixed 600 x 580 px box, in which the list scrolls; six or
        // fewer uses 600 px width with wrap-content height.
        if (mContents.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(dialogLayout, params);

        lv_content = dialogLayout.findViewById(R.id.lv_content);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = mContents[position];
                MyInfoEvent event = new MyInfoEvent();
                event.setType(mType);
                event.setContent(content);
                // Positions are 1-based in the event: tapping the third row posts content
                // mContents[2] with index 3.
                event.setCurrentIndex(position + 1);
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    public void showInfo(int type) {
        //绑定数据到lv_content上 显示出来
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext,R.layout.item_content_detail,
                        R.id.tv_content,mContents);
        // The adapter is built on each call, so showInfo also binds the items; until it runs the
        // list is empty.
        lv_content.setAdapter(arrayAdapter);
        mType = type;
        show();
    }

    public ListView getListView() {
        return lv_content;
    }
}
