/*
 * Binds one recommended user from a PersonEntity in the follow-recommend list. The item model is a
 * plain object, not LiveData, so the constructor declares 0 observed fields and onFieldChange
 * ignores everything. After the entity's fields change, the row updates only when setItemModel or
 * invalidateAll runs again. executeBindings sets the name and signature itself and hands the
 * avatar, tags, select mark and follow state to the helpers in WidgetsDelegateKtKt and
 * FollowRecommendModelKtKt.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.followinfoflow.FollowRecommendAdapter;
import com.jalnenor.follow.FollowRecommendModelKtKt;
import com.jalnenor.follow.LayerIconsAvatarDelegate;
import com.jalnenor.follow.UserLevelLayoutDelegate;
import com.jalnenor.follow.WidgetsDelegateKtKt;
import com.jalnenor.follow.entity.PersonEntity;

/**
 * Binding of item_follow_recommend, shaped as the data-binding compiler makes it: one recommended user
 * (avatar, name, level, signature) with its select mark and follow button.
 */
public class RecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final LayerIconsAvatarDelegate layerAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final UserLevelLayoutDelegate userLevel;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final ImageView followParticipate;

    @NonNull
    public final TextView tvFollow;

    @Nullable
    private PersonEntity mItemModel;

    private boolean mDirty;

    public RecommendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        layerAvatar = root.findViewById(R.id.layer_avatar);
        tvName = root.findViewById(R.id.tv_name);
        userLevel = root.findViewById(R.id.user_level);
        tvSignature = root.findViewById(R.id.tv_signature);
        followParticipate = root.findViewById(R.id.follow_participate);
        tvFollow = root.findViewById(R.id.tv_follow);
        setRootTag(root);
        invalidateAll();
    }

    public void setItemModel(@Nullable PersonEntity itemModel) {
        mItemModel = itemModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Nullable
    public PersonEntity getItemModel() {
        return mItemModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemModel == variableId) {
            // A value of another type throws ClassCastException.
            setItemModel((PersonEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        // Read once into a local so every view in this pass comes from the same entity.
        PersonEntity person = mItemModel;
        // loadAvatar and addUserGroup are called even when there is no item, receiving null. The
        // name and signature are then set to null and show empty.
        WidgetsDelegateKtKt.loadAvatar(layerAvatar, person);
        tvName.setText(person != null ? person.getUsername() : null);
        WidgetsDelegateKtKt.addUserGroup(userLevel, person != null ? person.getTags() : null);
        tvSignature.setText(person != null ? person.getSignature() : null);
        // the follow list picks users with the mark; the follow flow follows them one by one
        boolean inFollowFlow = person != null && person.getSelectType() == FollowRecommendAdapter.IN_FOLLOW_FLOW;
        // Example: a selectType of IN_FOLLOW_FLOW hides the mark and shows tvFollow. Any other
        // type, or no item, shows the mark and hides tvFollow.
        followParticipate.setVisibility(inFollowFlow ? View.GONE : View.VISIBLE);
        tvFollow.setVisibility(inFollowFlow ? View.VISIBLE : View.GONE);
        // Both helpers run whichever view is visible, so the hidden view still receives the
        // current state.
        FollowRecommendModelKtKt.switchSelectState(followParticipate, person);
        FollowRecommendModelKtKt.changeItemFollowState(tvFollow, person);
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_recommend, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendItemBinding bind(@NonNull View view) {
        return (RecommendItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_follow_recommend);
    }
}
