package com.calbeza.forum.fragment.forum;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.emoji.adapter.EmojiGridAdapter;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.event.forum.PublishEvent;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.NoScrollGridView;
import com.quadalio.DisplayRules;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an emoji grid; item taps go to the listener when one was given, otherwise out as a
 * PublishEvent on the app bus.
 */
public class NewPublishEmojiPageFragment extends Fragment {

    private View mView;

    private EmojiGridAdapter adapter;

    private List<Emojicon> datas;

    private NoScrollGridView sGrid;

    private GetDataListener<Emojicon> listener;

    public NewPublishEmojiPageFragment(int pos, int count, GetDataListener<Emojicon> listener) {
        this.listener = listener;
        initData(pos, count);
    }

    public NewPublishEmojiPageFragment(int pos, int count) {
        initData(pos, count);
    }

    /**
     * The system's way back after recreating the page: datas stays null until onCreateView
     * builds it from the arguments that initData kept. No listener comes back, so taps go out as
     * a PublishEvent.
     */
    public NewPublishEmojiPageFragment() {
    }

    /**
     * With EMOJI_TAB_CONTENT above 1 the page shows every emoji of the type with no delete icon;
     * otherwise it shows slice pos, e.g. pos 2 gives indices 40 to 59, clipped to the list size.
     * pos and count are kept in the arguments, so a recreated page builds the same slice.
     */
    private void initData(int pos,int count) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("count", count);
        setArguments(args);
        ArrayList<Emojicon> data = new ArrayList<>();
        datas = data;

        if (MainTabActivity.EMOJI_TAB_CONTENT > 1){
            datas = DisplayRules.getAllByType(count);
        }else{
            List<Emojicon> typeEmojis = DisplayRules.getAllByType(count);

            // one page holds 20 emojis plus a trailing delete icon
            int emojiCount = 20;
            int end_pos = Math.min((pos + 1) * emojiCount, typeEmojis.size());

            // A pos past the last page leaves the loop empty, so the page holds only the delete
            // icon.
            for (int i = pos * emojiCount; i < end_pos; i++) {
                data.add(typeEmojis.get(i));
            }
            // Always last, so it lands in the final grid cell after the emojis.
            Emojicon deleteEmoticon = new Emojicon(R.mipmap.del_on, 1,"delete:");
            deleteEmoticon.setDeleteIcon(true);
            data.add(deleteEmoticon);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        sGrid = new NoScrollGridView(getActivity());
        sGrid.setNumColumns(7);
        if (datas == null) {
            initData(getArguments().getInt("pos"), getArguments().getInt("count"));
        }
        // The adapter gets the full screen width, so sizing is from the display, not from the
        // grid's own width.
        adapter = new EmojiGridAdapter(getActivity(), datas, getScreenWidth());
        sGrid.setAdapter(adapter);
        sGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Position indexes datas directly, which holds only while the adapter shows
                    // that same list.
                    listener.getData(datas.get(position));
                } else {
                    PublishEvent event = new PublishEvent();
                    event.setType("type_emoji");
                    event.setParent(parent);
                    event.setDatas(datas);
                    event.setPosition(position);
                    MyApplication.getBus().post(event);
                }
            }
        });
        sGrid.setSelector(ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.transparent));
        return sGrid;
    }

    public GridView getRootView() {
        return sGrid;
    }

    /**
     * Needs an attached activity; called before attach, getActivity() is null and this throws.
     */
    public int getScreenWidth(){
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
