/*
 * Builds one grid page of the emoji panel from a slice of the emoji of one type, with a delete key
 * always last. The constructor fills datas once, and onCreateView builds the 7-column grid over
 * it. The tap handler treats the last position as the delete key and every other position as an
 * emoji to insert. Taps act on whatever EditText has the focus in the host activity, and are
 * ignored when no EditText has it.
 */
package com.calbeza.forum.fragment.forum;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calbeza.forum.R;
import com.calbeza.forum.emoji.adapter.EmojiGridAdapter;
import com.calbeza.forum.emoji.helper.InputHelper;
import com.calbeza.forum.emoji.model.Emojicon;
import com.quadalio.DisplayRules;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji panel of the forum's editors and the chat: 20 emoji of a type in a
 * grid of 7 columns, then a delete key. A tap enters the emoji into the input box that has the
 * focus in the host screen.
 */
public class Forum_Post_EmojiPageFragment extends Fragment {

    private List<Emojicon> datas = new ArrayList<>();

    public Forum_Post_EmojiPageFragment() {
    }

    public Forum_Post_EmojiPageFragment(int page, int type) {
        List<Emojicon> totalData = DisplayRules.getAllByType(type);
        // Takes entries page*20 up to but not including (page+1)*20, cut at the end of the list.
        // With 45 emoji, page 2 takes 40 to 44, so 5 emoji plus the delete key, and a page past
        // the end holds the delete key alone.
        for (int i = page * 20, len = Math.min((page + 1) * 20, totalData.size()); i < len; i++) {
            datas.add(totalData.get(i));
        }
        datas.add(new Emojicon(R.mipmap.del_on, 1, "delete:"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(7);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        grid.setAdapter(new EmojiGridAdapter(getActivity(), datas, metrics.widthPixels));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
                if (!(focus instanceof EditText)) {
                    return;
                }
                // The delete key is always the last entry of datas, so on a full page of 20 emoji
                // plus the key, position 20 deletes.
                if (position + 1 == datas.size()) {
                    InputHelper.backspace(focus);
                } else {
                    InputHelper.input((EditText) focus, (Emojicon) parent.getAdapter().getItem(position));
                }
            }
        });
        grid.setSelector(ContextCompat.getDrawable(inflater.getContext(), R.color.transparent));
        return grid;
    }
}
