/*
 * Turns a list of ForumItemEntity modules into the rows of a post-composing RecyclerView, choosing
 * one of three layouts by item type. Rows of type 7 host a RichEditor whose text is written back
 * into the entity as the user types. Whichever editor last reported a decoration change becomes
 * currentEdit, the target for later mention, topic and emoji insertions from the host screen.
 * Every row can insert a new module after itself through a popup, or be removed after a
 * confirmation dialog. Tapping some rows opens an editing screen whose callback swaps the returned
 * entity into mData, and drag reordering arrives through the ItemTouchAdapter methods.
 */
package com.calbeza.forum.newforum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.calbeza.forum.newforum.activity.AccessorySelectActivity;
import com.calbeza.forum.newforum.activity.AddVotingActivity;
import com.calbeza.forum.newforum.activity.ForumDetailEditActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.callback.PostItemTouchCallback;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;
import com.calbeza.forum.newforum.widget.AddPostItemPopupWindow;
import com.calbeza.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.calbeza.forum.newforum.widget.RichEditor;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.LogUtils;

import java.util.Collections;
import java.util.List;

public class ForumPublishAdapter extends BaseMultiItemQuickAdapter<ForumItemEntity, BaseViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {
    /**
     * Editor that most recently reported a decoration-state change; it stays null until some row's
     * RichEditor does so, and while it is null addAtPerson, addTopic and addEmojicon do nothing.
     */
    RichEditor currentEdit;
    /**
     * Host list, used only to scroll to a newly inserted module.
     */
    RecyclerView recyclerView;

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public ForumPublishAdapter(List<ForumItemEntity> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
        // Type 7 gets the text-and-image layout and type 4 the product layout; types 2, 3, 5 and 6
        // share one common layout and are told apart further down in convert.
        addItemType(7, R.layout.item_post_text_and_image);
        addItemType(2, R.layout.item_post_common);
        addItemType(3, R.layout.item_post_common);
        addItemType(4, R.layout.item_post_product);
        addItemType(5, R.layout.item_post_common);
        addItemType(6, R.layout.item_post_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ForumItemEntity item) {

        // Listeners are attached afresh on every bind, so a recycled RichEditor reports into the
        // entity it currently shows rather than the one it showed before.
        if (item.getItemType() == 7) {
            LogUtils.e("covert======图文");
            helper.getView(R.id.iv_bianji).setOnClickListener(new BianJiClickListener(item));
            ChooseImagesWithDragRecycleView imagesRecycleView = ((ChooseImagesWithDragRecycleView) helper.getView(R.id.choose_pic_view));
            imagesRecycleView.dealWithData(item, 6);

            if (item.isShowDaShang()) {
                helper.setGone(R.id.iv_dashang, true);
            } else {
                helper.setGone(R.id.iv_dashang, false);
            }


            RichEditor richEditor = helper.getView(R.id.et_content);

            // Keeps both the HTML and the plain-text form of the editor content in the entity, so
            // the entity, not the view, carries the text; the character count callback is ignored.
            richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    item.content = text;
                }

                @Override
                public void onTextChangeWithoutHtml(String text) {
                    item.contentWithOutHtml = text;
                }

                @Override
                public void onTextNumber(int number) {

                }
            });

            //监听富文本编辑器加载完成
            richEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    // Pushes the saved HTML once the editor page has finished its initial load, so
                    // re-binding a row restores what was typed earlier.
                    richEditor.setHtml(item.content);
                }
            });

            richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
                @Override
                public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                    // Any formatting-state callback marks this editor as the insertion target for
                    // the public add methods.
                    currentEdit = richEditor;
                }
            });
            //加载链接
            richEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);

        }


        final ImageView iv_add_module = helper.getView(R.id.iv_add_module);
        iv_add_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddPostItemPopupWindow pw = new AddPostItemPopupWindow(mContext);
                pw.setCallBack(new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity dat) {
                        // The tapped module is looked up with indexOf at callback time, so earlier
                        // inserts or moves are accounted for. Scrolling adds the header count:
                        // with the item at data index 0 and one header, the new module sits at
                        // data index 1 and adapter position 2.
                        mData.add(mData.indexOf(item) + 1, dat);
                        notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(mData.indexOf(item) + 1 + getHeaderLayoutCount());
                    }
                });
                pw.showAtAnchorView(iv_add_module, 2, 0);
            }
        });

        // Deletion is not immediate; deleteModule asks for confirmation first.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteModule(item);
            }
        });

        // Address rows show a fixed address icon and the chosen place name held in content.
        if (item.getItemType() == 5) {
            ImageView iv_Icon = helper.getView(R.id.iv_icon);
            ImageOptions myOptions = ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build();
            QfImage.INSTANCE.loadImage(iv_Icon, R.mipmap.item_address_icon, myOptions);
            helper.setText(R.id.tv_content, item.content);
        }

        // Attachment rows show a fixed icon and their content text, and the show flag is passed
        // straight to setGone for iv_dashang.
        if (item.getItemType() == 2) {
            ImageView iv_Icon = helper.getView(R.id.iv_icon);
            ImageOptions myOptions = ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build();
            QfImage.INSTANCE.loadImage(iv_Icon, R.mipmap.item_fujian_icon, myOptions);
            helper.setText(R.id.tv_content, item.content);
            helper.setGone(R.id.iv_dashang, item.isShowDaShang());
        }

        // Product rows load the cover from the entity and show its title and price.
        if (item.getItemType() == 4) {
            ImageView icon = helper.getView(R.id.cover);
            ImageOptions myOptions = ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build();
            QfImage.INSTANCE.loadImage(icon, item.cover, myOptions);
            helper.setText(R.id.tv_name, item.title);
            helper.setText(R.id.tv_money, item.price);
        }

        // Vote rows show the title rather than content.
        if (item.getItemType() == 3) {
            ImageView iv_Icon = helper.getView(R.id.iv_icon);
            ImageOptions myOptions = ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build();
            QfImage.INSTANCE.loadImage(iv_Icon, R.mipmap.item_toupiao_icon, myOptions);
            helper.setText(R.id.tv_content, item.title);
        }


        // Row taps are dispatched by type in ForumItemClickListener; types 4, 6 and 7 have no tap
        // action there.
        helper.itemView.setOnClickListener(new ForumItemClickListener(item));

    }

    /**
     * Builds a confirmation whose message names the module kind from the item type; a type not
     * listed leaves the label empty.
     */
    private void deleteModule(final ForumItemEntity item) {
        final Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
        String type = "";
        if (item.getItemType() == 7) {
            type = "图文模块";
        }
        if (item.getItemType() == 2) {
            type = "附件模块";
        }
        if (item.getItemType() == 3) {
            type = "投票模块";
        }
        if (item.getItemType() == 4) {
            type = "商品模块";
        }
        if (item.getItemType() == 5) {
            type = "地址模块";
        }
        if (item.getItemType() == 6) {
            type = "活动模块";
        }
        deleteDialog.setCancelable(true);
        deleteDialog.showInfo("确认删除" + type, "取消", "删除");
        deleteDialog.getOkButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Removes by object rather than position, so the right entity goes even if the
                // list changed while the dialog was open, then rebinds every row.
                mData.remove(item);
                notifyDataSetChanged();
                deleteDialog.dismiss();
            }
        });
    }


    /**
     * Swaps data entries as the drag passes over rows. Dragging from list position 2 to 3 swaps
     * data indices 1 and 2, then notifyItemMoved animates the same move in adapter positions.
     */
    @Override
    public void onMove(int start, int end, RecyclerView.ViewHolder target) {
        Log.e(TAG, "onMove: fromPosition" + start + "toPosition" + end);
        // 列表位置比数据位置多一个头部
        Collections.swap(mData, start - 1, end - 1);
        notifyItemMoved(start, end);
    }

    @Override
    public void onSwiped(int position) {
        mData.remove(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
        //开始滑动的时候调用
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
        //滑动停止的时候调用


    }


    //让文本框获取焦点
    private void etNameGetFocus(final EditText etName) {
        etName.requestFocus();
        etName.setFocusableInTouchMode(true);
        // The keyboard request is posted to the view's queue so it runs after the focus request
        // has been processed.
        etName.post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etName, 0);
            }
        });
        // Places the cursor after the last character.
        etName.setSelection(etName.getText().length());
    }

    private void etNameLostFocus(EditText etName) {

        //让文本框失去焦点
        etName.clearFocus();
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager)
                etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the hide request to the window holding this field.
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);

    }


    /**
     * Inserts a mention into currentEdit after focusing it, with the user id converted to a string
     * and the nickname as the shown name; nothing happens when no editor is active.
     */
    public void addAtPerson(ContactsDetailEntity person) {
        if (currentEdit != null) {
            currentEdit.focusEditor();
            String appName_PinYin = mContext.getString(R.string.app_name_pinyin);
            person.getUser_id();
            currentEdit.insertAt("" + person.getUser_id(), person.getNickname());
        }
    }

    /**
     * Same guard as addAtPerson; the topic's direct value and title are handed to the editor.
     */
    public void addTopic(InfoFlowTopicEntity topic) {
        if (currentEdit != null) {
            currentEdit.insertTopic(topic.getDirect(), topic.getTitle());
        }
    }

    /**
     * Captures the entity rather than a position, so each callback looks the entity up again in
     * mData before replacing it.
     */
    private class ForumItemClickListener extends NoDoubleClickListener {
        private ForumItemEntity item;

        public ForumItemClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onNoDoubleClick(View v) {
            //附件模块
            if (item.getItemType() == 2) {
                AccessorySelectActivity.navToActivity(mContext, true, item, new GetDataListener<ForumItemEntity>() {
                            @Override
                            public void getData(ForumItemEntity data) {
                                // The returned entity replaces the old one at its current index,
                                // and all rows are rebound.
                                int index = mData.indexOf(item);
                                mData.set(index, data);
                                notifyDataSetChanged();
                            }
                        }
                );
            }
            //投票模块
            else if (item.getItemType() == 3) {
                AddVotingActivity.Instance.navToActivity(mContext, true, false, item, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        int index = mData.indexOf(item);
                        mData.set(index, data);
                        notifyDataSetChanged();
                    }
                });
            }
            //地址模板
            else if (item.getItemType() == 5) {
                // Opens the place picker seeded with the stored coordinates; the result updates
                // this entity in place instead of replacing it.
                PaiPublishChoosePoiActivity.startWithCallBack(mContext, item.latitude, item.longitude, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        // A poi_name equal to this literal is treated as no place and blanks
                        // content; any other name becomes the row text. The coordinates are copied
                        // in either case.
                        if ("显示位置".equals(data.poi_name)) {
                            item.content = "";
                        } else {
                            item.content = data.poi_name;
                        }
                        item.latitude = data.latitude;
                        item.longitude = data.lontitude;
                        ForumPublishAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Edit-icon handler for text-and-image rows; it opens the detail editor and swaps the returned
     * entity into mData the same way the row taps do.
     */
    private class BianJiClickListener implements View.OnClickListener {
        private ForumItemEntity item;

        public BianJiClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            ForumDetailEditActivity.navToActivity(mContext, item, new GetDataListener<ForumItemEntity>() {
                @Override
                public void getData(ForumItemEntity data) {
                    int index = mData.indexOf(item);
                    mData.set(index, data);
                    notifyDataSetChanged();
                }
            });

        }
    }

    public void addEmojicon(Emojicon ec) {
        if (currentEdit != null) {
            // The image path is the configured smile prefix followed by the emoji's own path.
            String prefix = ForumPublishDataManager.getInstance().publishInitConfig.smile_prefix;
            String path = prefix + ec.getPath();
            // InsertImg src title width height
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so the drawable's pixel size is read without creating a
            // bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(currentEdit.getResources(), ec.getResId(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            LogUtils.e("outWidth" + width + "outHeight" + height + "path" + path + ec.getEmojiStr());
            // The emoji value is passed twice, filling both text arguments before the width and
            // height.
            currentEdit.insertExpression(path, ec.getValue(), ec.getValue(), width, height);
        }
    }

}
