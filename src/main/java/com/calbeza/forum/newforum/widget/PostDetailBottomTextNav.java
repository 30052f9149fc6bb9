package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.emoji.helper.InputHelper;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.newforum.activity.AddFormLinkActivity;
import com.calbeza.forum.newforum.activity.ForumDetailEditActivity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.AddLinkEntity;
import com.calbeza.forum.newforum.entity.BottomNavConfig;
import com.calbeza.forum.newforum.entity.ChooseColorEntity;
import com.calbeza.forum.newforum.entity.PublishInitConfig;
import com.qfui.popupwindowlib.EasyPopup;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.samluys.filtertab.util.KeyboardUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar for a rich-text post editor. Each button opens a small popup, or for the link button
 * another screen, that flips a flag in bottomNavConfig and sends the matching command to the bound
 * RichEditor. The editor's decoration callback writes the cursor's current styles back into the
 * same bottomNavConfig, so popups opened later highlight the matching icons. The view is usable
 * only after bindWithEditor has supplied the editor and the host activity.
 */
public class PostDetailBottomTextNav extends LinearLayout implements View.OnClickListener {

    /**
     * Toolbar buttons found in post_bottom_text_nav. Each is registered with this view as its
     * click listener, and onClick tells them apart by view id.
     */
    RelativeLayout rl_style, rl_font_size, rl_align, rl_liebiao, rl_link, rl_color;
    /**
     * Emoji panel from the same layout. It gets its data callback only in bindWithEditor and is
     * shown or hidden by showEmoje and showOrHideExpresssView.
     */
    ExpressionView expressionView;
    /**
     * Each popup field below is replaced by a newly built popup every time its toolbar button is
     * tapped. The field is kept so the popup's own option handlers can dismiss it.
     */
    private EasyPopup textAlignPop; //设置文字对齐方式的弹出
    private EasyPopup textSizePop;  //设置文字大小弹出
    private EasyPopup textStylePop; //设置文字风格弹出
    private EasyPopup textColorPop; //设置字体颜色
    private EasyPopup textLieBiaoPop; //设置列表
    /**
     * Shared formatting state. Popup taps write it, the editor's decoration listener rewrites it
     * when styles are reported, and every popup's updateUi reads it to choose selected or plain
     * icons.
     */
    BottomNavConfig bottomNavConfig;
    /**
     * Palette for the color popup, filled once in initData and handed to a new adapter each time
     * that popup is built; entry order is the display order in the horizontal list.
     */
    public List<ChooseColorEntity> colors = new ArrayList<>();
    /**
     * Assigned only in bindWithEditor. Every popup option and the link callback call it, so
     * bindWithEditor must run before any toolbar button is used.
     */
    private RichEditor mEditor;
    /**
     * Context from the constructor, used to inflate layouts, convert dp sizes and start the link
     * screen.
     */
    Context context;


    /**
     * Delegates with null attributes, so code-created and XML-inflated toolbars go through the
     * same setup.
     */
    public PostDetailBottomTextNav(Context context) {
        this(context, null);
    }

    /**
     * Builds the formatting state and palette first, then inflates and wires the buttons.
     */
    public PostDetailBottomTextNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Repeats the two-argument setup, additionally passing a default style attribute to the
     * superclass.
     */
    public PostDetailBottomTextNav(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Creates a fresh formatting state and a seven-entry palette in which only the last entry
     * starts selected. That entry's color string also becomes the initial bottomNavConfig.color,
     * so the stored color and the highlighted swatch start out matching.
     */
    private void initData() {
        bottomNavConfig = new BottomNavConfig();

        ChooseColorEntity color1 = new ChooseColorEntity(false, "#9933FF");
        ChooseColorEntity color2 = new ChooseColorEntity(false, "#0099CC");
        ChooseColorEntity color3 = new ChooseColorEntity(false, "#33CC33");
        ChooseColorEntity color4 = new ChooseColorEntity(false, "#FF9900");
        ChooseColorEntity color5 = new ChooseColorEntity(false, "#FF3300");
        ChooseColorEntity color6 = new ChooseColorEntity(false, "#999999");
        ChooseColorEntity color7 = new ChooseColorEntity(true, "#000000");

        bottomNavConfig.color = color7.color;

        colors.add(color1);
        colors.add(color2);
        colors.add(color3);
        colors.add(color4);
        colors.add(color5);
        colors.add(color6);
        colors.add(color7);
    }

    /**
     * Inflates the toolbar layout with this view as the root, so the buttons become its children,
     * then registers the six buttons with onClick.
     */
    private void initView() {
        // Attaching to this LinearLayout is why the findViewById calls below can be made on the
        // view itself.
        View.inflate(context, R.layout.post_bottom_text_nav, this);
        rl_style = (RelativeLayout) findViewById(R.id.rl_style);
        expressionView = (ExpressionView) findViewById(R.id.expression_view);
        rl_style.setOnClickListener(this);
        rl_font_size = (RelativeLayout) findViewById(R.id.rl_font_size);
        rl_font_size.setOnClickListener(this);
        rl_align = (RelativeLayout) findViewById(R.id.rl_align);
        rl_align.setOnClickListener(this);
        rl_liebiao = (RelativeLayout) findViewById(R.id.rl_liebiao);
        rl_liebiao.setOnClickListener(this);
        rl_link = (RelativeLayout) findViewById(R.id.rl_link);
        rl_link.setOnClickListener(this);
        rl_color = (RelativeLayout) findViewById(R.id.rl_color);
        rl_color.setOnClickListener(this);
    }

    /**
     * Builds and shows the popup holding the bullet and number icons. Because it is rebuilt on
     * every tap, initViews paints the icons from bottomNavConfig as it stands at that moment.
     */
    private void initTextLieBiaoPop() {
        textLieBiaoPop = EasyPopup.create()
                .setContentView(context, R.layout.popup_text_liebiao)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(DeviceUtils.dp2px(context, 114))
                .setHeight(DeviceUtils.dp2px(context, 72))
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        // The view ids are looked up in the popup's own content view, not in the
                        // toolbar.
                        ImageView iv_common_liebiao = view.findViewById(R.id.iv_common_liebiao);
                        ImageView iv_number_liebiao = view.findViewById(R.id.iv_number_liebiao);
                        updateUi(iv_common_liebiao, iv_number_liebiao);

                        iv_common_liebiao.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips only the unordered flag and repaints before sending
                                // setBullets. Each icon has its own flag, so the popup itself
                                // never clears the other one; the next decoration report from the
                                // editor rebuilds both flags.
                                bottomNavConfig.isunorderedlist = !bottomNavConfig.isunorderedlist;
                                updateUi(iv_common_liebiao, iv_number_liebiao);
                                // The editor command follows the local repaint, and the popup is
                                // dismissed last here, the reverse of the alignment and style
                                // popups.
                                mEditor.setBullets();
                                textLieBiaoPop.dismiss();
                            }
                        });

                        iv_number_liebiao.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isOrderedlist = !bottomNavConfig.isOrderedlist;
                                updateUi(iv_common_liebiao, iv_number_liebiao);
                                mEditor.setNumbers();
                                textLieBiaoPop.dismiss();
                            }
                        });
                    }

                    // Maps each list flag to its selected or plain icon independently; it is
                    // called once when the popup opens and again after each tap.
                    private void updateUi(ImageView iv_common_liebiao, ImageView iv_number_liebiao) {
                        if (bottomNavConfig.isunorderedlist) {
                            iv_common_liebiao.setImageResource(R.mipmap.dot_liebiao_select);
                        } else {
                            iv_common_liebiao.setImageResource(R.mipmap.dot_liebiao);
                        }

                        if (bottomNavConfig.isOrderedlist) {
                            iv_number_liebiao.setImageResource(R.mipmap.number_liebiao_select);
                        } else {
                            iv_number_liebiao.setImageResource(R.mipmap.number_liebiao);
                        }
                    }
                })
                .apply();
        //在控件上方显示
        textLieBiaoPop.showAtAnchorView(rl_liebiao, 1, 3, 0, 0);
    }


    /**
     * Alignment popup built the same way. Each of its three icons flips its own flag, repaints,
     * dismisses, and then sends the alignment command to the editor.
     */
    private void initTextAlignPop() {
        textAlignPop = EasyPopup.create()
                .setContentView(context, R.layout.popup_text_align)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(DeviceUtils.dp2px(context, 155))
                .setHeight(DeviceUtils.dp2px(context, 72))
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        ImageView iv_left_align = view.findViewById(R.id.iv_left_align);
                        ImageView iv_center_align = view.findViewById(R.id.iv_center_align);
                        ImageView iv_right_align = view.findViewById(R.id.iv_right_align);

                        // Paints the current state before any handler is attached, so the first
                        // frame already shows the alignment last reported by the editor.
                        updateUi(iv_left_align, iv_center_align, iv_right_align);

                        iv_left_align.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only this icon's flag changes. The others keep whatever value
                                // the last decoration report or tap left them with.
                                bottomNavConfig.isLeft = !bottomNavConfig.isLeft;
                                updateUi(iv_left_align, iv_center_align, iv_right_align);
                                textAlignPop.dismiss();
                                mEditor.setAlignLeft();
                            }
                        });

                        iv_center_align.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isCenter = !bottomNavConfig.isCenter;

                                updateUi(iv_left_align, iv_center_align, iv_right_align);
                                textAlignPop.dismiss();
                                mEditor.setAlignCenter();
                            }
                        });

                        iv_right_align.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isRight = !bottomNavConfig.isRight;

                                updateUi(iv_left_align, iv_center_align, iv_right_align);
                                textAlignPop.dismiss();
                                mEditor.setAlignRight();
                            }
                        });
                    }

                    // Each alignment icon reads only its own flag, so the icons show whatever
                    // combination of isLeft, isCenter and isRight is currently stored.
                    private void updateUi(ImageView iv_left_align, ImageView iv_center_align, ImageView iv_right_align) {
                        if (bottomNavConfig.isLeft) {
                            iv_left_align.setImageResource(R.mipmap.left_align_select);
                        } else {
                            iv_left_align.setImageResource(R.mipmap.left_align);
                        }

                        if (bottomNavConfig.isCenter) {
                            iv_center_align.setImageResource(R.mipmap.center_align_select);
                        } else {
                            iv_center_align.setImageResource(R.mipmap.center_align);
                        }

                        if (bottomNavConfig.isRight) {
                            iv_right_align.setImageResource(R.mipmap.right_align_select);
                        } else {
                            iv_right_align.setImageResource(R.mipmap.right_align);
                        }
                    }
                })
                .apply();
        //在控件上方显示
        textAlignPop.showAtAnchorView(rl_align, 1, 3, 0, 0);
    }

    /**
     * Color popup: a single horizontal row of swatches built over colors. At 320dp it is the
     * widest of the popups.
     */
    private void initTextColorPop() {
        textColorPop = EasyPopup.create()
                .setContentView(context, R.layout.popup_text_color)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(DeviceUtils.dp2px(context, 320))
                .setHeight(DeviceUtils.dp2px(context, 72))
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        // Horizontal and not reversed, so the first palette entry sits at the
                        // left.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        // Each row binds one ChooseColorEntity into a ColorCircle, drawing its
                        // color and whether it is the selected entry.
                        recyclerView.setAdapter(new BaseQuickAdapter<ChooseColorEntity, BaseView>(R.layout.choose_color_item, colors) {
                            @Override
                            protected void convert(BaseView helper, final ChooseColorEntity item) {
                                ColorCircle circle = helper.getView(R.id.circle);
                                circle.setSelect(item.isSelect);
                                circle.setCurrentColor(item.color);

                                helper.itemView.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Single-select: clears isSelect on every entry the
                                        // adapter holds, marks only the tapped one, then redraws
                                        // all rows. For example, with the last entry selected,
                                        // tapping the first leaves only the first marked.
                                        for (ChooseColorEntity color : mData) {
                                            color.isSelect = false;
                                        }
                                        item.isSelect = true;
                                        // A full redraw is used because two rows change at once,
                                        // the old selection and the new one.
                                        notifyDataSetChanged();
                                        // The string form is kept in bottomNavConfig.color, while
                                        // the editor receives the parsed int.
                                        bottomNavConfig.color = item.color;
                                        textColorPop.dismiss();
                                        // Color.parseColor accepts the #RRGGBB strings used in
                                        // initData. An entry in a format it does not accept would
                                        // make it throw IllegalArgumentException.
                                        mEditor.setTextColor(Color.parseColor(item.color));
                                    }
                                });
                            }
                        });
                    }
                })
                .apply();
        //在控件上方显示
        textColorPop.showAtAnchorView(rl_color, 1, 4, 0, 0);
    }


    /**
     * Font size popup. The small, middle and big icons store 2, 3 and 4 in
     * bottomNavConfig.fontSize and pass that same number to setFontSize.
     */
    private void initTextSizePop() {
        textSizePop = EasyPopup.create()
                .setContentView(context, R.layout.popup_text_size)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(DeviceUtils.dp2px(context, 155))
                .setHeight(DeviceUtils.dp2px(context, 72))
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        ImageView iv_small = view.findViewById(R.id.iv_small);
                        ImageView iv_middle = view.findViewById(R.id.iv_middle);
                        ImageView iv_big = view.findViewById(R.id.iv_big);

                        // Opening the popup resends the stored size to the editor before any
                        // choice is made, so the editor gets the current fontSize even if the
                        // popup is then closed without a pick.
                        mEditor.setFontSize(bottomNavConfig.fontSize);
                        updateUi(iv_small, iv_middle, iv_big);

                        iv_small.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The number is stored before updateUi runs, because updateUi
                                // decides which icon to highlight from bottomNavConfig.fontSize.
                                bottomNavConfig.fontSize = 2;
                                updateUi(iv_small, iv_middle, iv_big);
                                mEditor.setFontSize(bottomNavConfig.fontSize);
                                textSizePop.dismiss();
                            }
                        });

                        iv_middle.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.fontSize = 3;
                                updateUi(iv_small, iv_middle, iv_big);
                                mEditor.setFontSize(bottomNavConfig.fontSize);
                                textSizePop.dismiss();
                            }
                        });

                        iv_big.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.fontSize = 4;
                                updateUi(iv_small, iv_middle, iv_big);
                                mEditor.setFontSize(bottomNavConfig.fontSize);
                                textSizePop.dismiss();
                            }
                        });
                    }

                    // Unlike the other popups, size is a single int, so at most one icon is
                    // highlighted. All three are reset first, and then the one matching fontSize
                    // is selected. Example: fontSize 3 leaves iv_small and iv_big plain and paints
                    // iv_middle selected. A value other than 2, 3 or 4 leaves all three plain.
                    private void updateUi(ImageView iv_small, ImageView iv_middle, ImageView iv_big) {
                        restView(iv_small, iv_middle, iv_big);
                        if (bottomNavConfig.fontSize == 2) {
                            iv_small.setImageResource(R.mipmap.small_font_select);
                        }

                        if (bottomNavConfig.fontSize == 3) {
                            iv_middle.setImageResource(R.mipmap.middle_font_select);
                        }

                        if (bottomNavConfig.fontSize == 4) {
                            iv_big.setImageResource(R.mipmap.big_font_select);
                        }
                    }


                    // Puts all three icons back to their plain images so that a previous highlight
                    // does not survive a change.
                    private void restView(ImageView iv_small, ImageView iv_middle, ImageView iv_big) {
                        iv_small.setImageResource(R.mipmap.small_font);
                        iv_middle.setImageResource(R.mipmap.middle_font);
                        iv_big.setImageResource(R.mipmap.big_font);
                    }
                })
                .apply();
        //在控件上方显示
        textSizePop.showAtAnchorView(rl_font_size, 1, 0, 0, 0);
    }

    /**
     * Style popup for bold, italic, strikethrough and underline. Each tap toggles one flag,
     * repaints all four icons, dismisses the popup and then sends the matching toggle command to
     * the editor.
     */
    private void initTextStylePop() {
        textStylePop = EasyPopup.create()
                .setContentView(context, R.layout.popup_text_style)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(DeviceUtils.dp2px(context, 196))
                .setHeight(DeviceUtils.dp2px(context, 57))
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        final ImageView boldImageView = view.findViewById(R.id.iv_bold);
                        final ImageView italicImageView = view.findViewById(R.id.italic);
                        final ImageView iv_delete_line = view.findViewById(R.id.iv_delete_line);
                        final ImageView iv_underline = view.findViewById(R.id.iv_underline);

                        // The initial paint uses flags that the decoration listener may have set
                        // from the cursor's position before this popup opened.
                        updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                        boldImageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is inverted locally, while setBold is sent as a toggle
                                // to the editor. The next decoration report from the editor resets
                                // and rebuilds the flags.
                                bottomNavConfig.isBold = !bottomNavConfig.isBold;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setBold();
                            }
                        });
                        italicImageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isItlia = !bottomNavConfig.isItlia;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setItalic();
                            }
                        });

                        iv_delete_line.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isStrikethrough = !bottomNavConfig.isStrikethrough;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setStrikeThrough();
                            }
                        });

                        iv_underline.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isUnderline = !bottomNavConfig.isUnderline;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setUnderline();
                            }
                        });
                    }

                    // Every icon reads its own flag, so several styles can show as selected
                    // together, for example for text that is both bold and underlined.
                    private void updateUi(ImageView bold, ImageView italic, ImageView iv_delete_line, ImageView iv_underline) {
                        if (bottomNavConfig.isUnderline) {
                            iv_underline.setImageResource(R.mipmap.underline_select);
                        } else {
                            iv_underline.setImageResource(R.mipmap.underline);
                        }

                        if (bottomNavConfig.isBold) {
                            bold.setImageResource(R.mipmap.bold_select);
                        } else {
                            bold.setImageResource(R.mipmap.bold);
                        }

                        if (bottomNavConfig.isItlia) {
                            italic.setImageResource(R.mipmap.italic_select);
                        } else {
                            italic.setImageResource(R.mipmap.italic);
                        }

                        if (bottomNavConfig.isStrikethrough) {
                            iv_delete_line.setImageResource(R.mipmap.delete_line_select);
                        } else {
                            iv_delete_line.setImageResource(R.mipmap.delete_line);
                        }
                    }
                })
                .apply();
        //在控件上方显示
        textStylePop.showAtAnchorView(rl_style, 1, 3, 0, 0);
    }

    /**
     * Host activity stored by bindWithEditor. It supplies the emoji panel's fragment manager and
     * is passed to KeyboardUtils.hideSoftInput.
     */
    ForumDetailEditActivity activity;

    /**
     * Dispatches on view id. Every branch except rl_link builds a new popup anchored to the tapped
     * button, and rl_link instead opens the link screen with a callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_style:
                initTextStylePop();

                break;
            case R.id.rl_font_size:
                initTextSizePop();

                break;
            case R.id.rl_align:
                initTextAlignPop();

                break;
            case R.id.rl_liebiao:
                initTextLieBiaoPop();
                break;
            case R.id.rl_link:
                // When the link screen delivers an AddLinkEntity through the callback, its url and
                // introduce text are inserted into the bound editor.
                AddFormLinkActivity.navToActivity(context, null, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity linkEntity) {
                        mEditor.insertLink(linkEntity.url, linkEntity.introduce);
                    }
                });
                break;

            case R.id.rl_color:
                initTextColorPop();
                break;
        }
    }


    /**
     * Connects this toolbar to an editor. It stores the editor and activity, subscribes to the
     * editor's decoration reports, and gives the emoji panel its callback. publishInitConfig is
     * captured for later use by that callback, which reads its smile_prefix.
     */
    public void bindWithEditor(ForumDetailEditActivity activity, final RichEditor mEditor, final PublishInitConfig publishInitConfig) {
        this.mEditor = mEditor;
        this.activity = activity;
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                LogUtils.e("光标对应状态获取" + text);
                // The report lists only the decorations present at the cursor, so the state is
                // reset first and then each listed type sets its flag to true. For example, a
                // report of [BOLD, JUSTIFYCENTER] sets isBold and isCenter and leaves every other
                // flag as resetDate left it. Types not matched below change nothing, and fontSize
                // and color are never set from a report.
                if (bottomNavConfig != null) bottomNavConfig.resetDate();
                for (RichEditor.Type type : types) {
                    if (type == RichEditor.Type.BOLD) {
                        bottomNavConfig.isBold = true;
                    }

                    if (type == RichEditor.Type.ITALIC) {
                        bottomNavConfig.isItlia = true;
                    }

                    if (type == RichEditor.Type.STRIKETHROUGH) {
                        bottomNavConfig.isStrikethrough = true;
                    }

                    if (type == RichEditor.Type.UNDERLINE) {
                        bottomNavConfig.isUnderline = true;
                    }

                    if (type == RichEditor.Type.JUSTIFYLEFT) {
                        bottomNavConfig.isLeft = true;
                    }

                    if (type == RichEditor.Type.JUSTIFYCENTER) {
                        bottomNavConfig.isCenter = true;
                    }

                    if (type == RichEditor.Type.JUSTIFYRIGHT) {
                        bottomNavConfig.isRight = true;
                    }

                    if (type == RichEditor.Type.UNORDEREDLIST) {
                        bottomNavConfig.isunorderedlist = true;
                    }

                    if (type == RichEditor.Type.ORDEREDLIST) {
                        bottomNavConfig.isOrderedlist = true;
                    }
                }
            }
        });

        // The panel is given the activity's fragment manager, so activity must be non-null here.
        // Every emoji the user picks comes back through this callback.
        expressionView.initView(activity.getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                // The panel's delete icon is not inserted; the editor is handed to
                // InputHelper.backspace instead.
                if (emojicon.isDeleteIcon()) {
                    InputHelper.backspace(mEditor);
                } else {
                    // The saved path joins publishInitConfig.smile_prefix to the emoji's own path,
                    // while the bundled resource is read only for its size.
                    String savePath = publishInitConfig.smile_prefix + emojicon.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeResource reads only the image bounds. It
                    // returns no bitmap and fills outWidth and outHeight, so no pixel memory is
                    // allocated. If decoding fails, those fields are set to -1.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(getResources(), emojicon.getResId(), options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    LogUtils.e("outWidth" + outWidth + "outHeight" + outHeight + "path" + savePath + emojicon.getEmojiStr());
                    // The measured width and height go to the editor together with the saved path,
                    // and emojicon.getValue() fills two of the arguments.
                    mEditor.insertExpression(savePath, emojicon.getValue(), emojicon.getValue(), outWidth, outHeight);
                }
            }
        });
    }


    /**
     * Sets the panel's visibility directly from the argument and, unlike showOrHideExpresssView,
     * leaves the soft keyboard alone.
     */
    public void showEmoje(boolean isShow) {
        if (isShow) {
            expressionView.setVisibility(VISIBLE);
        } else {
            expressionView.setVisibility(GONE);
        }
    }


    /**
     * Toggles the emoji panel. Hiding uses GONE, so the panel stops taking layout space. Any state
     * other than VISIBLE, including INVISIBLE, counts as hidden and leads to the panel being
     * shown.
     */
    public void showOrHideExpresssView() {
        if (expressionView.getVisibility() == VISIBLE) {
            expressionView.setVisibility(View.GONE);
        } else {
            expressionView.setVisibility(View.VISIBLE);
            // Hiding the keyboard goes through the activity stored by bindWithEditor, so this path
            // depends on that call having happened.
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
