/*
 * Shows a swipeable, full-screen preview of a list of image URLs passed in the launching intent,
 * with a "current/total" counter and a delete button. A caller starts it through navToActivity,
 * which stores its callback in a static field and puts the list and starting index in the intent.
 * The finish button, back, a full swipe and deleting the last image each first hand the current,
 * possibly shortened, list to that callback through setBackUrls, then set an OK result carrying
 * BACK_POSITION. Tapping a page slides the top bar up or back down.
 */
package com.calbeza.forum.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.SelectPhotoAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.calbeza.forum.wedgit.slideback.SwipePanel;

import java.util.ArrayList;

/*查看下已选择图片的activity*/
public class SeeSelectedPhotoActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_del)
    Button btn_del;//删除图片按钮
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    /**
     * Static because navToActivity is static and sets it before launch; setBackUrls clears it
     * after the first delivery, so later exit paths do not report the list again.
     */
    private static GetDataListener<ArrayList<String>> resultListener;
    private ArrayList<String> mImageUrls;//图片集合
    private int position = 0;//初始显示图片的位置
    private SelectPhotoAdapter adapter;
    private int imageTextPosition = 0;//需要更新传过来的文本图片列表的哪一位置的数据

    @Override
    protected void setAppTheme() {
        this.setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        initViews();
        initListeners();
    }

    private void initViews() {
        position = getIntent().getIntExtra("position", 0);
        mImageUrls = getIntent().getStringArrayListExtra("IMAGE_URL");
        // navToActivity never puts ADD_POSITION, so a screen opened that way sends back -1 as
        // BACK_POSITION.
        imageTextPosition = getIntent().getIntExtra("ADD_POSITION", -1);
        // Opening at position 2 of 5 images shows "3/5"; a null list makes size() throw, which is
        // only logged and leaves the counter unset.
        try {
            tv_select.setText(position + 1 + "/" + mImageUrls.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewPager();
    }


    private void setViewPager() {
        adapter = new SelectPhotoAdapter(SeeSelectedPhotoActivity.this, SeeSelectedPhotoActivity.this, mImageUrls);
        viewpager.setAdapter(adapter);
        // Set after the adapter, because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages.
        viewpager.setCurrentItem(position);
    }


    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackUrls();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", imageTextPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Deleting from an empty list does nothing; a null list throws here and lands
                    // in the catch, which closes the screen.
                    if (mImageUrls.isEmpty() || mImageUrls.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("BACK_POSITION", imageTextPosition);
                    // With more than one image, only the current page is removed and the screen
                    // stays; e.g. deleting one of 3 leaves 2 and the counter reads (current index
                    // + 1)/2.
                    if (mImageUrls.size() > 1) {
                        mImageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        tv_select.setText(viewpager.getCurrentItem() + 1 + "/" + mImageUrls.size());
                    } else {
                        // Removing the only image empties the list, reports the empty list back
                        // and closes, since no page is left to show.
                        mImageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        setBackUrls();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, using the list's current size so
                // deletions are reflected.
                tv_select.setText(position + 1 + "/" + mImageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each page tap toggles the top bar; a negative translationY means hideTop left it slid up
        // out of view, so it is shown, otherwise it is hidden.
        adapter.setOnItemClickListener(new SelectPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //切换顶部标题栏显示隐藏
                if (rlTop.getTranslationY() < 0) {
                    showTop();
                } else {
                    hideTop();
                }
            }
        });
    }


    /**
     * A full swipe closes the swipe panel and then exits exactly like the finish button and back
     * press.
     */
    public void setActivitySlidrCanBack() {
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipeLayout, int direction) {
                swipeLayout.close(true);
                setBackUrls();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", imageTextPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    //显示标题栏
    private void showTop() {
        // Posting queues the work on the view so getHeight reads a laid-out size; the bar starts
        // one full height above and animates down to 0 over 300 ms.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0).setDuration(300).start();
            }
        });
    }

    //隐藏标题栏
    private void hideTop() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Slides the bar up by its own height over 300 ms, leaving a negative translationY
                // that the tap toggle checks.
                rlTop.animate().translationY(-rlTop.getHeight()).setDuration(300).start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setBackUrls();
        Intent intent = new Intent();
        intent.putExtra("BACK_POSITION", imageTextPosition);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Called by several exit paths; nulling the listener after delivery means only the first of
     * them notifies the caller.
     */
    private void setBackUrls() {
        if (resultListener != null) {
            resultListener.getData(mImageUrls);
            resultListener = null;
        }
    }

    /**
     * 跳转到本页面的公共方法
     *
     * @param context      当前页面activity
     * @param imageUrls    图片集合
     * @param position     图片默认显示的位置
     * @param resultListener 返回更新后图片集合的回调
     */
    public static void navToActivity(Context context, ArrayList<String> imageUrls, int position, GetDataListener<ArrayList<String>> resultListener) {
        // Replaces any listener from an earlier call that has not yet been delivered.
        SeeSelectedPhotoActivity.resultListener = resultListener;
        Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
        intent.putStringArrayListExtra("IMAGE_URL", imageUrls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

}
