/*
 * Shows a post's images inside this LinearLayout, either as one picture or as a four-cell grid.
 * setDatas clears the children, picks a layout by list size and inflates it. It loads each cell's
 * URL through QfImage and shows a badge view next to a cell when PLUrlFormat reports that URL as a
 * GIF. Lists of one to three entries display only the first image. Four or more fill the grid from
 * the first four entries and ignore the rest.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.PaiImageEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.RegexUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;

public class AutoSquaredUpFour extends LinearLayout {

    private Context mContext;
    /**
     * Holds the last list passed to setDatas. It is assigned, not copied, so later changes the
     * caller makes to that list are visible through this field.
     */
    private List<PaiImageEntity> datas=new ArrayList<>();
    private String gifurl =null;

    public AutoSquaredUpFour(Context context){
        super(context);

        mContext = context;
        gifurl = "/format/jpg";
    }
    public AutoSquaredUpFour(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    /**
     * datas must not be null, because its size is read right away. An empty list leaves the view
     * with no children: removeAllViews runs first and no size branch matches. Each call inflates a
     * fresh layout, so no views from an earlier call are reused.
     */
    public void setDatas(List<PaiImageEntity> datas){

        this.datas=datas;

        removeAllViews();


        if(datas.size() == 1){
            // Inflating with a null parent drops the layout params declared on the XML root, so
            // addView gives the child this LinearLayout's default params instead.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);

            if (rootView != null) {
                addView(rootView);
            }
            PaiImageEntity paiImageEntity = datas.get(0);
            ImageView iv_one = (ImageView) rootView.findViewById(R.id.simpleDraweeView_one);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.img_hasgif);
            // Prefixing an empty string turns a null URL into the text "null", so the checks below
            // never receive a Java null.
            String url =""+paiImageEntity.getUrl();

            // For a single GIF the badge is shown, and the cell loads the URL after it passes
            // through getGif2JpgUrl, which is the same call used for non-numeric string URLs
            // below.
            if (PLUrlFormat.isGifUrl(""+ url)) {
                imageView.setVisibility(VISIBLE);
                QfImage.INSTANCE.loadImage(iv_one,PLUrlFormat.getGif2JpgUrl(url), ImageOptions.appDefault());
            } else {
                // An empty URL loads nothing and leaves the badge at whatever visibility the
                // layout gives it.
                if (!StringUtils.isEmpty(url)) {
                    imageView.setVisibility(GONE);
                    // A URL made only of a number is parsed and passed to the int overload of
                    // loadImage instead of the string one, so "42" loads with the int 42.
                    // Integer.parseInt throws NumberFormatException for digits beyond the int
                    // range.
                    if (RegexUtils.Companion.isNumber(url)) {
                        int iOneImage = Integer.parseInt(url);
                        QfImage.INSTANCE.loadImage(iv_one,iOneImage,ImageOptions.appDefault());
                    } else {
                        QfImage.INSTANCE.loadImage(iv_one,PLUrlFormat.getGif2JpgUrl(url),ImageOptions.appDefault());
                    }
                }
            }
        }else   if(datas.size() == 2){
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);

            if (rootView != null) {
                addView(rootView);
            }
            PaiImageEntity paiImageEntity = datas.get(0);
            ImageView iv_one = (ImageView) rootView.findViewById(R.id.simpleDraweeView_one);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.img_hasgif);

            String  url =""+paiImageEntity.getUrl();
            if (PLUrlFormat.isGifUrl(url)) {
                QfImage.INSTANCE.loadImage(iv_one,PLUrlFormat.getGif2JpgUrl(url),ImageOptions.appDefault());
            } else {
                if (!StringUtils.isEmpty(url)) {
                    if (RegexUtils.Companion.isNumber(url)) {
                        int iOneImage = Integer.parseInt(url);
                        QfImage.INSTANCE.loadImage(iv_one,iOneImage,ImageOptions.appDefault());
                    } else {
                        QfImage.INSTANCE.loadImage(iv_one,PLUrlFormat.getGif2JpgUrl(url),ImageOptions.appDefault());
                    }
                }
            }
            imageView.setVisibility(GONE);
        }else  if(datas.size() == 3){
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);

            if (rootView != null) {
                addView(rootView);
            }
            PaiImageEntity paiImageEntity = datas.get(0);
            ImageView iv_one = (ImageView) rootView.findViewById(R.id.simpleDraweeView_one);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.img_hasgif);


            String  url =""+paiImageEntity.getUrl();
            if (PLUrlFormat.isGifUrl(url)) {
                QfImage.INSTANCE.loadImage(iv_one,PLUrlFormat.getGif2JpgUrl(url),ImageOptions.appDefault());
            } else {
                if (!StringUtils.isEmpty(url)) {
                    if (RegexUtils.Companion.isNumber(url)) {
                        int iOneImage = Integer.parseInt(url);
                        QfImage.INSTANCE.loadImage(iv_one,iOneImage,ImageOptions.appDefault());
                    } else {
                        QfImage.INSTANCE.loadImage(iv_one,PLUrlFormat.getGif2JpgUrl(url),ImageOptions.appDefault());
                    }
                }
            }
            imageView.setVisibility(GONE);
        }else if(datas.size() >= 4){
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_four, null);

            if (rootView != null) {
                addView(rootView);
            }
            ImageView iv_one = (ImageView) rootView.findViewById(R.id.simpleDraweeView_one);
            ImageView iv_two = (ImageView) rootView.findViewById(R.id.simpleDraweeView_two);
            ImageView iv_three = (ImageView) rootView.findViewById(R.id.simpleDraweeView_three);
            ImageView iv_four = (ImageView) rootView.findViewById(R.id.simpleDraweeView_four);

            ImageView imageView_one = (ImageView) rootView.findViewById(R.id.img_hasgif_one);
            ImageView imageView_two = (ImageView) rootView.findViewById(R.id.img_hasgif_two);
            ImageView imageView_three = (ImageView) rootView.findViewById(R.id.img_hasgif_three);
            ImageView imageView_four = (ImageView) rootView.findViewById(R.id.img_hasgif_four);


            // Unlike the smaller cases, these URLs are not checked for emptiness or numeric form.
            // Every cell's string goes through getGif2JpgUrl to the string overload of loadImage.
            String  one_string =""+datas.get(0).getUrl();
            String  two_string =""+datas.get(1).getUrl();
            String  three_string =""+datas.get(2).getUrl();
            String  four_string =""+datas.get(3).getUrl();


            // The badge is set in both branches, so each cell reflects its own entry whatever
            // state the layout started in.
            if (PLUrlFormat.isGifUrl(one_string)) {
                imageView_one.setVisibility(VISIBLE);
            } else {
                imageView_one.setVisibility(GONE);
            }
            QfImage.INSTANCE.loadImage(iv_one, PLUrlFormat.getGif2JpgUrl(one_string), ImageOptions.appDefault());

            if (PLUrlFormat.isGifUrl(two_string)) {
                imageView_two.setVisibility(VISIBLE);
            } else {
                imageView_two.setVisibility(GONE);
            }
            QfImage.INSTANCE.loadImage(iv_two,PLUrlFormat.getGif2JpgUrl(two_string),ImageOptions.appDefault());

            if (PLUrlFormat.isGifUrl(three_string)) {
                imageView_three.setVisibility(VISIBLE);
            } else {
                imageView_three.setVisibility(GONE);
            }
            QfImage.INSTANCE.loadImage(iv_three,PLUrlFormat.getGif2JpgUrl(three_string),ImageOptions.appDefault());

            if (PLUrlFormat.isGifUrl(four_string)) {
                imageView_four.setVisibility(VISIBLE);
            } else {
                imageView_four.setVisibility(GONE);
            }
            QfImage.INSTANCE.loadImage(iv_four,PLUrlFormat.getGif2JpgUrl(four_string),ImageOptions.appDefault());
        }

    }
}
