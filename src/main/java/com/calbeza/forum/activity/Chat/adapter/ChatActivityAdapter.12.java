package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.FullyLinearLayoutManager;

/**
 * Base type is RecyclerView.ViewHolder rather than one holder class, so this adapter can hand out
 * any of the holder types below; each row kind needs its own holder and its own layout ids.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Kept for the inner (non-static) holders, which use it to build the nested list's layout
     * manager and adapter. It must be set before any ItemTemplateViewHolder is constructed.
     */
    private final Context mContext;

    //item内容的ViewHolder,即模板添加在content中
    class ItemTemplateViewHolder extends RecyclerView.ViewHolder{
        TextView tvTimestamp;
        TextView tvTitle;
        TextView tvDate;
        RecyclerView recyclerView;
        TextView tvContent;
        RelativeLayout rlDetail;
        View divider;
        private final TemplateItemAdapter adapter;
        /**
         * The view passed in must contain every id looked up here; findViewById returns null for a
         * missing id, and the recyclerView calls below would then throw.
         */
        public ItemTemplateViewHolder(View view){
            super(view);
            tvTimestamp=view.findViewById(R.id.tv_timestamp);
            tvTitle=view.findViewById(R.id.tv_title);
            tvDate=view.findViewById(R.id.tv_date);
            recyclerView=view.findViewById(R.id.recyclerView);
            tvContent=view.findViewById(R.id.tv_content);
            rlDetail=view.findViewById(R.id.rl_detail);
            divider=view.findViewById(R.id.divider);

            // FullyLinearLayoutManager is used for the list nested inside a row; swapping it for a
            // plain LinearLayoutManager may change how the inner list is measured inside the outer
            // list.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
            // Nested scrolling is off so that scroll gestures on the inner list are not handled by
            // that list on its own, and the outer list keeps scrolling as one.
            recyclerView.setNestedScrollingEnabled(false);
            // One TemplateItemAdapter per holder, created once here and reused every time the
            // holder is rebound. Binding code should refill this adapter through getAdapter()
            // rather than set a new one.
            adapter = new TemplateItemAdapter(mContext);
            recyclerView.setAdapter(adapter);
        }
        /**
         * Returns the same adapter that was attached in the constructor, so data pushed through it
         * shows up in this row's nested list.
         */
        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Static holders like this one only look up views and never read mContext. Any of these ids
     * that is missing from the inflated layout leaves its field null, and binding code must allow
     * for that.
     */
    static class ItemTxt_SendLocalClassifyInfoViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending ;
        ImageView imageView;
        TextView tv_content;
        Button btn_send;

        /**
         * Casts are checked at run time: if the layout declares one of these ids on a different
         * widget type, this constructor throws ClassCastException.
         */
        public ItemTxt_SendLocalClassifyInfoViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
            imageView=(ImageView)view.findViewById(R.id.imageView);
            tv_content =(TextView)view.findViewById(R.id.tv_content);
            btn_send =(Button)view.findViewById(R.id.btn_send);
        }
    }

    /**
     * Received rows here have no send-status views (msg_status, tv_ack, tv_delivered, pb_sending),
     * unlike the matching send holder.
     */
    static class ItemTxt_RecvClassifyItemViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead ;
        ImageView sdv_classify;
        TextView tv_content;
        LinearLayout row_recv_classify;

        public ItemTxt_RecvClassifyItemViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);
            sdv_classify=(ImageView)view.findViewById(R.id.sdv_classify);
            tv_content =(TextView)view.findViewById(R.id.tv_content);
            row_recv_classify =(LinearLayout)view.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Holds the same sdv_classify and tv_content pair as the received variant, plus the
     * send-status views. The two layouts must keep those shared ids for both holders to bind.
     */
    static class ItemTxt_SendClassifyItemViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead ;
        LinearLayout row_sent_classify;
        ImageView sdv_classify;
        TextView tv_content;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending ;

        public ItemTxt_SendClassifyItemViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);
            row_sent_classify =(LinearLayout)view.findViewById(R.id.row_sent_classify);
            sdv_classify=(ImageView)view.findViewById(R.id.sdv_classify);
            tv_content =(TextView)view.findViewById(R.id.tv_content);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Declared inner, although the constructor shown does not use mContext; making it static would
     * not change any lookup here.
     */
    class ItemTxt_SendPairViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        ImageView smv_my_header;
        ImageView smv_he_header ;
        ImageView smv_cover;
        TextView tv_age;
        TextView tv_height;
        TextView tv_distance;
        ImageView msg_status;
        TextView  tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        View line1;

        /**
         * smv_my_header and smv_he_header are both looked up, so the pair layout must define both
         * ids alongside smv_cover.
         */
        public ItemTxt_SendPairViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead=(ImageView)view.findViewById(R.id.iv_userhead);
            smv_my_header=(ImageView)view.findViewById(R.id.smv_my_header);
            smv_he_header =(ImageView)view.findViewById(R.id.smv_he_header);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age =(TextView)view.findViewById(R.id.tv_age);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack =(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            line1=(View) view.findViewById(R.id.line1);
        }
    }

    /**
     * Same pair views as the send variant but without msg_status, tv_ack, tv_delivered or
     * pb_sending, so binding code must not touch send-status fields on this holder.
     */
    class ItemTxt_ReceivedPairViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead ;
        ImageView smv_my_header;
        ImageView smv_he_header ;
        ImageView smv_cover;
        TextView tv_age;
        View line1;
        TextView tv_height;
        TextView tv_distance;

        public ItemTxt_ReceivedPairViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);
            smv_my_header=(ImageView)view.findViewById(R.id.smv_my_header);
            smv_he_header =(ImageView)view.findViewById(R.id.smv_he_header);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age =(TextView)view.findViewById(R.id.tv_age);
            line1=(View)view.findViewById(R.id.line1);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
        }
    }

    /**
     * Unlike the received greet holder, this one also holds msg_status, tv_ack, tv_delivered and
     * line1.
     */
    class ItemTxt_SendGreetViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        ImageView iv_send_Picture ;
        ImageView smv_cover ;
        TextView tv_age;
        TextView tv_height;
        TextView tv_distance;
        TextView tv_content;
        ProgressBar progressBar ;
        TextView percentage;
        ImageView msg_status;
        TextView tv_ack  ;
        TextView tv_delivered;
        View line2;
        View line1;
        /**
         * Package-private constructor, unlike most holders here, so it can only be built from
         * within this package.
         */
        ItemTxt_SendGreetViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead  =(ImageView)view.findViewById(R.id.iv_userhead);
            iv_send_Picture =(ImageView)view.findViewById(R.id.iv_send_Picture);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age=(TextView)view.findViewById(R.id.tv_age);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            tv_content=(TextView)view.findViewById(R.id.tv_content );
            // This holder looks up R.id.progressBar, while several other send holders look up
            // R.id.pb_sending, so the greet layout must use the progressBar id.
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar) ;
            percentage=(TextView)view.findViewById(R.id.percentage);
            msg_status =(ImageView)view.findViewById(R.id.msg_status );
            tv_ack =(TextView)view.findViewById(R.id.tv_ack );
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered );
            line2=(View) view.findViewById(R.id.line2);
            line1=(View) view.findViewById(R.id.line1);
        }
    }

    /**
     * Picture view id here is iv_receive_Picture, which differs from iv_send_Picture in the send
     * variant; the two greet layouts cannot share one picture id.
     */
    class ItemTxt_ReceivedGreetViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        ImageView iv_receive_Picture ;
        ImageView smv_cover ;
        TextView tv_age;
        TextView tv_height;
        TextView tv_distance;
        TextView tv_content;
        ProgressBar progressBar ;
        TextView percentage;
        View line2;
        ItemTxt_ReceivedGreetViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead  =(ImageView)view.findViewById(R.id.iv_userhead);
            iv_receive_Picture =(ImageView)view.findViewById(R.id.iv_receive_Picture);
            smv_cover=(ImageView)view.findViewById(R.id.smv_cover);
            tv_age=(TextView)view.findViewById(R.id.tv_age);
            tv_height=(TextView)view.findViewById(R.id.tv_height);
            tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            tv_content=(TextView)view.findViewById(R.id.tv_content );
            progressBar=(ProgressBar)view.findViewById(R.id.progressBar) ;
            percentage=(TextView)view.findViewById(R.id.percentage);
            line2=(View) view.findViewById(R.id.line2);
        }
    }

    /**
     * Holds both a file row (ll_file_container) and a gif row (fl_gif, sdv_gif) in one holder, so
     * binding code picks which one to show for each message.
     */
    static class ItemFile_SendViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImageView iv_userhead;
        LinearLayout ll_file_container;
        TextView tv_file_name;
        TextView tv_file_size;
        TextView tv_file_state;
        ImageView msg_status  ;
        TextView tv_ack ;
        TextView tv_delivered  ;
        ProgressBar pb_sending;
        TextView percentage;


        LinearLayout fl_gif;
        ImageView sdv_gif;

        /**
         * fl_gif is cast to LinearLayout, so the layout's fl_gif must be a LinearLayout or a
         * subclass of it even though the name suggests a frame.
         */
        public ItemFile_SendViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            iv_userhead=(ImageView)view.findViewById(R.id.iv_userhead);
            ll_file_container=(LinearLayout)view.findViewById(R.id.ll_file_container);
            tv_file_name=(TextView)view.findViewById(R.id.tv_file_name);
            tv_file_size=(TextView)view.findViewById(R.id.tv_file_size);
            tv_file_state=(TextView)view.findViewById(R.id.tv_file_state);

            msg_status =(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);

            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered);
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            percentage=(TextView)view.findViewById(R.id.percentage);

            fl_gif =(LinearLayout) view.findViewById(R.id.fl_gif);
            sdv_gif=(ImageView)view.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Received file rows keep sdv_gif but no fl_gif container, and they add tv_receive_name.
     */
    static class ItemFile_ReceivedViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        TextView tv_receive_name;
        ImageView iv_userhead ;

        LinearLayout ll_file_container;
        TextView tv_file_name;
        TextView tv_file_size;
        TextView tv_file_state;
        ProgressBar pb_sending;

        ImageView sdv_gif;

        public ItemFile_ReceivedViewHolder(View view){
            super(view);
            timestamp=(TextView)view.findViewById(R.id.timestamp);
            tv_receive_name=(TextView)view.findViewById(R.id.tv_receive_name);
            iv_userhead =(ImageView)view.findViewById(R.id.iv_userhead);

            ll_file_container=(LinearLayout)view.findViewById(R.id.ll_file_container);
            tv_file_name=(TextView)view.findViewById(R.id.tv_file_name);
            tv_file_size=(TextView)view.findViewById(R.id.tv_file_size);
            tv_file_state=(TextView)view.findViewById(R.id.tv_file_state);
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            sdv_gif=(ImageView)view.findViewById(R.id.sdv_gif);

        }
    }

    /**
     * Time and avatar fields use the ids tv_time and sdv_head here, not timestamp and iv_userhead
     * as in the received video holder, so the send and received video layouts use different ids.
     */
    static class ItemVideo_SendViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime ;
        ImageView sdvHead;
        ImageView chatting_content_iv;
        TextView chatting_size_iv;
        TextView chatting_length_iv;
        ImageView chatting_status_btn ;
        ProgressBar progressBar;
        TextView percentage;
        ImageView msg_status;
        TextView tv_ack ;
        TextView tv_delivered;
        ImageView sdvCover;

        public ItemVideo_SendViewHolder(View view){
            super(view);
            // tvTime maps to R.id.tv_time; a layout that only defines R.id.timestamp leaves this
            // field null.
            tvTime=(TextView) view.findViewById(R.id.tv_time);
            sdvHead=(ImageView) view.findViewById(R.id.sdv_head);
            chatting_content_iv=(ImageView) view.findViewById(R.id.chatting_content_iv);
            chatting_size_iv =(TextView) view.findViewById(R.id.chatting_size_iv);
            chatting_length_iv=(TextView) view.findViewById(R.id.chatting_length_iv);
            chatting_status_btn=(ImageView) view.findViewById(R.id.chatting_status_btn);

            progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
            percentage=(TextView)view.findViewById(R.id.percentage);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView) view.findViewById(R.id.tv_delivered );
            sdvCover=(ImageView)view.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * No progress or send-status views; besides the content views it holds only the sender name,
     * avatar and timestamp.
     */
    static class ItemVideo_ReceivedViewHolder extends RecyclerView.ViewHolder{
        TextView tv_receive_name;
        TextView timestamp;
        ImageView iv_userhead ;

        ImageView chatting_content_iv;
        TextView chatting_size_iv;
        TextView chatting_length_iv;
        ImageView chatting_status_btn;

        ImageView sdvCover;


        public ItemVideo_ReceivedViewHolder(View view){
            super(view);
            tv_receive_name=(TextView) view.findViewById(R.id.tv_receive_name);
            timestamp=(TextView) view.findViewById(R.id.timestamp);
            iv_userhead =(ImageView) view.findViewById(R.id.iv_userhead);

            chatting_content_iv=(ImageView) view.findViewById(R.id.chatting_content_iv);
            chatting_size_iv=(TextView) view.findViewById(R.id.chatting_size_iv);
            chatting_length_iv=(TextView) view.findViewById(R.id.chatting_length_iv);
            chatting_status_btn=(ImageView) view.findViewById(R.id.chatting_status_btn);
            sdvCover=(ImageView)view.findViewById(R.id.sdv_cover);

        }
    }

    /**
     * Uses tv_time and sdv_head like the video send holder, but pb_sending for progress rather
     * than progressBar.
     */
    static class ItemVoice_SendViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime;
        ImageView sdvHead;
        RelativeLayout ll_voice;
        ImageView iv_voice;
        TextView tv_length;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        public ItemVoice_SendViewHolder(View view){
            super(view);
            tvTime=(TextView) view.findViewById(R.id.tv_time);
            sdvHead=(ImageView) view.findViewById(R.id.sdv_head);
            ll_voice=(RelativeLayout) view.findViewById(R.id.ll_voice);
            iv_voice=(ImageView) view.findViewById(R.id.iv_voice);
            tv_length=(TextView) view.findViewById(R.id.tv_length);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView) view.findViewById(R.id.tv_delivered );
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * The only public holder in this file, so code outside the package can name this type.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        TextView tv_receive_name;
        ImageView iv_userhead ;
        RelativeLayout ll_voice;
        ImageView iv_voice;
        TextView tv_length;
        /**
         * iv_unread_voice exists only on the received voice row; the send holder has no matching
         * field.
         */
        ImageView iv_unread_voice;
        ProgressBar pb_sending;

        public ItemVoice_ReceivedViewHolder(View view){
            super(view);
            timestamp=(TextView) view.findViewById(R.id.timestamp);
            tv_receive_name=(TextView) view.findViewById(R.id.tv_receive_name);
            iv_userhead =(ImageView) view.findViewById(R.id.iv_userhead);
            ll_voice=(RelativeLayout) view.findViewById(R.id.ll_voice);
            iv_voice=(ImageView) view.findViewById(R.id.iv_voice);
            tv_length=(TextView) view.findViewById(R.id.tv_length);
            iv_unread_voice=(ImageView) view.findViewById(R.id.iv_unread_voice);
            pb_sending =(ProgressBar)view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * ll_voice-style containers differ by row: here rel_location must be a RelativeLayout in the
     * layout, or the cast in the constructor throws.
     */
    static class ItemLocation_SendViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime;
        ImageView sdvHead;
        TextView tv_location;
        ImageView msg_status;
        TextView tv_ack;
        TextView tv_delivered;
        ProgressBar pb_sending;
        RelativeLayout rel_location;

        public ItemLocation_SendViewHolder(View view){
            super(view);
            tvTime=(TextView)view.findViewById(R.id.tv_time);
            sdvHead=(ImageView)view.findViewById(R.id.sdv_head);
            tv_location=(TextView)view.findViewById(R.id.tv_location);
            msg_status=(ImageView)view.findViewById(R.id.msg_status);
            tv_ack=(TextView)view.findViewById(R.id.tv_ack);
            tv_delivered=(TextView)view.findViewById(R.id.tv_delivered );
            pb_sending=(ProgressBar)view.findViewById(R.id.pb_sending);
            rel_location=(RelativeLayout)view.findViewById(R.id.rel_location);
        }
    }
}
