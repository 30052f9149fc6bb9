/*
 * Shows a ranked list of gift senders in a RecyclerView, followed by one footer row that reports
 * paging status. addAllData replaces the list and addData appends to it; both redraw every row.
 * getItemCount adds one to the list size and getItemViewType marks the last position as the
 * footer, so creation and binding branch between a ranked row and the footer. Callers move the
 * footer between states with setFooterState and hear about retry taps through
 * addOnFooterClickListener. Row taps open PersonHomeActivity for the sender, and one lastClickTime
 * debounces taps across all rows.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.gift.GiftHotListEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter {

	/**
	 * Footer states read by onBindViewHolder; these constants are private, so callers of
	 * setFooterState pass matching int values. Any other value leaves the footer views as they
	 * were.
	 */
	private static final int STATE_LOADING = 1;
	private static final int STATE_NOMORE = 2;
	private static final int STATE_NETERROR = 3;
	private static final int STATE_LOAD_MORE = 4;

	private Context mContext;

	private List<GiftHotListEntity> mList;
	private LayoutInflater mInflater;
	/**
	 * Starts at STATE_LOADING, so the footer shows its progress bar before the first
	 * setFooterState call.
	 */
	private int state = STATE_LOADING;
	private static final int HOME_SHOW_TYPE_NORMAL = 0;
	private static final int HOME_SHOW_TYPE_FOOTER = 1;


	public GiftListAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<>();
		mInflater = LayoutInflater.from(mContext);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == HOME_SHOW_TYPE_FOOTER) {
			viewHolder = new FooterViewHolder(mInflater.inflate(R.layout.item_footer, parent, false));
		} else {
			viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_gift_list, parent, false));
		}
		return viewHolder;
	}


	@Override
	public int getItemViewType(int position) {
		// The last position is always the footer. With 5 entries getItemCount is 6, so position 5
		// is the footer. With an empty list, position 0 is the footer alone.
		if (position + 1 == getItemCount()) {
			return HOME_SHOW_TYPE_FOOTER;
		} else {
			return HOME_SHOW_TYPE_NORMAL;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof FooterViewHolder) {
			FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
			// Each known state shows exactly one of the four footer views and hides the other
			// three.
			switch (state) {
				case STATE_LOADING:
					footerViewHolder.pro_footer.setVisibility(View.VISIBLE);
					footerViewHolder.tv_footer_again.setVisibility(View.GONE);
					footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
					footerViewHolder.tv_footer_more.setVisibility(View.GONE);
					break;
				case STATE_NOMORE:
					footerViewHolder.pro_footer.setVisibility(View.GONE);
					footerViewHolder.tv_footer_again.setVisibility(View.GONE);
					footerViewHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
					footerViewHolder.tv_footer_more.setVisibility(View.GONE);
					break;
				case STATE_NETERROR:
					footerViewHolder.pro_footer.setVisibility(View.GONE);
					footerViewHolder.tv_footer_again.setVisibility(View.VISIBLE);
					footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
					footerViewHolder.tv_footer_more.setVisibility(View.GONE);
					break;
				case STATE_LOAD_MORE:
					footerViewHolder.tv_footer_more.setVisibility(View.VISIBLE);
					footerViewHolder.pro_footer.setVisibility(View.GONE);
					footerViewHolder.tv_footer_again.setVisibility(View.GONE);
					footerViewHolder.tv_footer_nomore.setVisibility(View.GONE);
					break;
				default:
					break;
			}
			// Set on every footer bind; the tap does nothing until a listener has been supplied.
			footerViewHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onFooterClickListener != null) {
						onFooterClickListener.onTryAgain();
					}
				}
			});
		} else {

			ViewHolder viewHolder = (ViewHolder) holder;
			// position is always below mList.size() here, because only the final position is bound
			// as the footer.
			final GiftHotListEntity entity = mList.get(position);

			// The top three ranks show a medal icon, the rest show the rank number
			if (position < 3) {
				viewHolder.iv_icon_num.setVisibility(View.VISIBLE);
				viewHolder.tv_text_num.setVisibility(View.GONE);
				if (position == 0) {
					viewHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no1);
				} else if (position == 1) {
					viewHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no2);
				} else if (position == 2) {
					viewHolder.iv_icon_num.setImageResource(R.mipmap.icon_gift_no3);
				}
			} else {
				viewHolder.iv_icon_num.setVisibility(View.GONE);
				viewHolder.tv_text_num.setVisibility(View.VISIBLE);
				// Medals are chosen by position while other rows print getRank(), so the two agree
				// only when the list arrives in rank order.
				viewHolder.tv_text_num.setText(entity.getRank() + "");
			}

			if (entity.getIs_vip() == 1) {
				viewHolder.imv_vip.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imv_vip.setVisibility(View.GONE);
			}
			// With an empty avatar no image is loaded, and a recycled holder keeps whatever
			// img_head showed before.
			if (!StringUtils.isEmpty(entity.getAvatar())) {
				QfImageHelper.INSTANCE.loadAvatar(viewHolder.img_head, Uri.parse(entity.getAvatar()));
			}
			viewHolder.tv_name.setText(entity.getSender_name());
			viewHolder.tv_value.setText(entity.getHot());
			viewHolder.tv_money_num.setText(entity.getCash_cost());
			viewHolder.tv_gold_num.setText(entity.getGold_cost());

			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// lastClickTime is shared by every row, so a tap within one second of any
					// earlier tap, on any row, is ignored.
					if (isFastDoubleClick()) return;
					int userId = entity.getSender_id();
					Intent intent = new Intent(mContext, PersonHomeActivity.class);
					// The uid extra is sent as a String built from the int sender id.
					intent.putExtra("uid", "" + userId);
					mContext.startActivity(intent);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// One more than the list for the footer row, so the count is at least 1 even with no data.
		return mList.size() + 1;
	}

	/**
	 * Replaces the whole list; a null argument is ignored and the current rows stay.
	 */
	public void addAllData(List<GiftHotListEntity> list) {
		if (list != null) {
			mList.clear();
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends a page after the existing rows; notifyDataSetChanged rebinds everything, including
	 * the footer.
	 */
	public void addData(List<GiftHotListEntity> list) {
		if (list != null) {
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Time in milliseconds of the last tap checked by isFastDoubleClick; starting at 0 lets the
	 * first tap through.
	 */
	long lastClickTime = 0;


	/**
	 * Fields are package-visible so the generated binding class can assign and clear them.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img_head)
		ImageView img_head;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.tv_value)
		TextView tv_value;

		@BindView(R.id.iv_icon_num)
		ImageView iv_icon_num;
		@BindView(R.id.tv_text_num)
		TextView tv_text_num;
		@BindView(R.id.tv_gold_num)
		TextView tv_gold_num;
		@BindView(R.id.tv_money_num)
		TextView tv_money_num;
		@BindView(R.id.imv_vip)
		ImageView imv_vip;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Looks up its views directly with findViewById; tv_footer_more comes from the
	 * tv_footer_loadmore id.
	 */
	static class FooterViewHolder extends RecyclerView.ViewHolder {
		TextView    tv_footer_nomore, tv_footer_again, tv_footer_more;
		ProgressBar pro_footer;
		LinearLayout ll_footer;

		public FooterViewHolder(View itemView) {
			super(itemView);
			tv_footer_nomore = itemView.findViewById(R.id.tv_footer_nomore);
			tv_footer_again = itemView.findViewById(R.id.tv_footer_again);
			tv_footer_more = itemView.findViewById(R.id.tv_footer_loadmore);
			pro_footer = itemView.findViewById(R.id.pro_footer);
			ll_footer = itemView.findViewById(R.id.ll_footer);
		}
	}

	// True when the previous click was at most one second ago
	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Updated even when the tap is rejected. After an accepted tap at 10000 ms, taps at 10800
		// and 11600 are each 800 ms after the previous one, so both are rejected.
		lastClickTime = time;
		// A gap of exactly 1000 ms still counts as a double click.
		return timeD <= 1000;
	}

	public void setFooterState(int state) {
		this.state = state;
		// Rebinds only the footer row, at getItemCount() - 1.
		notifyItemChanged(getItemCount() - 1);
	}

	public interface OnFooterClickListener {
		public void onTryAgain();
	}

	private OnFooterClickListener onFooterClickListener;

	/**
	 * Replaces any earlier listener; passing null makes retry taps do nothing.
	 */
	public void addOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
		this.onFooterClickListener = onFooterClickListener;
	}
}
