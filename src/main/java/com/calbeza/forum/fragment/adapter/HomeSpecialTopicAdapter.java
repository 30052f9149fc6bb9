/*
 * Shows a topic page as exactly two rows once data is set. Row 0 is a header holding a list of
 * decorated modules drawn through ForumPlateHeadDelegateAdapter, a cover carousel with an "n/N"
 * counter, and a styled summary. Row 1 is a tab strip over a ViewPager with one
 * SpecialTopicChidFragment per tab. setDataEntity replaces the data and rebinds both rows. The tab
 * row builds its fragments from the sid, tab_id and fragmentManager passed to the four-argument
 * constructor. findChildRecyclerView reaches through the last bound tab row to the list inside the
 * visible fragment.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.ModuleDivider;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.fragment.home.SpecialTopicChidFragment;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.autoviewpager.AutoPagerAdapter;
import com.qianfanyun.base.autoviewpager.AutoViewPager;
import com.qianfanyun.base.wedgit.QfRelativeLayout;
import com.miterix.expandablelayout.ExpandableImageView;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;

public class HomeSpecialTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: position 0 is the header, and any other position is
     * the tab row.
     */
    private static final int TYPE_INFO_FLOW = 0;
    private static final int TYPE_EXTRA = 1;
    private ModuleDataEntity.DataEntity dataEntity;
    private Context mContext;
    /**
     * One list reused across binds. It is cleared and refilled each time, so the pager adapter and
     * this field share one list object.
     */
    private List<SpecialTopicChidFragment> mFragments;
    private ChildRecyclerView childRecyclerView;
    /**
     * The adapter-level id passed to every child fragment, next to each tab's own id.
     */
    private int tab_id;
    private int sid;
    /**
     * The most recently bound tab row, kept so findChildRecyclerView can reach its pager.
     */
    private ExtraHolder mExtraHolder;
    private FragmentManager fragmentManager;

    public HomeSpecialTopicAdapter(Context context) {
        this.mContext = context;
    }
    public HomeSpecialTopicAdapter(Context context,int tab_id,int sid,FragmentManager fragmentManager) {
        this.mContext = context;
        this.tab_id = tab_id;
        this.sid = sid;
        this.fragmentManager = fragmentManager;
    }
    public HomeSpecialTopicAdapter(Context context, ModuleDataEntity.DataEntity dataEntity) {
        this.mContext = context;
        this.dataEntity = dataEntity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType, not a position.
        if (i==TYPE_INFO_FLOW){
            return new InfoFlowHolder(LayoutInflater.from(mContext).inflate(R.layout.item_special_topic_top,viewGroup,false));
        }else {
            return new ExtraHolder(LayoutInflater.from(mContext).inflate(R.layout.item_special_topic_extra,viewGroup,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof InfoFlowHolder){
            InfoFlowHolder infoFlowHolder = (InfoFlowHolder) viewHolder;
            //绑定装修数据总适配器
            infoFlowHolder.delegateAdapter.setData(dataEntity.getTop());
            infoFlowHolder.delegateAdapter.addData(dataEntity.getHead());
            //分隔线
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoFlowHolder.recyclerView.getLayoutParams();
            // The 20dp gap below the module list is used only when at least one of the two lists
            // has entries.
            if ((dataEntity.getTop() != null && dataEntity.getTop().size() > 0) || (dataEntity.getHead() != null && dataEntity.getHead().size() > 0)){
                layoutParams.bottomMargin = DeviceUtils.dp2px(mContext,20.0f);
            }else {
                layoutParams.bottomMargin = DeviceUtils.dp2px(mContext,0.0f);
            }
            infoFlowHolder.recyclerView.setLayoutParams(layoutParams);
            //轮播图
            if (dataEntity.getExt() != null && dataEntity.getExt().getInfo()!=null){
                ModuleDataEntity.DataEntity.ExtEntity.InfoBean info = dataEntity.getExt().getInfo();
                List<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> covers = info.getCovers();
                if (covers != null && covers.size() > 0) {
                    // With a single cover, auto-scrolling is stopped and the counter is hidden.
                    // INVISIBLE keeps its space, unlike GONE.
                    if (covers.size() <= 1) {
                        infoFlowHolder.topviewpager.onStop();
                        infoFlowHolder.tvAdTitle.setVisibility(View.INVISIBLE);
                    } else {
                        infoFlowHolder.tvAdTitle.setVisibility(View.VISIBLE);
                    }
                    AutoPagerAdapter<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> mAdapter = new AutoPagerAdapter<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean>(mContext, covers) {
                        @Override
                        public void loadImage(ImageView ivBanner, int position, ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean item) {
                            // Appending "" turns a null URL into the string "null" instead of
                            // passing null to the loader.
                            QfImage.INSTANCE.loadImage(ivBanner,item.getUrl()+"", ImageOptions.Companion.centerCrop().placeholder(R.color.grey_image_default_bg).placeholder(R.color.grey_image_default_bg).build());
                        }

                        @Override
                        public void showIconGif(ImageView ivGif, ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean item) {
                            if (PLUrlFormat.isGifUrl(item.getUrl()+"")) {
                                ivGif.setVisibility(View.VISIBLE);
                            } else {
                                ivGif.setVisibility(View.GONE);
                            }
                        }
                        @Override
                        public void showAd(ImageView ivAd, ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean item) {

                        }

                        @Override
                        public void showCloseAd(ImageView ivClose, ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean item) {

                        }
                    };
                    // Attaches this adapter to the carousel pager.
                    mAdapter.init(infoFlowHolder.topviewpager, mAdapter);
                    // The counter starts at "1/N" before any page change is reported.
                    infoFlowHolder.tvAdTitle.setText(1 + "/" + covers.size());
                    infoFlowHolder.topviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {
                            // Reduces the pager position modulo the cover count. With 3 covers,
                            // position 7 gives 7 % 3 + 1 = 2, shown as "2/3".
                            int pp = position % covers.size() + 1;
                            infoFlowHolder.tvAdTitle.setText(pp + "/" + covers.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }
                    });
                    // The carousel and its divider are shown only when there is at least one
                    // cover.
                    infoFlowHolder.rlAd.setVisibility(View.VISIBLE);
                    infoFlowHolder.bannerDivider.setVisibility(View.VISIBLE);
                }else {
                    infoFlowHolder.rlAd.setVisibility(View.GONE);
                    infoFlowHolder.bannerDivider.setVisibility(View.GONE);
                }
                //简述
                if (TextUtils.isEmpty(info.getDesc())) {
                    infoFlowHolder.expandTextView.setVisibility(View.GONE);
                } else {
                    infoFlowHolder.expandTextView.setVisibility(View.VISIBLE);
                    // The label and separator form a fixed prefix. The spans below colour
                    // characters 0–3 (the two label characters and the two spaces between them)
                    // and 4–7 (the three spaces and the bar).
                    String title = "摘  要   |   " + info.getDesc();
                    SpannableStringBuilder style = new SpannableStringBuilder(title);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.mContext, R.color.color_4ca2ff)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.mContext, R.color.color_DDDDDD)), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The styled text is passed through MatcherStringUtils together with the inner
                    // text view, and the result goes to the expandable view.
                    infoFlowHolder.expandTextView.setText(MatcherStringUtils.getWeiboContent(MyApplication.mContext, infoFlowHolder.expandableText, style));
                }

            }else {
                //轮播图
                infoFlowHolder.rlAd.setVisibility(View.GONE);
                //简述
                infoFlowHolder.expandTextView.setVisibility(View.GONE);
                // Without ext info, the carousel, summary and divider are all hidden.
                infoFlowHolder.bannerDivider.setVisibility(View.GONE);
            }
        }else if (viewHolder instanceof ExtraHolder){
            mExtraHolder = (ExtraHolder) viewHolder;
            // Without ext data the tab row keeps whatever it showed at its last bind.
            if (dataEntity.getExt() == null){
                return;
            }
            List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = dataEntity.getExt().getTabs();
            List<String> tabTitle = new ArrayList<>();
            // The existing list is emptied rather than replaced, so the pager adapter, which holds
            // this same list, sees the new fragments.
            if (mFragments ==null){
                mFragments = new ArrayList<>();
            }else {
                mFragments.clear();
            }
            if (tabs!=null){
                // An empty tab list gets one tab with id 0 named "全部". It is added to the entity's
                // own list, so later binds find one tab there.
                if (tabs.size()==0){
                    ModuleDataEntity.DataEntity.ExtEntity.Tabs tabs1 = new ModuleDataEntity.DataEntity.ExtEntity.Tabs();
                    tabs1.setTab_id(0);
                    tabs1.setTab_name("全部");
                    tabs.add(tabs1);
                }
                for (int n =0; n<tabs.size(); n++) {
                    if (TextUtils.isEmpty(tabs.get(n).getTab_name())){
                        // A tab without a name is titled "专题" plus its index. For example, an
                        // unnamed third tab becomes "专题2".
                        tabTitle.add("专题"+n);
                    }else {
                        tabTitle.add(tabs.get(n).getTab_name());
                    }
                    // This local tab_id is the tab's own id and hides the field, which is read
                    // below as this.tab_id.
                    int tab_id = tabs.get(n).getTab_id();
                    // Each page gets the sid, the adapter's tab_id, the tab's id and true.
                    mFragments.add(SpecialTopicChidFragment.newInstance(sid,this.tab_id,tab_id,true));
                }
                // With one tab the strip is hidden and only the pager shows.
                if (tabs.size()==1){
                    mExtraHolder.tabLayout.setVisibility(View.GONE);
                }else {
                    mExtraHolder.tabLayout.setVisibility(View.VISIBLE);
                }
                mExtraHolder.viewpager.setVisibility(View.VISIBLE);
            }
            // The pager adapter is created only once per holder. Later binds just swap its data.
            // The offscreen limit of 20 keeps up to 20 pages on each side alive.
            if (mExtraHolder.pagerAdapter ==null){
                mExtraHolder.pagerAdapter = new MyPagerAdapter(fragmentManager,tabTitle);
                mExtraHolder.viewpager.setOffscreenPageLimit(20);
                mExtraHolder.viewpager.setAdapter(mExtraHolder.pagerAdapter);
                mExtraHolder.tabLayout.setViewPager(mExtraHolder.viewpager);
            }
            // Because getItemPosition returns POSITION_NONE, this swap makes the pager rebuild
            // every page.
            mExtraHolder.pagerAdapter.setDatas(tabTitle,mFragments);
            // Redraws the strip's tabs from the new titles.
            mExtraHolder.tabLayout.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // No rows until data is set; after that there are always two, header then tabs.
        if (dataEntity == null){
            return 0;
        }
        return 2;
    }

    public void setDataEntity(ModuleDataEntity.DataEntity dataEntity){
        this.dataEntity = dataEntity;
        notifyDataSetChanged();
    }

    /**
     * Returns null until a tab row has been bound with at least one page. Otherwise it casts the
     * fragment at the pager's current index and returns its inner list.
     */
    public ChildRecyclerView findChildRecyclerView(){
        ChildRecyclerView recyclerView = null;
        if (mExtraHolder!=null && mExtraHolder.pagerAdapter!=null && mExtraHolder.pagerAdapter.getCount()>0){
            Fragment fragment = mExtraHolder.pagerAdapter.getItem(mExtraHolder.viewpager.getCurrentItem());
            recyclerView = ((SpecialTopicChidFragment)fragment).getChildRecyclerView();
        }
        return recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return TYPE_INFO_FLOW;
        }else {
            return TYPE_EXTRA;
        }
    }

    /**
     * Tab row: a tab strip tied to a pager of child fragments, whose adapter is created on first
     * bind.
     */
    class ExtraHolder extends BaseView {
        private PagerSlidingTabStrip tabLayout;
        private NoHScrollFixedViewPager viewpager;
        private MyPagerAdapter pagerAdapter;

        public ExtraHolder(@NonNull View itemView) {
            super(itemView);
            tabLayout = (PagerSlidingTabStrip) getView(R.id.tabLayout);
            viewpager = (NoHScrollFixedViewPager) getView(R.id.viewpager_topic_extra);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    class InfoFlowHolder extends BaseView{
        private CustomRecyclerView recyclerView;
        private View dividerModule;
        private AutoViewPager topviewpager;
        private TextView tvAdTitle;
        private QfRelativeLayout rlAd;
        //简述
        private TextView expandableText;
        private ImageView expandCollapse;
        private ExpandableImageView expandTextView;
        private View bannerDivider;
        private VirtualLayoutManager virtualLayoutManager;
        private ForumPlateHeadDelegateAdapter delegateAdapter;

        public InfoFlowHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            recyclerView = (CustomRecyclerView) getView(R.id.rv_content);
            dividerModule = (View) getView(R.id.divider_module);
            topviewpager = (AutoViewPager) getView(R.id.topviewpager);
            tvAdTitle = (TextView) getView(R.id.tv_ad_title);
            rlAd = (QfRelativeLayout) getView(R.id.rl_ad);
            //简述
            expandableText = (TextView) getView(R.id.expandable_text);
            expandCollapse = (ImageView) getView(R.id.expand_collapse);
            expandTextView = (ExpandableImageView) getView(R.id.expand_text_view);
            bannerDivider = (View) getView(R.id.banner_divider);

            // Each header row gets its own layout manager and delegate adapter. The delegate
            // adapter is given the list's recycled view pool.
            virtualLayoutManager = new VirtualLayoutManager(mContext);
            recyclerView.setLayoutManager(virtualLayoutManager);
            //实例化总适配器，传入 VirtualLayoutManager
            delegateAdapter = new ForumPlateHeadDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), virtualLayoutManager);
            if (recyclerView.getItemAnimator()!=null){
                // A zero change duration makes changed items redraw at once instead of running a
                // change animation.
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
            recyclerView.setAdapter(delegateAdapter);
            //分割线
            recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
            //底部加载状态
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_HIDDEN);

            // Carousel height is screen width divided by 2.38095. A 1080px-wide screen gives (int)
            // 453.6 = 453px.
            int adWidth = (int) (DeviceUtils.screenWidth(mContext) / 2.38095);
            LinearLayout.LayoutParams viewModel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adWidth);
            rlAd.setLayoutParams(viewModel);
        }
    }

    /**
     * Pager adapter over the tab fragments. Titles and fragments are replaced together through
     * setDatas.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<SpecialTopicChidFragment> fragments;
        private List<String> mTitles;

        public MyPagerAdapter(FragmentManager fm, List<String> mTitles) {
            super(fm);
            this.mTitles = mTitles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            // Reports no pages until setDatas supplies a list.
            if (fragments != null)
                return fragments.size();
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void setDatas(List<String> mTitles,List<SpecialTopicChidFragment> fragments) {
            this.mTitles = mTitles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Failures while restoring saved page state are printed instead of thrown.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged rebuilds all pages from the
            // current fragment list.
            return POSITION_NONE;
        }
    }
}
