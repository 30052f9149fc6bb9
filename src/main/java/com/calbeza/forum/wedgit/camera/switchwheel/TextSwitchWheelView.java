/*
 * A horizontal camera mode wheel whose pages are text labels for photo ("拍照") and video ("视频").
 * Its pager adapter builds one label page per title, and initCaptureMode chooses which titles
 * exist. A tap on a neighbouring label arrives through the pager's click callback. Selecting the
 * video label first needs the RECORD_AUDIO permission, asked for through a confirmation dialog.
 * Each page selection is turned into a CameraConfig capture mode for the registered listener, and
 * a page transformer shows the centred label in white and its neighbours dimmed.
 */
package com.calbeza.forum.wedgit.camera.switchwheel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class TextSwitchWheelView extends SwitchWheelView {
    /**
     * Holds the titles in use; the click and page listeners below index into its titles array by
     * pager position.
     */
    private TextAdapter adapter;
    /**
     * Kept so the adapter can inflate its label pages with this view's context.
     */
    private Context mContext;



    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Runs after mContext is assigned, because the adapter created here inflates its pages
        // with that context.
        init();
    }

    public TextSwitchWheelView(Context context) {
        this(context, null);
    }

    private void init() {
        adapter = new TextAdapter();
        setAdapter(adapter);
        // Called only for short taps on a page other than the current one, with that page's
        // adapter position.
        getWheelViewPager().setClickItemListener(new WheelViewPager.ClickItemListener() {
            @Override
            public void clickPosition(int position) {
                if (adapter.titles[position].equals("视频")) {
                    final List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                    // The top activity hosts both the explanation dialog and the permission
                    // request.
                    final Activity activity = ApplicationUtils.getTopActivity();
                    // If audio recording is already granted, the wheel moves straight to the video
                    // page with no dialog.
                    if (XXPermissions.isGranted(ApplicationUtils.getTopActivity(), permissions)) {
                        getWheelViewPager().setCurrentItem(position);
                    } else {
                        /** 授予录音权限之后 直接切换到 录制视频状态 **/
                        Custom2btnDialog customDialog = new Custom2btnDialog(activity);
                        // Only the OK button goes on to the system request; Cancel just closes the
                        // dialog, and the wheel stays where it was.
                        customDialog.showInfo("申请录音权限，用于视频的拍摄", "确定", "取消");
                        customDialog.getContentTextView().setTextColor(ContextCompat.getColor(activity, R.color.black));
                        customDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                                // The same permission list is requested again.
                                XXPermissions.with(activity)
                                        .permission(permissions)
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // Moves to the video page only when every requested
                                                // permission was granted; a partial grant changes
                                                // nothing.
                                                if (all) {
                                                    getWheelViewPager().setCurrentItem(position);
                                                }
                                            }

                                            // On denial the wheel is left on its current page.
                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                            }
                                        });
                            }
                        });

                    }

                } else {
                    getWheelViewPager().setCurrentItem(position);
                }
            }
        });
        getWheelViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page reports the mode matching its title, so a single "视频" page at
                // position 0 reports video.
                if (mModeSelectedListener != null) {
                    // Titles other than the two known labels produce no callback.
                    if ("拍照".equals(adapter.titles[position])) {
                        mModeSelectedListener.onCaptureModeSelected(CameraConfig.CAPTURE_MODE.PHOTO);
                    } else if ("视频".equals(adapter.titles[position])) {
                        mModeSelectedListener.onCaptureModeSelected(CameraConfig.CAPTURE_MODE.VIDEO);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getWheelViewPager().setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Each page inflated by the adapter carries this TextView.
                TextView textView = page.findViewById(R.id.tv_type);
                // Only the exact positions 0 (centred) and ±1 (one page away) are restyled;
                // fractional positions during a swipe keep their last colour.
                if (position == 0){
                    // -1 is the int value of Color.WHITE, so the call is skipped when the label is
                    // already white.
                    if (-1 != textView.getCurrentTextColor()){
                        textView.setTextColor(Color.WHITE);
                    }

                } else if (position == 1 || position == -1) {
                    if (-16777216 != textView.getCurrentTextColor()){
                        // The neighbouring label gets white at the partial alpha 0x66.
                        textView.setTextColor(Color.parseColor("#66FFFFFF"));
                    }

                }
            }
        });
    }

    //如果photo和video开关都打开了，则显示拍照和视频
    public void initCaptureMode(boolean openPhoto, boolean openVideo) {

        //设置标题
        String titles[] = null;

        // With both switches off, titles stays null, which setTitle ignores, so the current
        // titles are kept.
        if (openPhoto && openVideo) {
            // Photo comes before video, so photo is position 0 and video is position 1.
            titles = new String[]{"拍照", "视频"};
        } else if (openPhoto && !openVideo) {
            titles = new String[]{"拍照"};
        } else if (!openPhoto && openVideo) {
            titles = new String[]{"视频"};
        }
        // This goes through setTitle, which refreshes the pager, rather than through setTitles.
        adapter.setTitle(titles);


    }

    class TextAdapter extends PagerAdapter {
        /**
         * Both modes are shown until initCaptureMode picks a subset.
         */
        private String[] titles = new String[]{"拍照", "视频"};

        public String[] getTitles() {
            return titles;
        }

        public void setTitles(String[] titles) {
            // Assigns the array without calling notifyDataSetChanged, so existing pages keep their
            // old labels.
            this.titles = titles;

        }

        @Override
        public int getCount() {
            // One page per title; a null titles array would throw here.
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added explicitly, so the returned object
            // is the page view itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_record_type, container, false);
            ((TextView) view.findViewById(R.id.tv_type)).setText(titles[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void setTitle(String[] titles) {
            // A null or empty array is ignored, so the adapter always keeps at least one title.
            if (titles != null && titles.length > 0) {
                this.titles = titles;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager destroy and rebuild every page after
            // notifyDataSetChanged, so changed titles appear.
            return POSITION_NONE;
        }
    }

    /**
     * May be null; onPageSelected checks for that before reporting.
     */
    private OnCaptureModeSelectedListener mModeSelectedListener;

    public void setModeSelectedListener(OnCaptureModeSelectedListener modeSelectedListener) {
        mModeSelectedListener = modeSelectedListener;
    }

    /**
     * Receives the mode of each page the wheel settles on.
     */
    public interface OnCaptureModeSelectedListener {
        void onCaptureModeSelected(CameraConfig.CAPTURE_MODE mode);
    }
}
