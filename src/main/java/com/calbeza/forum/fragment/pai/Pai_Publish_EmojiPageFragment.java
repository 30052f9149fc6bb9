/*
 * Builds one page of the emoji grid for the post editor. initData picks the emojis and saves page
 * and type in the fragment arguments, so a fragment recreated through the empty constructor can
 * rebuild the same list in onCreateView. The view is a seven-column grid, and a tap either inserts
 * the tapped emoji into the editor's input field or, on the paged layout's delete key, removes
 * text before the cursor.
 */
package com.calbeza.forum.fragment.pai;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;
import com.calbeza.forum.emoji.adapter.EmojiGridAdapter;
import com.calbeza.forum.emoji.helper.InputHelper;
import com.calbeza.forum.emoji.model.Emojicon;
import com.quadalio.DisplayRules;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class Pai_Publish_EmojiPageFragment extends Fragment {

    private GridView sGrid;
    private EmojiGridAdapter adapter;
    private List<Emojicon> datas;

    public Pai_Publish_EmojiPageFragment() {
    }

    /**
     * Data is built in the constructor. A fragment recreated through the empty constructor builds
     * it in onCreateView, from the page and type that initData kept in the arguments.
     */
    public Pai_Publish_EmojiPageFragment(int page, int type) {
        initData(page, type);
    }


    /**
     * 获取数据
     *
     * @param page
     * @param type
     */
    private void initData(int page, int type) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("type", type);
        setArguments(args);
        datas = new ArrayList<>();
        // With more than one emoji tab, a single page holds every emoji of the type and has no
        // delete key.
        if (MainTabActivity.EMOJI_TAB_CONTENT > 1) {
            datas = DisplayRules.getAllByType(type);
        } else {
            List<Emojicon> totalData = DisplayRules.getAllByType(type);
            // Pages are slices of 20. For page 2 of a 45-emoji type, i runs from 40 to min(60, 45)
            // = 45, giving 5 emojis plus the delete key; a page past the end holds only the delete
            // key.
            for (int i = page * 20, len = Math.min((page + 1) * 20, totalData.size()); i < len; i++) {
                datas.add(totalData.get(i));
            }
            //添加一个删除按钮
            datas.add(new Emojicon(R.mipmap.del_on, 1, "delete:"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        sGrid = new GridView(getActivity());
        sGrid.setNumColumns(7);
        // datas is still null only when the empty constructor was used, so the list is rebuilt
        // from the saved page and type.
        if (datas == null) {
            initData(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        adapter = new EmojiGridAdapter(getActivity(), datas, getScreenWidth());
        sGrid.setAdapter(adapter);
        sGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The input field is looked up in the host activity, so the fragment only works
                // inside an activity whose layout has that view id.
                EditText et = getActivity().findViewById(R.id.pai_publish_et_input);
                // Only the last cell deletes, and only on paged layouts: the single-page layout
                // has no delete key, so its last cell is a real emoji.
                if (MainTabActivity.EMOJI_TAB_CONTENT <= 1 && position + 1 == datas.size()) {
                    InputHelper.backspace(et); //调用函数实现删除
                } else {
                    InputHelper.input(et, (Emojicon) parent.getAdapter().getItem(position));
                }
            }
        });
        // A transparent selector removes the grid's pressed highlight.
        sGrid.setSelector(ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.transparent));
        return sGrid;
    }

    public GridView getRootView(){
        return sGrid;
    }
    /**
     * Full display width in pixels, passed to the adapter.
     */
    public int getScreenWidth() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
