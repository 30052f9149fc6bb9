package com.calbeza.forum.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calbeza.forum.entity.PublishMatchTopicEntity;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.miterix.dbhelper.wedgit.RObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the text of posts, replies and messages into what the lists show: mentions written as
 * [at=UID]@NAME[/at] (the form PasteEditText#getAbbContent writes) become "@NAME" in the link
 * colour, opening that user's page; the post's topics ("#name#") open the topic; web links open in
 * the app; emoji names ("[s:N]") show their images.
 */
public class MatcherStringUtils {

    /** A mention as stored: group 1 the user id, group 2 the text shown. */
    public static final Pattern AT_UBB = Pattern.compile("\\[at=(\\d+)\\](.*?)\\[/at\\]", Pattern.DOTALL);
    /** A topic typed in the publish box. */
    public static final Pattern TOPIC = Pattern.compile("#([^#\\n]{1,40})#");
    /** The colour of mentions, topics and links. */
    public static final int LINK_COLOR = Color.parseColor("#507DAF");

    private MatcherStringUtils() {
    }

    // ---- mentions ----

    /** The user ids of the mentions in the text, in order. */
    public static List<String> getUbbId(String content) {
        List<String> ids = new ArrayList<>();
        if (content == null) {
            return ids;
        }
        Matcher matcher = AT_UBB.matcher(content);
        while (matcher.find()) {
            ids.add(matcher.group(1));
        }
        return ids;
    }

    /** The mentions of the text: one per [at=UID]@NAME[/at], with uid UID, text NAME and rule "@". */
    public static List<RObject> resolveUbb(String content) {
        List<RObject> objects = new ArrayList<>();
        if (content == null) {
            return objects;
        }
        Matcher matcher = AT_UBB.matcher(content);
        while (matcher.find()) {
            RObject object = new RObject();
            try {
                object.setUid(Integer.parseInt(matcher.group(1)));
            } catch (NumberFormatException e) {
                continue;
            }
            String name = matcher.group(2);
            if (name.startsWith("@")) {
                name = name.substring(1);
            }
            object.setObjectText(name);
            object.setObjectRule("@");
            objects.add(object);
        }
        return objects;
    }

    // ---- post and reply text ----

    public static SpannableStringBuilder getWeiboContent(Context context, TextView textView, String content) {
        return build(context, textView, content, false, null, true, 0);
    }

    public static SpannableStringBuilder getWeiboContent(Context context, boolean showTopic, TextView textView, String content, Object tags) {
        return build(context, textView, content, showTopic, tags, true, 0);
    }

    /**
     * The full form of the feeds: topics from tags when showTopic, mentions and links clickable
     * when clickable, in linkColorRes (0: the default link colour). from, type and uid name where
     * the text is shown and whose it is; whiteText keeps plain text in the view's own colour.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView textView, String content, boolean showTopic, Object tags,
                                                         int from, int type, int uid, boolean clickable, int linkColorRes, boolean whiteText) {
        return build(context, textView, content, showTopic, tags, clickable, linkColorRes);
    }

    /** An already styled text (a coloured prefix, say) with its mentions, web links and emoji made live. */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView textView, SpannableStringBuilder content) {
        SpannableStringBuilder builder = content == null ? new SpannableStringBuilder() : content;
        Matcher matcher = AT_UBB.matcher(builder.toString());
        List<int[]> ranges = new ArrayList<>();
        List<String[]> mentions = new ArrayList<>();
        while (matcher.find()) {
            ranges.add(new int[]{matcher.start(), matcher.end()});
            String name = matcher.group(2);
            mentions.add(new String[]{matcher.group(1), name.startsWith("@") ? name : "@" + name});
        }
        boolean hasLinks = false;
        for (int i = ranges.size() - 1; i >= 0; i--) {
            int start = ranges.get(i)[0];
            String shown = mentions.get(i)[1];
            builder.replace(start, ranges.get(i)[1], shown);
            if (context != null) {
                builder.setSpan(new SmileUtils.LinkSpan(context, Utils.getScheme() + "://user/?uid=" + mentions.get(i)[0], LINK_COLOR, null),
                        start, start + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasLinks = true;
            }
        }
        getWeiboContent(context, textView, builder, 0);
        if (hasLinks && textView != null) {
            textView.setMovementMethod(SmileUtils.LinkTouchMovementMethod.getInstance());
        }
        return builder;
    }

    /** Web links of an already built text as links in linkColorRes, plus its emoji. */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView textView, SpannableStringBuilder content, int linkColorRes) {
        SpannableStringBuilder builder = content == null ? new SpannableStringBuilder() : content;
        SmileUtils.addSmiles(context, builder, textSize(textView));
        SmileUtils.addLinks(context, builder, textView, linkColorRes);
        return builder;
    }

    /**
     * content is drawn; originalContent, when given and different, is what the mentions are read
     * from (the two are the same text in every caller).
     */
    public static SpannableStringBuilder getWeiboContentAT(Context context, TextView textView, String content, String originalContent,
                                                           boolean showTopic, Object tags, int from, int type, boolean clickable) {
        return build(context, textView, content != null ? content : originalContent, showTopic, tags, true, 0);
    }

    public static SpannableStringBuilder getWeiboCommentContent(Context context, TextView textView, String content) {
        return build(context, textView, content, false, null, true, 0);
    }

    /** clickAt: mentions open the user's page; clickLink: web links open. */
    public static SpannableStringBuilder getWeiboCommentContentAT(Context context, TextView textView, String content, boolean clickAt, boolean clickLink) {
        return build(context, textView, content, false, null, clickAt || clickLink, 0);
    }

    public static SpannableStringBuilder getChatCommentContent(Context context, TextView textView, String content, boolean clickAt, boolean clickLink) {
        return build(context, textView, content, false, null, clickAt || clickLink, 0);
    }

    /** Emoji only. */
    public static SpannableStringBuilder getWeiboEmoji(Context context, TextView textView, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        SmileUtils.addSmiles(context, builder, textSize(textView));
        return builder;
    }

    /** "回复 toUser：content" (just content when toUser is empty), toUser in the link colour. */
    public static SpannableStringBuilder getWeiboReplyContent(Context context, TextView textView, String toUser, String content,
                                                              boolean clickAt, boolean clickLink) {
        SpannableStringBuilder body = build(context, textView, content, false, null, clickAt || clickLink, 0);
        if (TextUtils.isEmpty(toUser)) {
            return body;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
        int start = builder.length();
        builder.append(toUser);
        builder.setSpan(new ForegroundColorSpan(LINK_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("：");
        builder.append(body);
        return builder;
    }

    /** "user 回复 toUser：content", or "user：content" when toUser is empty; names in the link colour. */
    public static SpannableStringBuilder getWeiboReplyContentAT(Context context, TextView textView, String user, String toUser, String content,
                                                                boolean clickAt, boolean clickLink) {
        SpannableStringBuilder body = build(context, textView, content, false, null, clickAt || clickLink, 0);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(user)) {
            builder.append(user);
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(toUser)) {
            builder.append(" 回复 ");
            int start = builder.length();
            builder.append(toUser);
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (builder.length() > 0) {
            builder.append("：");
        }
        builder.append(body);
        return builder;
    }

    /** Makes each occurrence of name in text a link in colorRes that opens url. */
    public static SpannableStringBuilder getAdminContent(Context context, TextView textView, SpannableStringBuilder text, String name, String url, int colorRes) {
        if (text == null || TextUtils.isEmpty(name)) {
            return text;
        }
        int color = colorRes == 0 ? LINK_COLOR : ContextCompat.getColor(context, colorRes);
        String plain = text.toString();
        int index = plain.indexOf(name);
        boolean found = false;
        while (index >= 0) {
            text.setSpan(new SmileUtils.LinkSpan(context, url, color, null), index, index + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
            index = plain.indexOf(name, index + name.length());
        }
        if (found && textView != null) {
            textView.setMovementMethod(SmileUtils.LinkTouchMovementMethod.getInstance());
        }
        return text;
    }

    // ---- publish box ----

    /** The text with each "#topic#" in the link colour and its emoji drawn; the topics found, with their places. */
    public static PublishMatchTopicEntity getQuadaLioContentEtidText(Context context, EditText editText, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        List<TopicEntity.DataEntity> topics = new ArrayList<>();
        Matcher matcher = TOPIC.matcher(builder);
        while (matcher.find()) {
            TopicEntity.DataEntity topic = new TopicEntity.DataEntity();
            topic.setName(matcher.group(1));
            topic.setStartPosition(matcher.start());
            topic.setEndPosition(matcher.end());
            topics.add(topic);
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SmileUtils.addSmiles(context, builder, textSize(editText));
        PublishMatchTopicEntity entity = new PublishMatchTopicEntity();
        entity.setSpannableString(builder);
        entity.setTopics(topics);
        return entity;
    }

    // ---- live barrage ----

    /**
     * Sets a barrage line on textView: the level and the name in colour, then the message with its
     * emoji; a gift line ends with the gift's image (loaded from giftUrl) and giftNum (" x3").
     */
    public static void getLiveEmojiContent(final Context context, String level, String name, String content, boolean isGift,
                                           String giftUrl, final String giftNum, final TextView textView) {
        if (textView == null) {
            return;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        String plain = builder.toString();
        if (!TextUtils.isEmpty(level) && plain.startsWith(level)) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD74B")), 0, level.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(name)) {
            int index = plain.indexOf(name);
            if (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0E6FF")), index, index + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        SmileUtils.addSmiles(context, builder, textSize(textView));
        textView.setText(builder);
        if (!isGift) {
            return;
        }
        if (TextUtils.isEmpty(giftUrl) || context == null) {
            if (giftNum != null) {
                builder.append(giftNum);
                textView.setText(builder);
            }
            return;
        }
        final int size = (int) (textView.getTextSize() * 1.5f);
        try {
            Glide.with(context).load(giftUrl).into(new CustomTarget<Drawable>(size, size) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, size, size);
                    int start = builder.length();
                    builder.append(" ");
                    builder.setSpan(new ImageSpan(resource, ImageSpan.ALIGN_BOTTOM), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (giftNum != null) {
                        builder.append(giftNum);
                    }
                    textView.setText(builder);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (giftNum != null) {
                        builder.append(giftNum);
                        textView.setText(builder);
                    }
                }
            });
        } catch (Exception e) {
            if (giftNum != null) {
                builder.append(giftNum);
                textView.setText(builder);
            }
        }
    }

    // ---- the builder ----

    private static int textSize(TextView textView) {
        return textView == null ? 0 : (int) (textView.getTextSize() * 1.2f);
    }

    /** The topics of a post: a list of TopicEntity.DataEntity or of names, or their JSON. */
    @SuppressWarnings("unchecked")
    static List<TopicEntity.DataEntity> toTopics(Object tags) {
        List<TopicEntity.DataEntity> topics = new ArrayList<>();
        if (tags instanceof String) {
            String json = (String) tags;
            if (json.trim().startsWith("[")) {
                try {
                    List<TopicEntity.DataEntity> parsed = JSON.parseArray(json, TopicEntity.DataEntity.class);
                    if (parsed != null) {
                        topics.addAll(parsed);
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (tags instanceof List) {
            for (Object item : (List<Object>) tags) {
                if (item instanceof TopicEntity.DataEntity) {
                    topics.add((TopicEntity.DataEntity) item);
                } else if (item instanceof String) {
                    TopicEntity.DataEntity topic = new TopicEntity.DataEntity();
                    topic.setName((String) item);
                    topics.add(topic);
                }
            }
        }
        return topics;
    }

    /**
     * The shown text of content: mentions turned to "@NAME" (links to the user's page when
     * clickable, coloured otherwise), topics of tags ("#name#") when showTopic, web links, emoji.
     */
    static SpannableStringBuilder build(final Context context, TextView textView, String content, boolean showTopic, Object tags,
                                        boolean clickable, int linkColorRes) {
        if (content == null) {
            content = "";
        }
        int color = LINK_COLOR;
        if (linkColorRes != 0 && context != null) {
            try {
                color = ContextCompat.getColor(context, linkColorRes);
            } catch (Exception ignored) {
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean hasLinks = false;
        Matcher matcher = AT_UBB.matcher(content);
        int last = 0;
        while (matcher.find()) {
            builder.append(content, last, matcher.start());
            String name = matcher.group(2);
            if (!name.startsWith("@")) {
                name = "@" + name;
            }
            int start = builder.length();
            builder.append(name);
            final String uid = matcher.group(1);
            if (clickable && context != null) {
                builder.setSpan(new SmileUtils.LinkSpan(context, Utils.getScheme() + "://user/?uid=" + uid, color, null),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasLinks = true;
            } else {
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = matcher.end();
        }
        builder.append(content, last, content.length());

        if (showTopic) {
            String plain = builder.toString();
            for (TopicEntity.DataEntity topic : toTopics(tags)) {
                if (TextUtils.isEmpty(topic.getName())) {
                    continue;
                }
                String shown = topic.getName().startsWith("#") ? topic.getName() : "#" + topic.getName() + "#";
                String direct = !TextUtils.isEmpty(topic.getDirect()) ? topic.getDirect()
                        : (topic.getId() != 0 ? Utils.getScheme() + "://topic?tid=" + topic.getId() : null);
                int index = plain.indexOf(shown);
                while (index >= 0) {
                    if (clickable && direct != null && context != null) {
                        builder.setSpan(new SmileUtils.LinkSpan(context, direct, color, null), index, index + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hasLinks = true;
                    } else {
                        builder.setSpan(new ForegroundColorSpan(color), index, index + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    index = plain.indexOf(shown, index + shown.length());
                }
            }
        }

        if (context != null) {
            if (clickable) {
                Matcher url = SmileUtils.URL.matcher(builder);
                while (url.find()) {
                    builder.setSpan(new SmileUtils.LinkSpan(context, url.group(), color, null), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hasLinks = true;
                }
            }
            SmileUtils.addSmiles(context, builder, textSize(textView));
        }
        if (hasLinks && textView != null) {
            textView.setMovementMethod(SmileUtils.LinkTouchMovementMethod.getInstance());
        }
        return builder;
    }
}
