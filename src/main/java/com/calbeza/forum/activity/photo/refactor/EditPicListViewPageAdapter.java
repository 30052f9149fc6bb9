/*
 * Fills a pager with one edit view per selected file and saves the edited files when the user
 * finishes. instantiateItem builds each view once and caches it in mViews by position. clickFinish
 * reads that cache, so it relies on every position having been instantiated first. Each view
 * reports its edit mode back, and the pager stops scrolling while any mode other than NONE is
 * active. clickFinish counts the edited files, starts a save for each one, and reports one
 * combined result through the listener.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.activity.photo.editpic.EditCollectView;
import com.calbeza.forum.activity.photo.editpic.core.IMGMode;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.EditPicViewPager;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {


    private Context mContext;
    private List<FileEntity> datas;
    EditPicViewPager viewPager;
    public SparseArray<View> mViews;

    /**
     * Counters for a single clickFinish run; both are reset at its start and only changed from
     * there.
     */
    int successSavePic = 0;
    int needEditPic = 0;


    public EditPicListViewPageAdapter(Context context, List<FileEntity> fileEntities, EditPicViewPager viewPager) {
        this.mContext = context;
        this.datas = fileEntities;
        this.viewPager = viewPager;
        mViews = new SparseArray<>(datas.size());

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // destroyItem only detaches a view from the container, and the cache keeps it, so a page's
        // edits survive being swiped out of range and back.
        View view = mViews.get(position);
        if (view == null) {
            view = newView(position);
            mViews.put(position, view);
        }
        container.addView(view);
        return view;
    }


    private View newView(int position) {

        EditCollectView home = new EditCollectView(mContext);
        home.setData(mContext, datas.get(position), new GetDataListener<IMGMode>() {
            @Override
            public void getData(IMGMode data) {
                // Swipes go to the editor while a mode is active; scrolling returns only when the
                // mode goes back to NONE.
                if (data == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return home;
    }

    public void clickFinish(GetDataListener<Boolean> listGetDataListener) {
        successSavePic = 0;
        needEditPic = 0;

        // Every view runs its change check before the isHasEdited flags are counted in the next
        // loop.
        for (int i = 0; i < datas.size(); i++) {
            EditCollectView editCollectView = (EditCollectView) mViews.get(i);
            editCollectView.hasChangePic();
        }

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isHasEdited()) {
                needEditPic++;
            }
        }

        // Example: with 3 files of which 2 are edited, needEditPic is 2, so the dialog is
        // dismissed and true is reported on the second successful save callback.
        if (needEditPic > 0) {
            ProgressDialog mProgressDialog = new ProgressDialog(ApplicationUtils.getTopActivity());
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isHasEdited()) {
                    EditCollectView editCollectView = (EditCollectView) mViews.get(i);
                    editCollectView.savePic(new GetDataListener<Boolean>() {
                        @Override
                        public void getData(Boolean data) {
                            if (data) {
                                successSavePic++;
                                if (successSavePic == needEditPic) {
                                    mProgressDialog.dismiss();
                                    listGetDataListener.getData(true);
                                }
                            } else {
                                // A failed save dismisses the dialog and reports false at once,
                                // without waiting for the other saves.
                                mProgressDialog.dismiss();
                                listGetDataListener.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            // With no edited files there is nothing to save, so success is reported straight away
            // and no dialog is shown.
            listGetDataListener.getData(true);
        }

    }

    /**
     * Each page counts as changed, so notifyDataSetChanged makes the pager re-instantiate them
     * all, and instantiateItem then hands back the cached views.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {//  notifyDataSetChanged
        return POSITION_NONE;
    }


}
