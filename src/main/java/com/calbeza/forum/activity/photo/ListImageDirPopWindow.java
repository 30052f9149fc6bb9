/*
 * Shows the album's folders in a popup window seven tenths of the screen tall, one row per folder
 * with its first picture, name, file count and a video mark, and reports the tapped folder to the
 * listener set through setOnDirSelectedListener. The adapter and the click handler both read the
 * same list the caller passed in, by row position. The listener can be set or replaced at any time
 * before a tap; with none set, a tap does nothing.
 */
package com.calbeza.forum.activity.photo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.photo.FolderBean;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * The album's folders under the picker's grid: each with its first picture, name and count (a
 * mark for the video folder); choosing one tells the listener.
 */
public class ListImageDirPopWindow extends PopupWindow {

    /**
     * Told which folder the user chose.
     */
    public interface OnDirSelectedListener {
        void onSelected(FolderBean folderBean);
    }

    /**
     * Held by reference, not copied, so the adapter and the click handler index the same elements:
     * row n is always folders.get(n).
     */
    private final List<FolderBean> folders;
    private OnDirSelectedListener onDirSelectedListener;

    public ListImageDirPopWindow(final Context context, List<FolderBean> folders) {
        // The last argument makes the window focusable. The height comes from the display, not the
        // list: a 2400-pixel-tall screen gives a 1680-pixel window, and longer lists scroll inside
        // it.
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_photo, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels * 7 / 10, true);
        this.folders = folders;
        // Gives the window an opaque white backdrop; together with setOutsideTouchable, a tap
        // outside the window can close it.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        ListView listView = getContentView().findViewById(R.id.id_list_dir);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return ListImageDirPopWindow.this.folders.size();
            }

            @Override
            public FolderBean getItem(int position) {
                return ListImageDirPopWindow.this.folders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a new row is inflated only when the list view has none to
                // reuse, so every field below must be set on each call.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.popwindow_photo_item, parent, false);
                }
                FolderBean folder = getItem(position);
                QfImage.INSTANCE.loadImage((ImageView) convertView.findViewById(R.id.id_dir_item_image),
                        folder.getFirstImgPath(), ImageOptions.Companion.centerCrop().build());
                ((TextView) convertView.findViewById(R.id.id_item_name)).setText(folder.getName());
                ((TextView) convertView.findViewById(R.id.id_item_count)).setText(folder.getCount() + "");
                // Set in both directions because a reused row may still show the mark from a video
                // folder it displayed before.
                convertView.findViewById(R.id.imv_video).setVisibility(folder.isVideo() ? View.VISIBLE : View.GONE);
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window is not dismissed here; closing it after a choice is up to the
                // listener.
                if (onDirSelectedListener != null) {
                    onDirSelectedListener.onSelected(ListImageDirPopWindow.this.folders.get(position));
                }
            }
        });
    }

    public void setOnDirSelectedListener(OnDirSelectedListener onDirSelectedListener) {
        this.onDirSelectedListener = onDirSelectedListener;
    }
}
