/*
 * Shows the making-friends membership: the current state, the price cards and a buy button. init
 * sets up two one-row lists and starts loadVipInfo. Its answer is stored in vipEntity; showVip
 * then updates the header and rebinds the price row, and bindCards fills up to three card slots
 * from the stored cards. Tapping a card stores its position in chosenCard. The buy button orders
 * that card, opens the paying screen with the returned order, and after the pay result reloads the
 * membership so the page shows what the server says.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.PayActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.MeetService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.databinding.ActivityActivatePrivilegesPayBinding;
import com.calbeza.forum.entity.pai.MeetVipEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;

/**
 * The making-friends membership: what it gives, until when I have it, and its month, quarter and
 * year cards. Buying a card makes an order on the server and pays it on the paying screen;
 * whether I am a member then is what the server says when the page reloads (the page never
 * decides it was paid).
 */
public class PayForMakeFriendsActivity extends BaseActivity {

    /**
     * These arrays are parallel: the server's card at position i fills slot i of every one, so the
     * month, quarter and year slots take the first, second and third cards in list order.
     */
    private static final int[] CARD_IDS = {R.id.rl_month_card, R.id.rl_quarter_card, R.id.rl_year_card};
    private static final int[] NAME_IDS = {R.id.tv_month_card_name, R.id.tv_quarter_card_name, R.id.tv_year_card_name};
    private static final int[] PRICE_IDS = {R.id.tv_monthCard_price, R.id.tv_quarterCard_price, R.id.tv_yearCard_price};
    private static final int[] AVERAGE_IDS = {R.id.tv_monthCard_monthlyAverage_price, R.id.tv_quarterCard_monthlyAverage_price, R.id.tv_yearCard_monthlyAverage_price};
    private static final int[] TIME_IDS = {R.id.tv_month_cardTime, R.id.tv_quarter_cardTime, R.id.tv_year_cardTime};

    private ActivityActivatePrivilegesPayBinding binding;
    /**
     * Null until the first load succeeds; every reader checks for that.
     */
    private MeetVipEntity vipEntity;
    /**
     * Position of the chosen card in vipEntity's card list; it starts at the first card and only a
     * card tap changes it.
     */
    private int chosenCard = 0;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityActivatePrivilegesPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.title.setText("开通交友特权");
        binding.btnBack.setOnClickListener(v -> finish());
        binding.rvVipPrice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVipDetail.setLayoutManager(new LinearLayoutManager(this));
        // The price list is bound before any data arrives, so its first bind runs with vipEntity
        // still null and gets its cards only when showVip rebinds it.
        binding.rvVipPrice.setAdapter(new OneRowAdapter(R.layout.item_rv_vip_privileges) {
            @Override
            void bind(BaseView holder) {
                bindCards(holder);
            }
        });
        binding.rvVipDetail.setAdapter(new OneRowAdapter(R.layout.item_rv_vip_rights) {
            @Override
            void bind(BaseView holder) {
            }
        });
        mLoadingView.showLoading();
        loadVipInfo();
    }

    private void loadVipInfo() {
        // Serves both the first load and the reload after a payment; on a failure the loading view
        // shows the error, and tapping it runs the load again.
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getVipInfo().enqueue(new QfCallback<BaseEntity<MeetVipEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetVipEntity> entity) {
                mLoadingView.dismissLoadingView();
                vipEntity = entity.getData();
                showVip();
            }

            @Override
            public void onOtherRet(BaseEntity<MeetVipEntity> entity, int ret) {
                mLoadingView.showFailed(false, ret);
                mLoadingView.setOnFailedClickListener(v -> loadVipInfo());
            }

            @Override
            public void onFail(Call<BaseEntity<MeetVipEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(v -> loadVipInfo());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showVip() {
        // Membership counts only when the server's is_vip is exactly 1; any other value or a
        // missing answer shows the non-member state and hides the expiry text.
        boolean vip = vipEntity != null && vipEntity.getIs_vip() == 1;
        binding.tvCurrentValidityTime.setText(vip && !TextUtils.isEmpty(vipEntity.getExpire_text()) ? vipEntity.getExpire_text() : "");
        binding.tvCurrentValidityTime.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.tvNoPayPrivileges.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.tvPrivileges.setText(vip ? "交友特权已开通" : "开通交友特权");
        // Rebinds the single price row so the cards follow the newly stored vipEntity.
        binding.rvVipPrice.getAdapter().notifyDataSetChanged();
    }

    private void bindCards(BaseView holder) {
        List<MeetVipEntity.Card> cards = vipEntity == null ? null : vipEntity.getCards();
        for (int i = 0; i < CARD_IDS.length; i++) {
            // The loop position is copied into a final local so the tap listener below can use it.
            final int index = i;
            // Slots without a card, for example the third when the server sends two, get setGone
            // with false and no tap listener; cards after the third are never shown.
            if (cards == null || i >= cards.size()) {
                holder.setGone(CARD_IDS[i], false);
                continue;
            }
            MeetVipEntity.Card card = cards.get(i);
            holder.setGone(CARD_IDS[i], true);
            holder.setText(NAME_IDS[i], card.getName() == null ? "" : card.getName());
            holder.setText(PRICE_IDS[i], card.getPrice() == null ? "" : card.getPrice());
            holder.setText(AVERAGE_IDS[i], card.getMonthly_price() == null ? "" : card.getMonthly_price());
            holder.setText(TIME_IDS[i], card.getTime_text() == null ? "" : card.getTime_text());
            // Only the slot at chosenCard is marked selected; a tap stores the slot's position and
            // rebinds the whole row so the mark moves.
            holder.getView(CARD_IDS[i]).setSelected(i == chosenCard);
            holder.getView(CARD_IDS[i]).setOnClickListener(v -> {
                chosenCard = index;
                binding.rvVipPrice.getAdapter().notifyDataSetChanged();
            });
        }
        TextView validity = holder.getView(R.id.tv_validity_date);
        validity.setText(vipEntity != null && vipEntity.getExpire_text() != null ? vipEntity.getExpire_text() : "");
        holder.getView(R.id.btn_open_immediately).setOnClickListener(v -> buy());
    }

    private void buy() {
        // chosenCard can outlast a reload: if the third card was chosen and the new list has two,
        // 2 >= 2 and nothing is ordered.
        if (vipEntity == null || vipEntity.getCards() == null || chosenCard >= vipEntity.getCards().size()) {
            return;
        }
        // The server gets the card's id, not its position in the list.
        int cardId = vipEntity.getCards().get(chosenCard).getId();
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).buyVip(cardId).enqueue(new QfCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                // The order number comes back as the answer's data; without one the paying screen
                // is not opened.
                if (entity.getData() == null) {
                    return;
                }
                PayActivity.navToActivity(mContext, entity.getData(), new GetDataListener<PayResultEvent>() {
                    @Override
                    public void getData(PayResultEvent event) {
                        Toast.makeText(mContext, event.getResultText() == null ? "" : event.getResultText(), Toast.LENGTH_SHORT).show();
                        // Reloading lets the server's answer decide what the page shows after
                        // paying, whatever the result text said.
                        loadVipInfo();
                    }
                });
            }

            // A refused or failed order changes nothing on the page and shows no message.
            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A list of one row of the given layout. */
    private abstract class OneRowAdapter extends RecyclerView.Adapter<BaseView> {

        private final int layout;

        OneRowAdapter(int layout) {
            this.layout = layout;
        }

        /**
         * Runs on every rebind, so an implementation must set every slot again, not only the ones
         * that changed.
         */
        abstract void bind(BaseView holder);

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(mContext).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseView holder, int position) {
            bind(holder);
        }

        @Override
        public int getItemCount() {
            // Always exactly one row, so notifyDataSetChanged simply rebinds the whole layout.
            return 1;
        }
    }
}
