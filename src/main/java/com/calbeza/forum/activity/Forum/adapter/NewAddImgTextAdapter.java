/*
 * A RecyclerView adapter for a post composer in which each row is an editable text block above a
 * horizontal strip of images, both backed by one NewAddImgTextEntity from a shared list. Each
 * holder's text watcher writes edits back into its entity, and each holder's image adapter
 * receives the same list. A mention is staged by setAtInfo and consumed by the next bind of any
 * row, which removes the typed '@', merges the user into the row's mention list and then clears
 * the staged name. Focus, tap and first-row events go out as PublishEvent on the application bus.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.explosion.ExplosionField;
import com.calbeza.forum.event.forum.PublishEvent;
import com.calbeza.forum.newforum.callback.ChooseImageTouchCallbackForPublish;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.service.PublishTaskInterface;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.wedgit.PasteEditText;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewAddImgTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept and changed in place by addItemData, removeItemData and the text
     * watchers, and it is also handed to every row's image adapter.
     */
    private List<NewAddImgTextEntity> mList;
    private Context mContext;
    private PublishTaskInterface publishForumTask;

    /**
     * Staged mention from setAtInfo; mCursorIndex is the cursor index where the '@' was typed in
     * the row's text.
     */
    private String mAtName;
    private int mAtUid;
    private int mCursorIndex;
    private int mOrientation;

    private Activity mActivity;

    private ExplosionField mExplosionField;

    private Handler mHandler;

    /**
     * Set by addItemData and reset by the first bind that reaches the multi-row branch, so only
     * that bind focuses its row.
     */
    private boolean addItemFlag = false;
    private int mFromType;
    /**
     * Scratch list reused by every bind; it is cleared before each fill.
     */
    private List<RObject> rObjects = new ArrayList<>();

    private boolean mTextEnable = true;
    private boolean mAttachEnable = true;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public NewAddImgTextAdapter(Context context, List<NewAddImgTextEntity> items, PublishTaskInterface publishTask, boolean textEnable, boolean attachEnable, ExplosionField explosionField) {
        this.mList = items;
        this.mContext = context;
        this.mActivity = (Activity) mContext;
        this.mTextEnable = textEnable;
        this.mAttachEnable = attachEnable;
        this.mExplosionField = explosionField;
        this.publishForumTask = publishTask;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_img_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final NewAddImgTextEntity item = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String atContent = item.getAtContent();
        final PasteEditText inputContent = viewHolder.tv_input_content;
        // The stored text is set first so that the '@' check and the cursor placement below work
        // on this row's content.
        inputContent.setText(item.getInputContent());

        try {
            if (mTextEnable) {
                viewHolder.rl_text.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_text.setVisibility(View.GONE);
            }
            if (mAttachEnable) {
                viewHolder.rv_image.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rv_image.setVisibility(View.GONE);
            }
            // With a staged mention, the cursor goes to the recorded index and the character
            // before it is dropped if it is '@'. For example, "hi @" with index 4 checks index 3,
            // finds '@' and leaves "hi ".
            if (!StringUtils.isEmpty(mAtName)) {
                inputContent.setSelection(mCursorIndex);
                //删除@符号
                int cursorPostion = inputContent.getSelectionStart();
                cursorPostion--;
                String text = inputContent.getText().toString();
                if (cursorPostion >= 0 && cursorPostion < text.length()) {
                    if (text.charAt(cursorPostion) == '@') {
                        inputContent.getText().delete(cursorPostion, cursorPostion + 1);
                    }
                }

                RObject rObject = new RObject();
                rObject.setUid(mAtUid);
                rObject.setObjectText(mAtName);
                inputContent.setObject(rObject);
                rObjects.clear();
                // Existing mentions are parsed from the entity's atContent; the new user is
                // appended only if no parsed entry has the same uid, so a repeat mention of uid 7
                // leaves the list unchanged.
                if (!StringUtils.isEmpty(atContent)) {
                    rObjects.addAll(MatcherStringUtils.resolveUbb(atContent));
                }
                boolean flag = false;
                for (int i = 0; i < rObjects.size(); i++) {
                    if (rObjects.get(i).getUid() == mAtUid) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    rObjects.add(rObject);
                }
                // The edit text's mention list is replaced in full by the merged list.
                inputContent.getmRObjectsList().clear();
                inputContent.getmRObjectsList().addAll(rObjects);

            } else if (!StringUtils.isEmpty(atContent)) {
                rObjects.clear();
                rObjects.addAll(MatcherStringUtils.resolveUbb(atContent));

                inputContent.getmRObjectsList().clear();
                inputContent.getmRObjectsList().addAll(rObjects);

            }
        } catch (Exception e) {
            // Any failure in the mention block is printed and binding continues.
            e.printStackTrace();
        }

        // A single row can never be deleted; it takes the entity's hint and, when contentFocus is
        // set, grabs focus and posts TYPE_FIRST_ITEM.
        if (mList.size() == 1) {
            viewHolder.ll_delete.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(item.getHintName())) {
                inputContent.setHint(item.getHintName());
            }
            if (contentFocus) {
                inputContent.setFocusable(true);
                inputContent.setFocusableInTouchMode(true);
                inputContent.requestFocus();
                PublishEvent publishEvent = new PublishEvent();
                publishEvent.setType("TYPE_FIRST_ITEM");
                publishEvent.setHasFocus(true);
                publishEvent.setView(inputContent);
                MyApplication.getBus().post(publishEvent);

            }
        } else {
            // In a multi-row list, rows after the first show delete only while their text is
            // empty; the first row never does.
            if (position != 0) {
                if (StringUtils.isEmpty(inputContent.getText().toString())) {
                    viewHolder.ll_delete.setVisibility(View.VISIBLE);
                    inputContent.setHint("输入内容");
                } else {
                    viewHolder.ll_delete.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ll_delete.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getHintName())) {
                    inputContent.setHint(item.getHintName());
                }
            }
            // After a 500 ms delay the row takes focus and the soft keyboard is toggled.
            if (addItemFlag) {
                inputContent.setFocusable(true);
                inputContent.setFocusableInTouchMode(true);
                inputContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputContent.requestFocus();
                        InputMethodManager imm = (InputMethodManager)
                                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 500);
                addItemFlag = false;
            }
        }

        viewHolder.ll_delete.setTag(viewHolder);
        viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    inputContent.setFocusable(true);
                    inputContent.setFocusableInTouchMode(true);
                    inputContent.requestFocus();
                    inputContent.findFocus();
                    inputContent.clearFocus();
                    // Removes by the position captured at bind time; removeItemData rebinds the
                    // following rows, so their captured positions are renewed.
                    removeItemData(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Non-blank stored text is rebuilt through getWeiboContent; text made only of whitespace
        // empties the field.
        if (!StringUtils.isEmpty(item.getInputContent().trim())) {
            inputContent.setText(MatcherStringUtils.getWeiboContent(mContext, inputContent, item.getInputContent()));
        } else {
            inputContent.setText("");
        }
        // Cursor goes past the mention: index plus name length plus one, e.g. index 3 and name
        // "amy" give 7.
        if (!StringUtils.isEmpty(mAtName)) {
            inputContent.setSelection(mCursorIndex + mAtName.length() + 1);
        } else {
            inputContent.setSelection(inputContent.getText().length(), inputContent.getText().length());
        }
        inputContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.tv_input_content) {
                    // While the text can scroll, the parent is told not to intercept until the
                    // finger lifts; returning false leaves normal touch handling to the edit text.
                    if (canVerticalScroll(inputContent)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        inputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only focus gain is reported, with this row's position and view.
                if (hasFocus) {
                    PublishEvent publishEvent = new PublishEvent();
                    publishEvent.setType("type_focus");
                    publishEvent.setHasFocus(hasFocus);
                    publishEvent.setPosition(position);
                    publishEvent.setView(inputContent);
                    MyApplication.getBus().post(publishEvent);
                }
            }
        });
        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishEvent publishEvent = new PublishEvent();
                publishEvent.setType("type_hide_emoji");
                MyApplication.getBus().post(publishEvent);
            }
        });

        // The image strip is refreshed with this entity's images and scrolled to the last one.
        viewHolder.adapter.updateData(item, item.getImagePath());
        viewHolder.rv_image.scrollToPosition(item.getImagePath().size() - 1);
        // The entity's mention uids and mention content are refreshed from the edit text after
        // binding.
        item.setAtUidsArray(inputContent.getAtUid());
        item.setAtContent(inputContent.getAbbContent());
        inputContent.setOndeleteObjectListener(new PasteEditText.OndeleteObjectListener() {
            @Override
            public void OnDelete(String text, int uid) {
                item.setAtContent(inputContent.getAbbContent());
            }
        });
        // Clearing the staged name stops later binds from inserting the mention again.
        mAtName = "";
    }

    /**
     * Maps the mentions to their uids in list order; an empty list gives an empty array.
     */
    public int[] getAtUid(List<RObject> rObjects) {
        int array[] = new int[rObjects.size()];
        for (int i = 0; i< rObjects.size(); i++) {
            array[i] = rObjects.get(i).getUid();
        }
        return array;
    }

    public void addImage(int imagePos) {
        // The non-null payload still ends in the full onBindViewHolder above, which rebinds that
        // row.
        notifyItemChanged(imagePos, 0);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Must be called before the rebind meant to receive the mention, because whichever row binds
     * next consumes it.
     */
    public void setAtInfo(String atString, int atUid, int sourceCursorIndex) {
        this.mAtName = atString;
        this.mAtUid = atUid;
        this.mCursorIndex = sourceCursorIndex;
    }

    public void setVideoInfo(int orientation) {
        mOrientation = orientation;
    }

    /**
     * Appends at the end and marks the new row for focus on its bind.
     */
    public void addItemData(NewAddImgTextEntity item) {
        addItemFlag = true;
        mList.add(item);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * After the removal, rows from pos onward are notified so that they rebind and take their new
     * positions. For example, removing row 1 of 4 rebinds the rows now at 1 and 2.
     */
    public void removeItemData(int pos) {
        mList.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, mList.size());
    }

    /**
     * Each holder builds its own image adapter, horizontal layout, drag helper and text watcher
     * once; bind only refreshes them.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {


        PasteEditText tv_input_content;

        LinearLayout ll_delete;

        RecyclerView rv_image;
        NewForumAddPhotoAdapter adapter;
        RelativeLayout rl_text;

        public ViewHolder(View inflate) {
            super(inflate);
            rl_text = (RelativeLayout)inflate.findViewById(R.id.rl_text);
            tv_input_content = (PasteEditText) inflate.findViewById(R.id.tv_input_content);
            ll_delete = (LinearLayout) inflate.findViewById(R.id.ll_delete);
            rv_image = (RecyclerView)inflate.findViewById(R.id.rv_image);

            // The image adapter receives the same shared entity list as this adapter.
            adapter = new NewForumAddPhotoAdapter(mActivity, mExplosionField, publishForumTask, mList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rv_image.setLayoutManager(linearLayoutManager);

            ItemTouchHelper.Callback callback = new ChooseImageTouchCallbackForPublish(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(rv_image);
            rv_image.setAdapter(adapter);

            tv_input_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Fires only when exactly one character is inserted and it is '@', so pasting
                    // "@bob" does not open the picker; the row position goes as a string along
                    // with the cursor.
                    final String content = charSequence.toString();
                    // a single typed '@' opens the contact picker
                    if (!StringUtils.isEmpty(content)
                            && i >= 0
                            && i < tv_input_content.getText().length()
                            && content.charAt(i) == '@'
                            && i2 == 1) {
                        IntentUtils.selectContact(mContext, String.valueOf(getAdapterPosition()), tv_input_content.getSelectionStart());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit is copied into the entity at the holder's current position, along
                    // with its mention content.
                    int position = getAdapterPosition();
                    final String content = editable.toString();

                    mList.get(position).setInputContent(content);
                    mList.get(position).setAtContent(tv_input_content.getAbbContent());
                    // Repeats the bind rule: rows after the first show delete only while empty.
                    if (position != 0) {
                        if (StringUtils.isEmpty(content)) {
                            ll_delete.setVisibility(View.VISIBLE);
                        } else {
                            ll_delete.setVisibility(View.GONE);
                        }
                    }
                    // When the text ends with ']' it is rebuilt through getWeiboContent. The
                    // watcher is detached during setText so the change does not call this method
                    // again, and the cursor is restored afterwards.
                    if (content.endsWith("]")) {
                        int position1 = tv_input_content.getSelectionStart();
                        tv_input_content.removeTextChangedListener(this);
                        tv_input_content.setText(MatcherStringUtils.getWeiboContent(mContext, tv_input_content, content));
                        tv_input_content.setSelection(position1);
                        tv_input_content.addTextChangedListener(this);
                    }
                }
            });
        }
    }
    /**
     * Read only when the list has a single row.
     */
    private boolean contentFocus;

    public void setContentFocus(boolean focus) {
        this.contentFocus = focus;
    }

    public boolean getContentFocus() {
        return this.contentFocus;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id shifts when an earlier row is removed.
        return position;
    }

    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // Scroll range is the text layout height minus the visible content height. For example,
        // layout 300, view 200 and padding 10+10 give 120, while layout 100 in that view gives
        // -80, which returns false.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

}
