/*
 * Lists gift records in a RecyclerView, using the same trailing footer scheme as GiftListAdapter.
 * getItemCount adds one row, the last position binds as a footer, and setFooterState plus the
 * retry listener drive it. mType, chosen at construction, decides whether rows show tv_give. When
 * shown, tv_give opens the record user's PersonHomeActivity with from_type set. Row taps,
 * debounced through the shared lastClickTime, go to Utils.myGiftSendIntent with the record's type,
 * target id and user details. gift_info is rendered as HTML.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import com.calbeza.forum.entity.gift.GiftRecordEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftReceivedAndSendAdapter extends RecyclerView.Adapter {

	private static final int STATE_LOADING = 1;
	private static final int STATE_NOMORE = 2;
	private static final int STATE_NETERROR = 3;
	private static final int STATE_LOAD_MORE = 4;

	/**
	 * A value of 1 hides tv_give on every row; any other value shows it.
	 */
	private int     mType;
	private Context mContext;

	private List<GiftRecordEntity> mList;
	private LayoutInflater         mInflater;

	private static final int HOME_SHOW_TYPE_NORMAL = 0;
	private static final int HOME_SHOW_TYPE_FOOTER = 1;

	private int state = STATE_LOADING;

	public GiftReceivedAndSendAdapter(Context context, int type) {
		mType = type;
		mContext = context;
		mList = new ArrayList<>();
		mInflater = LayoutInflater.from(mContext);
	}


	@Override
	public int getItemViewType(int position) {
		// The last position is always the footer. With 3 records getItemCount is 4, so position 3
		// is the footer, and an empty list shows only the footer.
		if (position + 1 == getItemCount()) {
			return HOME_SHOW_TYPE_FOOTER;
		} else {
			return HOME_SHOW_TYPE_NORMAL;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == HOME_SHOW_TYPE_FOOTER) {
			viewHolder = new FooterViewHolder(mInflater.inflate(R.layout.item_footer, parent, false));
		} else {
			viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_my_received_gift, parent, false));
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof FooterViewHolder) {
			FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
			// Each known state shows exactly one of the four footer views; an unknown state leaves
			// them as they were.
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
			// Set on every footer bind; the tap does nothing until addOnFooterClickListener has
			// supplied a listener.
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
			// position is always below mList.size() here, because only the final position is the
			// footer.
			final GiftRecordEntity entity = mList.get(position);
			if (mType == 1) {
				viewHolder.tv_give.setVisibility(View.GONE);
			} else {
				viewHolder.tv_give.setVisibility(View.VISIBLE);
				// A fresh listener is installed on each bind and captures this row's entity, so a
				// recycled holder opens the current record's user.
				viewHolder.tv_give.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, PersonHomeActivity.class);
						intent.putExtra("uid", "" + entity.getUser_id());
						intent.putExtra("from_type", true);
						mContext.startActivity(intent);
					}
				});
			}
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Exceptions from the tap handling are printed and swallowed instead of
					// propagating.
					try {
						// lastClickTime is shared by all rows, so a tap within one second of any
						// earlier tap is dropped.
						if (isFastDoubleClick()) {
							return;
						}
						com.calbeza.forum.util.Utils.myGiftSendIntent(mContext, entity.getType(), entity.getTarget_id(),
								entity.getUser_id(), entity.getUser_name(), entity.getAvatar());
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			// With an empty avatar nothing is loaded, and a recycled holder keeps its previous
			// image.
			if (!StringUtils.isEmpty(entity.getAvatar())) {
				QfImageHelper.INSTANCE.loadAvatar(viewHolder.img_head, Uri.parse(entity.getAvatar()));
			}
			String gift_info = entity.getGift_info();
			Spanned result;
			// The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24. Older
			// devices use the one-argument form, which parses the same way.
			if (Build.VERSION.SDK_INT >= 24) {
				result = Html.fromHtml(gift_info, Html.FROM_HTML_MODE_LEGACY);
			} else {
				result = Html.fromHtml(gift_info);
			}
			viewHolder.tv_content.setText(result);
			viewHolder.tv_name.setText(entity.getUser_name());
			viewHolder.tv_from.setText(entity.getType_name());
			viewHolder.tv_num.setText(entity.getCost());
			if (entity.getIs_vip() == 1) {
				viewHolder.imv_vip.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imv_vip.setVisibility(View.GONE);
			}
		}
	}


	public void addOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
		this.onFooterClickListener = onFooterClickListener;
	}

	/**
	 * Milliseconds of the last tap checked by isFastDoubleClick; starting at 0 lets the first tap
	 * through.
	 */
	long lastClickTime = 0;

	// True when the previous click was at most one second ago
	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Updated even on rejected taps: after an accepted tap at 5000 ms, taps at 5900 and 6800
		// are each 900 ms apart and both dropped.
		lastClickTime = time;
		// A gap of exactly 1000 ms is still treated as a double click.
		return timeD <= 1000;
	}


	@Override
	public int getItemCount() {
		// One extra for the footer, so the count is never zero.
		return mList.size() + 1;
	}

	public void setFooterState(int state) {
		this.state = state;
		// Rebinds only the footer row, at getItemCount() - 1.
		notifyItemChanged(getItemCount() - 1);
	}

	/**
	 * Replaces the list; a null argument is ignored and the current rows remain.
	 */
	public void addAllData(List<GiftRecordEntity> list) {
		if (list != null) {
			mList.clear();
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends after the existing records and rebinds every row, footer included.
	 */
	public void addData(List<GiftRecordEntity> list) {
		if (list != null) {
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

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


	/**
	 * Fields are package-visible so the generated binding class can assign and clear them.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_give)
		TextView  tv_give;
		@BindView(R.id.img_head)
		ImageView img_head;
		@BindView(R.id.tv_name)
		TextView  tv_name;
		@BindView(R.id.tv_content)
		TextView  tv_content;
		@BindView(R.id.tv_from)
		TextView  tv_from;
		@BindView(R.id.imv_vip)
		ImageView imv_vip;
		@BindView(R.id.tv_num)
		TextView  tv_num;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnFooterClickListener {
		public void onTryAgain();
	}

	/**
	 * Null until addOnFooterClickListener runs; the retry tap checks for null before calling it.
	 */
	private OnFooterClickListener onFooterClickListener;


}
