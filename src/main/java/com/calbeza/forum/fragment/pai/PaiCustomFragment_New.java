/*
 * Fragment showing a vertical list backed by PaiCustomFragment_New_Adapter. init builds it by
 * setting the layout manager and the adapter. getScrollableView exposes the same RecyclerView to
 * the base class. The cache, scroll-to-top and first-visible hooks have empty bodies.
 */
package com.calbeza.forum.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseScrollHomeFragment;
import com.calbeza.forum.fragment.pai.adapter.PaiCustomFragment_New_Adapter;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    public void cleanCache() {

    }

    @Override
    public void fastScrollToTop() {

    }

    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New pcfn = new PaiCustomFragment_New();
        Bundle bundle = new Bundle();
        pcfn.setArguments(bundle);
        return pcfn;
    }

    @Override
    public View getScrollableView() {
        // Returns the bound RecyclerView as the scrollable view used by the home-fragment base
        // class.
        return recyclerView;
    }

    @Override
    public void onFirstUserVisible() {

    }

    private void initView(){
        // Vertical and not reversed, so items are laid out top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    public void scrollToTop() {

    }
}
