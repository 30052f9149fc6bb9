/*
 * Feeds a list of person cards to an AdapterView, one item_pai_card row per entry. getView reuses
 * a recycled row when one is given, pulling its cached child views from the tag set on first
 * inflation; otherwise it inflates the row and caches the views in a ViewHolder. Each bind loads
 * the avatar and fills distance, name, age, height, constellation and like count. It hides the age
 * and height fields, with their separators, when they carry no value. The adapter reads the
 * caller's list directly, so count and items always follow that list's current contents.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.pai.PaiFriendMeetEntity;
import com.calbeza.forum.util.ImageUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

public class CardsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Caller's list, kept by reference; positions in getView index straight into it.
     */
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList;
    private LayoutInflater inflater;

    public CardsAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList) {
        this.mContext = context;
        this.cardList = cardList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift whenever the list is reordered or items are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        // No recycled row: inflate without attaching to the parent, look up every child once and
        // store the holder in the tag so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_pai_card, parent, false);
            holder.smv_image = (ImageView) v.findViewById(R.id.smv_image);
            holder.tv_distance = (TextView) v.findViewById(R.id.tv_distance);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.tv_age = (TextView) v.findViewById(R.id.tv_age);
            holder.tv_height = (TextView) v.findViewById(R.id.tv_height);
            holder.tv_constellation = (TextView) v.findViewById(R.id.tv_constellation);
            holder.tv_heart_num = (TextView) v.findViewById(R.id.tv_heart_num);
            holder.line1 = v.findViewById(R.id.line1);
            holder.line2 = v.findViewById(R.id.line2);
            holder.imv_play = (ImageView) v.findViewById(R.id.imv_play);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList cardItem = cardList.get(position);

        // The same failure icon serves as the placeholder while loading and as the error image.
        ImageOptions options = ImageOptions.Companion.placeholder(R.mipmap.icon_pai_friend_failure).errorImage(R.mipmap.icon_pai_friend_failure).centerCrop().build();
        // String concatenation turns a null path into the text null instead of passing null to the
        // loader.
        QfImage.INSTANCE.loadImage(holder.smv_image, ""+ ImageUtils.relpaceJING(cardItem.getUser_avatar()), options);
        holder.tv_distance.setText("" + cardItem.getDistance());
        holder.tv_name.setText("" + cardItem.getUser_name());

        holder.tv_age.setText("" + cardItem.getAge());
        // An age of exactly 0岁 hides the age text and its line1 separator. Both branches set
        // visibility because a recycled row may carry the other state.
        if ("0岁".equals(cardItem.getAge())) {
            holder.tv_age.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        } else {
            holder.tv_age.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.tv_age.setText(cardItem.getAge());
        }

        // Avatar type 2 shows the play overlay; every other value hides it.
        if (cardItem.getUser_avatar_type() == 2) {
            holder.imv_play.setVisibility(View.VISIBLE);
        } else {
            holder.imv_play.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and empty alike, so either one hides the height and its
        // line2 separator.
        if (!TextUtils.isEmpty(cardItem.getHeight())) {
            holder.tv_height.setText("" + cardItem.getHeight());
            holder.tv_height.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_height.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }

        holder.tv_constellation.setText("" + cardItem.getConstellation());
        holder.tv_heart_num.setText(cardItem.getLike_times_total());
        return v;
    }

    /**
     * Caches the row's child views so that rebinding a recycled row avoids repeated lookups.
     */
    private class ViewHolder {
        ImageView smv_image;
        TextView tv_distance;
        TextView tv_name;
        TextView tv_age;
        TextView tv_height;
        TextView tv_constellation;
        TextView tv_heart_num;
        View line1;
        View line2;
        ImageView imv_play;
    }

}
