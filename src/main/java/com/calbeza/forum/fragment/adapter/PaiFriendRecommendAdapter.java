/*
 * Feeds a RecyclerView of recommended members, with an optional ad carousel header and a loading
 * footer. Position 0 is a header when the first entry carries top ads and a member row otherwise,
 * and the following positions are member rows bound from entities at the same index. The extra
 * last position is the footer, whose look follows footState as set through setFootViewState.
 * Greeting taps and retry taps go to the fragment's handler as messages, while header close taps
 * rebuild the carousel from a shortened copy of the ads. The header's auto-scroll starts and stops
 * as its view attaches to and detaches from the window.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.calbeza.forum.entity.pai.PaiFriendRecommendEntity;
import com.calbeza.forum.event.pai.PaiFriendTabChangeEvent;
import com.calbeza.forum.fragment.pai.PaiFriendRecommendFragment;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CyclePaiViewPager;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class PaiFriendRecommendAdapter extends RecyclerView.Adapter{
    private final Context mContext;
    private final List<PaiFriendRecommendEntity.PaiFriendRecommendData> entities;
    /**
     * Fragment handler that receives greeting requests (what 0, arg1 the user id) and footer retry
     * requests.
     */
    private final PaiFriendRecommendFragment.MyHandler handler;
    /**
     * Disabled while the ad pager is dragged, so horizontal swipes are not taken as
     * pull-to-refresh.
     */
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final LayoutInflater inflater;
    /**
     * The footer starts in the progress state until setFootViewState changes it.
     */
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;
    /**
     * Current page of the header pager, read after each bind and updated on every page selection;
     * closeAd turns it into an ad index.
     */
    private int pageSelectedPosition;
    /**
     * Holds the ads left after a close and is reused by each later close, so removals accumulate.
     */
    private final List<PaiFriendRecommendAdEntity.DataBean> topAdsCopy = new ArrayList<>();

    public PaiFriendRecommendAdapter(Context context, PaiFriendRecommendFragment.MyHandler handler, SwipeRefreshLayout swipeRefreshLayout){
        mContext = context;
        entities = new ArrayList<>();
        this.handler = handler;
        this.swipeRefreshLayout = swipeRefreshLayout;
        inflater = LayoutInflater.from( context );
    }

    public static final int ITEM_TYPE_HEAD = 2;
    public static final int ITEM_TYPE_MEMBER = 1;
    public static final int ITEM_TYPE_FOOT = 3;
    @Override
    public int getItemViewType(int position) {
        // Only entities.get(0) decides whether a header exists; when it does, that entry's member
        // fields are not shown, because member rows still start at position 1.
        if(position == 0){
            if(entities.get( 0 ).getTopAds()!=null&&entities.get( 0 ).getTopAds().size()>0){
                return ITEM_TYPE_HEAD;
            }
            return ITEM_TYPE_MEMBER;
        }else if(position<getItemCount()-1){
            return ITEM_TYPE_MEMBER;
        }else{
            return ITEM_TYPE_FOOT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case ITEM_TYPE_MEMBER:
                view = inflater.inflate( R.layout.item_pai_friend_recommend, parent, false );
                return new ItemViewHolder( view );
            case ITEM_TYPE_HEAD:
                view = inflater.inflate( R.layout.item_pai_friend_head, parent, false );
                return new HeadHolder( view );
            case ITEM_TYPE_FOOT:
                view = inflater.inflate( R.layout.item_footer, parent, false );
                return new FooterViewHolder( view );
        }
        // Not reached for the three types getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeadHolder){
            HeadHolder headHolder = (HeadHolder) holder;
            // The header reads its ads from the first entry, which is the same check
            // getItemViewType uses.
            bindAdData( entities.get( 0 ).getTopAds(),headHolder );
        }else if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Uses the same index as the adapter position, because the header takes the place of
            // entry 0's member row instead of shifting the rows.
            PaiFriendRecommendEntity.PaiFriendRecommendData entity = entities.get( position );
            QfImage.INSTANCE.loadImage( itemHolder.ivImage, entity.getAvatar() + "", ImageOptions.Companion.centerCrop().placeholder( R.color.color_f2f2f2 ).errorImage( R.mipmap.icon_pai_friend_failure ).build() );
            // hot_tag 1 and 2 each pick a label and a background, and any other value hides the
            // rank tag; every branch sets visibility explicitly because holders are recycled.
            if (entity.getHot_tag() == 1) {
                itemHolder.tv_rank.setVisibility( View.VISIBLE );
                itemHolder.tv_rank.setText( "超人气" );
                itemHolder.tv_rank.setBackgroundResource( R.mipmap.text_pai_rank );
            } else if (entity.getHot_tag() == 2) {
                itemHolder.tv_rank.setVisibility( View.VISIBLE );
                itemHolder.tv_rank.setText( "人气" );
                itemHolder.tv_rank.setBackgroundResource( R.mipmap.text_pai_rank1 );
            } else {
                itemHolder.tv_rank.setVisibility( View.GONE );
            }

            // avatar_type 2 shows the play icon, and any other value hides it.
            if (entity.getAvatar_type() == 2) {
                itemHolder.imv_play.setVisibility( View.VISIBLE );
            } else {
                itemHolder.imv_play.setVisibility( View.GONE );
            }

            if (entity.getHave_audio() == 1) {
                itemHolder.iv_voice.setVisibility( View.VISIBLE );
            } else {
                itemHolder.iv_voice.setVisibility( View.GONE );
            }

            if (TextUtils.isEmpty(entity.getHeight())){
                itemHolder.line.setVisibility( View.INVISIBLE );
            }else {
                itemHolder.line.setVisibility(View.VISIBLE);
            }
            itemHolder.tv_name.setText( entity.getUser_name() );
            itemHolder.tv_location.setText( entity.getDistance() );
            // An age equal to the zero-age text hides both the age and the separator line;
            // otherwise both are shown with the age text.
            if ("0岁".equals( entity.getAge() )){
                itemHolder.tv_age.setVisibility( View.GONE );
                itemHolder.line.setVisibility( View.GONE );
            }else {
                itemHolder.tv_age.setVisibility( View.VISIBLE );
                itemHolder.line.setVisibility( View.VISIBLE );
                itemHolder.tv_age.setText( entity.getAge() );
            }
            itemHolder.tv_height.setText( entity.getHeight() ); //身高
            itemHolder.tv_like_num.setText( entity.getLike_times_total() );

            itemHolder.iv_hi.setOnClickListener( new View.OnClickListener(  ) {
                @Override
                public void onClick(View v) {
                    // A member cannot greet themself: when the signed-in uid equals the row's user
                    // id, a toast is shown and nothing is sent.
                    if (UserDataUtils.getInstance().getUid() == entity.getUser_id()){
                        Toast.makeText( mContext, "不能向自己打招呼哦", Toast.LENGTH_SHORT ).show();
                        return;
                    }
                    // The fragment's handler performs the greeting: what 0 marks the request and
                    // arg1 carries the target user id.
                    Message message = new Message();
                    message.arg1 = entity.getUser_id();
                    message.what = 0;
                    handler.sendMessage( message );
                }
            } );


            itemHolder.root_view.setOnClickListener( new View.OnClickListener(  ) {
                @Override
                public void onClick(View v) {
                    // Any failure while starting the profile screen is only printed, so the tap
                    // does nothing instead of crashing the list.
                    try {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        // The uid is passed as a string extra, together with a fixed enter_type.
                        intent.putExtra("uid", String.valueOf(entity.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } );
        }else if(holder instanceof FooterViewHolder){
            bindFootViewItem(holder);
        }
    }

    private void bindAdData(final List<PaiFriendRecommendAdEntity.DataBean> topAds,HeadHolder headHolder) {
        // With no ads left, for example after the last one is closed, the header area is hidden
        // and no pager is built.
        if (topAds.size()==0){
            headHolder.rl_ad.setVisibility( View.GONE );
            return;
        }else{
            headHolder.rl_ad.setVisibility( View.VISIBLE );
        }
        // A new pager adapter is built on every bind, so each rebind after a close starts from the
        // list it is given.
        PaiFriendAdPagerAdapter adapter1 = new PaiFriendAdPagerAdapter( mContext, new BaseView.CloseAdListener(){
            @Override
            public void closeAd(View v) {
                // The cyclic pager shows the first real page at index 1: with 3 ads on pager page
                // 2, the second ad is removed. Its page 0 mirrors the last ad and the page after
                // the last mirrors the first.
                int removeIndex = ( pageSelectedPosition-1+topAds.size() ) % topAds.size();
                // Copying first matters: on a second close topAds is topAdsCopy itself, and
                // clearing topAdsCopy without this copy would also empty the source list.
                List<PaiFriendRecommendAdEntity.DataBean> remaining = new ArrayList<>( topAds );
                topAdsCopy.clear();
                topAdsCopy.addAll( remaining );
                topAdsCopy.remove( removeIndex );
                // Rebinding hides the header when the removal leaves the list empty, and otherwise
                // resets the pager with the remaining ads.
                bindAdData(topAdsCopy,headHolder);
            }
        } );

        adapter1.setData( topAds );
        headHolder.cycleViewpager.setAdapter( adapter1 );
        // Read right after setAdapter, so a close tapped before any swipe still maps to the page
        // the pager starts on.
        pageSelectedPosition = headHolder.cycleViewpager.getCurrentItem();
        // Gives the pager the real ad count.
        headHolder.cycleViewpager.setItemCount( topAds.size() );
        headHolder.indicator_default.setViewPager( headHolder.cycleViewpager );

        // The looping indicator and pager type 1 are used only for two or more ads; a single ad
        // hides the indicator and uses type 0.
        if (topAds.size() > 1) {
            headHolder.cycleViewpager.setPagerType( 1 );
            headHolder.indicator_default.setVisibility( View.VISIBLE );
            headHolder.indicator_default.setLoopViewPager( headHolder.cycleViewpager );
        } else {
            headHolder.indicator_default.setVisibility( View.GONE );
            headHolder.cycleViewpager.setPagerType( 0 );
        }
        // Auto-scroll starts on every bind, including rebinds after a close while the header is
        // already attached.
        headHolder.cycleViewpager.startLoop();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow( holder );
        // Starting the loop on attach, and stopping it on detach below, keeps the header scrolling
        // only while it is in the window.
        if(holder instanceof HeadHolder){
            HeadHolder transformHolder = (HeadHolder) holder;
            transformHolder.cycleViewpager.startLoop();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow( holder );
        if(holder instanceof HeadHolder){
            HeadHolder transformHolder = (HeadHolder) holder;
            transformHolder.cycleViewpager.stopLoop();
        }
    }

    @Override
    public int getItemCount() {
        // No entries means no rows at all, not even the footer; otherwise one extra row is added
        // for the footer.
        if(entities==null||entities.size()==0){
            return 0;
        }
        return entities.size()+1;
    }

    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        final FooterViewHolder footHolder = (FooterViewHolder) holder;
        // Each state sets all four footer views, so a recycled footer never keeps views from an
        // earlier state; an unknown value leaves the footer as it was.
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                footHolder.proFooter.setVisibility( View.VISIBLE );
                footHolder.tvFooterLoadmore.setVisibility( View.GONE );
                footHolder.tvFooterNomore.setVisibility( View.GONE );
                footHolder.tvFooterAgain.setVisibility( View.GONE );
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                footHolder.proFooter.setVisibility( View.GONE );
                footHolder.tvFooterLoadmore.setVisibility( View.VISIBLE );
                footHolder.tvFooterNomore.setVisibility( View.GONE );
                footHolder.tvFooterAgain.setVisibility( View.GONE );
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                footHolder.tvFooterLoadmore.setVisibility( View.GONE );
                footHolder.proFooter.setVisibility( View.GONE );
                footHolder.tvFooterNomore.setVisibility( View.VISIBLE );
                footHolder.tvFooterNomore.setText("查看全部");
                footHolder.tvFooterNomore.setOnClickListener( new View.OnClickListener(  ) {
                    @Override
                    public void onClick(View v) {
                        // Asks the host to switch tabs through the event bus: a user whose gender
                        // is 2 gets tab 2, and everyone else gets tab 1, including when no user
                        // data is stored.
                        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                        if (userDataEntity != null && userDataEntity.getGender() == 2) {
                            MyApplication.getBus().post( new PaiFriendTabChangeEvent( 2 ) );
                        } else {
                            MyApplication.getBus().post( new PaiFriendTabChangeEvent( 1 ) );
                        }
                    }
                } );
                footHolder.tvFooterAgain.setVisibility( View.GONE );
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                footHolder.tvFooterLoadmore.setVisibility( View.GONE );
                footHolder.proFooter.setVisibility( View.GONE );
                footHolder.tvFooterNomore.setVisibility( View.GONE );
                footHolder.tvFooterAgain.setVisibility( View.VISIBLE );
                footHolder.tvFooterAgain.setOnClickListener( new View.OnClickListener(  ) {
                    @Override
                    public void onClick(View v) {
                        // Retry is passed to the fragment handler with the FootView_GET_DATA_AGAIN
                        // code.
                        handler.sendEmptyMessage( StaticUtil.FootView_GET_DATA_AGAIN );
                    }
                } );
                break;
        }
    }

    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> list) {
        // A null or empty page is ignored, so an empty result neither notifies nor changes the
        // rows.
        if(list==null||list.size()==0){return;}
        // Appends rather than replaces; call clear first to start a fresh list.
        entities.addAll( list );
        notifyDataSetChanged();
    }

    public void setFootViewState(int footState) {
        this.footState = footState;
        // Rebinds only the last row, which is the footer whenever the list is not empty.
        notifyItemChanged( getItemCount() -1 );
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView iv_hi,iv_voice;
        View root_view,line;
        TextView tv_rank,tv_like_num;
        TextView tv_name, tv_location,tv_age,tv_height;
        ImageView imv_play;
        public ItemViewHolder(View view) {
            super( view );
            root_view = view;
            ivImage = (ImageView) view.findViewById( R.id.iv_image );
            iv_hi = (ImageView) view.findViewById( R.id.smv_hi );
            iv_voice = (ImageView) view.findViewById( R.id.iv_voice );
            tv_rank = (TextView) view.findViewById( R.id.tv_rank );
            tv_like_num = (TextView) view.findViewById( R.id.tv_pai_like_num );
            tv_name = (TextView) view.findViewById( R.id.tv_name );
            tv_location = (TextView) view.findViewById( R.id.tv_location );
            tv_age = (TextView) view.findViewById( R.id.tv_age );
            tv_height = (TextView) view.findViewById( R.id.tv_height );
            line = view.findViewById(R.id.line);
            imv_play = (ImageView) view.findViewById(R.id.imv_play);
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_ad;
        CyclePaiViewPager cycleViewpager;
        CircleIndicator indicator_default;

        public HeadHolder(View view) {
            super( view );
            rl_ad = view.findViewById( R.id.rl_ad );
            cycleViewpager = view.findViewById( R.id.cycleViewpager );
            indicator_default = view.findViewById( R.id.indicator_default );
            // Both heights are the screen width divided by a fixed ratio, so the banner scales
            // with the device width.
            rl_ad.getLayoutParams().height = (int) (AppConfig.SCREENWIDTH / 3.3023);
            cycleViewpager.getLayoutParams().height = (int) (AppConfig.SCREENWIDTH / 3.3023);
            cycleViewpager.setOnTouchListener( new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A move disables pull-to-refresh during a drag on the pager, and up or cancel
                    // restores it. Returning false leaves the touch to the pager, so paging still
                    // works.
                    switch (event.getAction()){
                        case MotionEvent.ACTION_MOVE:
                            if (swipeRefreshLayout.isEnabled()) {
                                swipeRefreshLayout.setEnabled( false );
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            swipeRefreshLayout.setEnabled( true );
                            break;
                        case MotionEvent.ACTION_UP:
                            swipeRefreshLayout.setEnabled( true );
                            break;
                    }
                    return false;
                }
            } );

            cycleViewpager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stored in the adapter-wide field that closeAd converts into an ad index.
                    pageSelectedPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            } );
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar proFooter;
        TextView tvFooterNomore;
        TextView tvFooterAgain;
        TextView tvFooterLoadmore;
        LinearLayout llFooter;

        public FooterViewHolder(View view) {
            super( view );
            proFooter = (ProgressBar) view.findViewById( R.id.pro_footer );
            tvFooterNomore = (TextView) view.findViewById( R.id.tv_footer_nomore );
            tvFooterAgain = (TextView) view.findViewById( R.id.tv_footer_again );
            tvFooterLoadmore = (TextView) view.findViewById( R.id.tv_footer_loadmore );
            llFooter = (LinearLayout) view.findViewById( R.id.ll_footer );
        }
    }

    /**
     * Empties the entries without notifying; the view updates on the next notify, such as the one
     * in addData.
     */
    public void clear() {
        entities.clear();
    }
}
