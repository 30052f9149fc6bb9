/*
 * setShareEntity rebuilds the target list from the build flags and the hide options, then redraws.
 * A click on a bound item runs share and then sends the dismiss message to the sheet's handler.
 * share routes by the target's icon: the chat and browser targets are handled directly, and every
 * other target builds an ACTION_SEND intent limited to its package. open adds NEW_TASK and turns a
 * missing app into a toast instead of a crash.
 */
package com.calbeza.forum.wedgit.share.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of share targets of the share sheet (layout item_share_dialog_detail): WeChat, Moments,
 * QQ, QQ zone, Weibo (each when the build supports it and the app is installed, through the
 * system share to that app), the app's chats, and "open in browser". A tap shares the entity
 * (its picture when a screenshot is given, else its title and link) and tells the sheet to close
 * (message 999).
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ItemHolder> {
    /**
     * The what of the empty message sent to the sheet's handler after every tap, whether sharing
     * worked or not.
     */
    private static final int DISMISS = 999;
    private final Context mContext;
    /**
     * Owned by the sheet, which must handle DISMISS; this adapter only sends the message.
     */
    private final Handler mHandler;
    private final List<Target> mTargets = new ArrayList<>();
    /**
     * Set only by setShareEntity; until it is called, a tap only closes the sheet. When mBitmap is
     * not null, the platform targets share that image instead of text.
     */
    private ShareEntity mShareEntity;
    private Bitmap mBitmap;

    /**
     * One cell: its label, its icon resource and the package the send intent is limited to. The
     * icon also identifies the chat and browser targets in share, and both of those have a null
     * package.
     */
    private static final class Target {
        final String title;
        final int icon;
        final String packageName;

        Target(String title, int icon, String packageName) {
            this.title = title;
            this.icon = icon;
            this.packageName = packageName;
        }
    }

    public ShareDialogAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void setShareEntity(ShareEntity shareEntity, Bitmap bitmap, boolean hideOpenInBrowser, boolean hideSharePlat) {
        mShareEntity = shareEntity;
        mBitmap = bitmap;
        // The list is rebuilt from scratch, so calling again with other flags drops the earlier
        // targets.
        mTargets.clear();
        if (!hideSharePlat) {
            // Each platform group is added only when its string resource is exactly "true".
            if ("true".equals(mContext.getString(R.string.has_weixin))) {
                mTargets.add(new Target("微信", R.mipmap.icon_share_wechat, "com.tencent.mm"));
                // These two targets have the same package, and share builds the same send intent
                // for both.
                mTargets.add(new Target("朋友圈", R.mipmap.icon_share_moments, "com.tencent.mm"));
            }
            if ("true".equals(mContext.getString(R.string.has_qq))) {
                mTargets.add(new Target("QQ", R.mipmap.icon_share_qq, "com.tencent.mobileqq"));
                mTargets.add(new Target("QQ空间", R.mipmap.icon_share_qzone, "com.qzone"));
            }
            if ("true".equals(mContext.getString(R.string.has_weibo))) {
                mTargets.add(new Target("微博", R.mipmap.icon_share_weibo, "com.sina.weibo"));
            }
            // The chat target is added only together with the platforms, so hideSharePlat hides it
            // too.
            mTargets.add(new Target("聊天", R.mipmap.icon_share_chat, null));
        }
        if (!hideOpenInBrowser) {
            mTargets.add(new Target("浏览器打开", R.mipmap.icon_share_browser, null));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final Target target = mTargets.get(position);
        holder.title.setText(target.title);
        holder.icon.setImageResource(target.icon);
        // The sheet is told to close right after share returns, including after a toast for a
        // failed save or a missing app.
        holder.itemView.setOnClickListener(v -> {
            share(target);
            mHandler.sendEmptyMessage(DISMISS);
        });
    }

    @Override
    public int getItemCount() {
        return mTargets.size();
    }

    private String link() {
        if (mShareEntity == null) {
            return "";
        }
        // Prefers the entity's link and falls back to its web view URL when the link is null or
        // empty.
        return TextUtils.isEmpty(mShareEntity.getLink()) ? String.valueOf(mShareEntity.getWebviewUrl()) : mShareEntity.getLink();
    }

    private void share(Target target) {
        if (mShareEntity == null) {
            return;
        }
        // Targets are told apart by icon resource, so no platform target may use the chat or
        // browser icon.
        if (target.icon == R.mipmap.icon_share_chat) {
            IntentUtils.jumpShareChat(mContext, mShareEntity);
            return;
        }
        if (target.icon == R.mipmap.icon_share_browser) {
            // Opening the link goes through open, so a device with no app for the link gets the
            // same toast.
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(link())));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An image share first inserts the bitmap into the media store to get a URI that another
        // app can read; the entity's title becomes the stored image's title.
        if (mBitmap != null) {
            String uri;
            try {
                uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mBitmap, mShareEntity.getTitle(), null);
            } catch (SecurityException e) {
                uri = null;
            }
            if (uri == null) {
                Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        } else {
            intent.setType("text/plain");
            // The shared text is the title and the link, joined by one space.
            intent.putExtra(Intent.EXTRA_TEXT, mShareEntity.getTitle() + " " + link());
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, mShareEntity.getTitle());
        // Restricts the send to that app; when the app is not installed, startActivity throws
        // ActivityNotFoundException, which open reports.
        intent.setPackage(target.packageName);
        open(intent);
    }

    private void open(Intent intent) {
        // The context need not be an activity, and starting an activity from a context that is not
        // an activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(mContext, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_share);
            title = itemView.findViewById(R.id.text_title);
            // This adapter never uses the layout's custom icon, new badge or red-packet badge, so
            // they are hidden once for each holder.
            itemView.findViewById(R.id.icon_share_cus).setVisibility(View.GONE);
            itemView.findViewById(R.id.imv_new).setVisibility(View.GONE);
            itemView.findViewById(R.id.imv_red_packet).setVisibility(View.GONE);
        }
    }
}
