/*
 * Adapts a list of greeting entries to plain centred text rows and turns a tap on a row into an
 * event posted on the application bus. The adapter works on the list given to its constructor.
 * addAllData replaces that list's contents and records the user id that later taps report. Rows
 * are built in code rather than inflated.
 */
package com.calbeza.forum.wedgit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.entity.pai.PaiHiEntity;
import com.calbeza.forum.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * The greetings offered in the say-hi sheet, one line each. A tap posts a PaiGreetEvent with the
 * user greeted, the greeting's id and the tag of the page that opened the sheet, which sends it.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<PaiGreetAdpater.GreetHolder> {
    private final Context mContext;
    /**
     * The caller's own list, not a copy: addAllData clears and refills it, so the caller sees the
     * change.
     */
    private final List<PaiHiEntity.PaiHiData> mList;
    private final String mTag;
    /**
     * Zero until addAllData is first called.
     */
    private int mUid;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> list, String tag) {
        mContext = context;
        mList = list;
        mTag = tag;
    }

    /**
     * Shows the greetings for the user with the given id, in place of the ones shown before.
     */
    public void addAllData(int uid, List<PaiHiEntity.PaiHiData> list) {
        mUid = uid;
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // A full refresh, since the whole list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GreetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a single TextView built in code, full width and 50 dp high.
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundColor(Color.WHITE);
        return new GreetHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull GreetHolder holder, int position) {
        final PaiHiEntity.PaiHiData data = mList.get(position);
        holder.textView.setText(data.getText());
        // The listener reads mUid at the moment of the tap, not at bind time, so a tap always
        // reports the latest user id; the greeting id comes from the entry captured when the row
        // was bound.
        holder.textView.setOnClickListener(v -> MyApplication.getBus().post(new PaiGreetEvent(mUid, data.getId(), mTag)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds only the row's TextView, which is also the item view itself.
     */
    static class GreetHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        GreetHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
