/*
 * Fills a grid of emoji cells. Each list string is a mipmap resource name, resolved by name at
 * draw time. The last cell of the list always shows the delete-button drawable instead of its own
 * image. Rows reuse their ImageView through a holder stored as the view tag.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calbeza.forum.R;

import java.util.List;

public class ExpressionAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> objects;
    private LayoutInflater inflater;

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        this.objects = objects;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {// 获取convertView，最后一行显示的为删除按钮
            holder = new ViewHolder();
            // A fresh row is inflated only when there is no recycled view. Its holder is kept in
            // the tag for later reuse.
            convertView = inflater.inflate(R.layout.row_expression, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String filename = objects.get(position);
        // getIdentifier looks up the mipmap by name in the app package and returns 0 when no
        // resource has that name.
        int id = mContext.getResources().getIdentifier(filename, "mipmap", mContext.getPackageName());
        holder.imageView.setImageResource(id);
        // For example, with 21 names, position 20 first receives its own image and then has it
        // replaced by the delete selector.
        if (position + 1 == getCount()) {
            //如果是最后一页的最后一个，显示删除按钮
            holder.imageView.setImageResource(R.drawable.selector_btn_del);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }

}
