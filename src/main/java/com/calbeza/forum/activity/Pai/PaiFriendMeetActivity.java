/*
 * Deals the server's list of people one card at a time and sends each like or pass to the server.
 * loadCards fetches the list and resets the cursor. showCard puts only the card at position into
 * the cards view, or the empty-state panel once the list is used up. choose advances the cursor
 * first and then reports the choice, opening the pair page when the server says a like is mutual.
 * cards, position and meetData are shared by these three methods.
 */
package com.calbeza.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.My.PayForMakeFriendsActivity;
import com.calbeza.forum.apiservice.MeetService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.pai.PaiFriendChooseEntity;
import com.calbeza.forum.entity.pai.PaiFriendMeetEntity;
import com.calbeza.forum.fragment.pai.adapter.CardsAdapter;
import com.calbeza.forum.wedgit.DragCardsView;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * Meeting people: the server's people one card at a time; like or pass each one (the choice
 * goes to the server, which tells when a like is mutual). When the cards are used up the page
 * offers to look again, to edit my dating profile, or (when the server says so) the membership
 * that gives more meetings.
 */
public class PaiFriendMeetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent to the server as the choice; only a like can lead to the mutual-like page.
     */
    private static final int CHOICE_LIKE = 1;
    private static final int CHOICE_DISLIKE = 2;
    /** Where the choice was made (the meeting page). */
    private static final int SOURCE_MEET = 1;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.dragCardsView)
    DragCardsView mDragCardsView;
    @BindView(R.id.btn_dislike)
    ImageView btn_dislike;
    @BindView(R.id.btn_like)
    ImageView btn_like;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_open_vip_card)
    Button btn_open_vip_card;
    @BindView(R.id.btn_again)
    Button btn_again;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.iv_pai_friend)
    ImageView ivPaiFriend;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_magnifying_glass)
    ImageView iv_magnifying_glass;
    @BindView(R.id.sdw_edit_data)
    ImageView sdw_edit_data;
    @BindView(R.id.iv_pai_friend_meet)
    ViewStub iv_pai_friend_meet;

    /**
     * Cards from the last load, given to cardsAdapter at creation; cleared and refilled in place
     * on each load rather than replaced.
     */
    private final List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cards = new ArrayList<>();
    private CardsAdapter cardsAdapter;
    /**
     * Index of the card on screen; a value equal to cards.size() means the cards are used up.
     */
    private int position = 0;
    /**
     * The last loaded response, kept for its show_meet_vip_direct flag; null before the first load
     * or when the server sends no data.
     */
    private PaiFriendMeetEntity.PaiFriendMeetData meetData;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_meet);
        ButterKnife.bind(this);
        setSlideBack();
        // Without a login the page hands over to the login page and closes; the return skips the
        // listeners and the load.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        tvTitle.setText("遇见");
        cardsAdapter = new CardsAdapter(this, cards);
        rl_finish.setOnClickListener(this);
        btn_like.setOnClickListener(this);
        btn_dislike.setOnClickListener(this);
        btn_again.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
        btn_open_vip_card.setOnClickListener(this);
        rl_time.setVisibility(View.GONE);
        rl_tips.setVisibility(View.GONE);
        rl_edit.setVisibility(View.GONE);
        // Loading shows until the first answer; onSuc dismisses it, while a failure turns it into
        // a retry view.
        mLoadingView.showLoading();
        loadCards();
    }

    private void loadCards() {
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getMeetList()
                .enqueue(new QfCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity) {
                        mLoadingView.dismissLoadingView();
                        meetData = entity.getData();
                        // The list and cursor are reset together so a new load starts from the
                        // first card; a null list leaves the page at its end state.
                        cards.clear();
                        position = 0;
                        if (meetData != null && meetData.getList() != null) {
                            cards.addAll(meetData.getList());
                        }
                        showCard();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity, int ret) {
                        mLoadingView.showFailed(false, ret);
                        // Tapping the failure view runs the same load again.
                        mLoadingView.setOnFailedClickListener(v -> loadCards());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int code) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(v -> loadCards());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** Shows the card at position, or the end of the cards. */
    private void showCard() {
        // Only one card view is present at a time; the old one is removed before the next is
        // added.
        mDragCardsView.removeAllViews();
        // An empty list counts as done at once, e.g. 0 cards with position 0.
        boolean done = position >= cards.size();
        rl_nodata.setVisibility(done ? View.VISIBLE : View.GONE);
        ((View) btn_like.getParent()).setVisibility(done ? View.GONE : View.VISIBLE);
        ((View) btn_dislike.getParent()).setVisibility(done ? View.GONE : View.VISIBLE);
        // The membership button needs both the end of the cards and the server's flag set to 1.
        btn_open_vip_card.setVisibility(done && meetData != null && meetData.getShow_meet_vip_direct() == 1 ? View.VISIBLE : View.GONE);
        if (!done) {
            // No old view is offered for reuse, since the previous one was just removed.
            mDragCardsView.addView(cardsAdapter.getView(position, null, mDragCardsView));
        }
    }

    private void choose(final int choice) {
        // Ignores likes and passes after the last card, when the button rows are hidden anyway.
        if (position >= cards.size()) {
            return;
        }
        final PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList card = cards.get(position);
        // The cursor moves and the next card shows before the server answers, so the user does not
        // wait on the request; a failed request does not bring the card back.
        position++;
        showCard();
        // position is sent after the increment, so it counts the cards chosen so far: the first
        // card goes as 1.
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiChoice(card.getUser_id(), choice, position, SOURCE_MEET)
                .enqueue(new QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {
                        PaiFriendChooseEntity.PaiFriendChooseData both = entity.getData();
                        // The pair page opens only for a like, and only when the server sets
                        // is_like_both to 1.
                        if (choice == CHOICE_LIKE && both != null && both.getIs_like_both() == 1) {
                            // The pair page gets the other user's id, name, avatar, age, distance
                            // and height from the server's answer, under these exact keys.
                            Intent pair = new Intent(mContext, PaiFriendPairActivity.class);
                            pair.putExtra("uid", both.getUid());
                            pair.putExtra("is_join", both.getIs_join());
                            pair.putExtra("user_name", both.getLike_name());
                            pair.putExtra("user_avater", both.getUser_icon());
                            pair.putExtra("age", both.getAge());
                            pair.putExtra("distance", both.getDistance());
                            pair.putExtra("height", both.getHeight());
                            startActivity(pair);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.btn_like) {
            choose(CHOICE_LIKE);
        } else if (id == R.id.btn_dislike) {
            choose(CHOICE_DISLIKE);
        } else if (id == R.id.btn_again) {
            // Looking again shows loading and refetches; onSuc then resets the cursor to the first
            // card.
            mLoadingView.showLoading();
            loadCards();
        } else if (id == R.id.btn_edit) {
            startActivity(new Intent(mContext, EditPersonInfoActivity.class));
        } else if (id == R.id.btn_open_vip_card) {
            startActivity(new Intent(mContext, PayForMakeFriendsActivity.class));
        }
    }
}
