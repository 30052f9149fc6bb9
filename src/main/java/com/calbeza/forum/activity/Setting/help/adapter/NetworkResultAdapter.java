/*
 * Shows each NetworkResultBean as a row with its title and its parameter object's toString() text,
 * reflowed by formatString. formatString makes one pass over the characters. It keeps an indent
 * string that gains a tab after each opening bracket and loses one at each closing bracket. It
 * breaks the line after opening brackets and commas, and before closing brackets.
 */
package com.calbeza.forum.activity.Setting.help.adapter;

import android.content.Context;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.NetworkResultBean;

public class NetworkResultAdapter extends BaseRecyclerAdapter<NetworkResultBean> {

    public NetworkResultAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NetworkResultBean data, int position) {
        holder.setText(R.id.item_activity_result_rv_tv, data.getTitle());
        holder.setText(R.id.item_activity_result_rv_tv_param, formatString(data.getParam().toString()));
    }


    // 按括号和逗号换行并用制表符缩进，便于显示参数
    public static String formatString(String json) {

        StringBuilder result = new StringBuilder();
        StringBuilder space = new StringBuilder();

        for (int i = 0; i < json.length(); i++) {

            char currentJsonChar = json.charAt(i);

            switch (currentJsonChar) {
                case '[':
                case '{':
                    result.append(space.toString() + currentJsonChar + "\n");
                    space.append("\t");
                    result.append(space);
                    break;

                case ']':
                case '}':
                    // replaceFirst drops one tab, or nothing if the indent is already empty. For
                    // example, "{a,b}" becomes "{", "\ta,", "\tb", "}" on four lines.
                    space = new StringBuilder(space.toString().replaceFirst("\t", ""));
                    result.append("\n" + space + currentJsonChar);
                    break;

                case ',':
                    result.append(currentJsonChar + "\n" + space);
                    break;

                default:
                    result.append(currentJsonChar);
            }
        }
        return result.toString();
    }
}
