/*
 * Sample screen that uses data binding to set its layout, shows a toast when one button is tapped,
 * and loads a remote image into an avatar view with Glide. start is the helper for opening it from
 * any Context.
 */
package com.calbeza.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalnenor.ActivityTestBinding;
import com.bumptech.glide.Glide;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;

public class TestActivity extends BaseActivity {

    private ActivityTestBinding binding;

    /**
     * Opens the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle bundle) {
        // Inflates the layout and returns the generated binding class, whose fields replace
        // findViewById calls.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        binding.btnAccessToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "onClick", Toast.LENGTH_SHORT).show();
            }
        });
        String url = "https://cdn.example/avatar.png";
        // The default avatar shows while loading and on failure. The image is center-cropped and
        // decoded at 200 by 200 pixels.
        Glide.with(mContext).load(url).placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).centerCrop().override(200, 200).into(binding.ivAvatar1);
    }

    @Override
    protected void setAppTheme() {

    }
}
