/*
 * Binds the comments of a news detail screen. Each row shows one top-level comment, and its
 * replies are inflated inline into lnr_replies from the same row layout. Like, dislike and reply
 * taps go to one of two hosts, chosen by is_fragment. If it is true, they go to the
 * DetailUpdateNews fragment (setUserReactionComment, and setReply on its static instance). If it
 * is false, they go to the UpdateNews activity that is the context (likeComment and a
 * ReplyCommentDialog). The adapter never changes reaction flags itself: it sends the toggled value
 * to the host, and the boxes show the new state only after the data changes and the row is bound
 * again.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.UpdateNewsSelectListener;
import app.auth.account.ReplyCommentDialog;
import app.util.ApiContainer;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.R;
import com.calnovik.onepama.UpdateNews;
import com.calnovik.onepama.fragment.updatenews.DetailUpdateNews;
import com.calnovik.onepama.model.ClsDetailUpdateNews.Data.Comments;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterCommentNews extends RecyclerView.Adapter<AdapterCommentNews.ViewHolder>{

    /**
     * Kept by reference, so the host can update the comments in place and then notify this
     * adapter.
     */
    public final List<Comments> list;
    public final Context context;
    /**
     * Only the four-argument constructor sets this, and fragment mode calls setUserReactionComment
     * on it, so is_fragment true needs that constructor.
     */
    public DetailUpdateNews detailUpdateNews;
    /**
     * When false, context is cast to UpdateNews on every tap, so the context passed in must then
     * be that activity.
     */
    public boolean is_fragment;

    public AdapterCommentNews(Context context,
                              List<Comments> list, boolean is_fragment) {
        this.context = context;
        this.list = list;
        this.is_fragment = is_fragment;
    }

    public AdapterCommentNews(Context context,
                              List<Comments> list, DetailUpdateNews detailUpdateNews, boolean is_fragment) {
        this.context = context;
        this.list = list;
        this.detailUpdateNews = detailUpdateNews;
        this.is_fragment = is_fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The same layout serves top-level comments and, inside the loop below, each inline reply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_update_news_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView cv_profile;
        public ImageView img_profile_icon;
        public CheckBox cb_comment_like;
        public CheckBox cb_comment_dislike;
        public TextView tv_name;
        public TextView tv_comment_time;
        public TextView tv_comment_content;
        public TextView tv_comment_like;
        public TextView tv_comment_dislike;
        public TextView tv_reply;
        public LinearLayout lnr_replies;

        public ViewHolder(@NonNull View itemView){
            super(itemView);
            cv_profile = itemView.findViewById(R.id.cv_profile);
            img_profile_icon = itemView.findViewById(R.id.img_profile_icon);
            cb_comment_like = itemView.findViewById(R.id.cb_comment_like);
            cb_comment_dislike = itemView.findViewById(R.id.cb_comment_dislike);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_comment_time = itemView.findViewById(R.id.tv_comment_time);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
            tv_comment_like = itemView.findViewById(R.id.tv_comment_like);
            tv_comment_dislike = itemView.findViewById(R.id.tv_comment_dislike);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            lnr_replies = itemView.findViewById(R.id.lnr_replies);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // With a picture URL, the round image is shown and loaded; with none, the static icon
        // takes its place.
        if (!TextUtils.isEmpty(list.get(position).getProfile_picture())){
            holder.cv_profile.setVisibility(View.VISIBLE);
            holder.img_profile_icon.setVisibility(View.GONE);

            // Turns on AppCompat's process-wide support for loading vector drawables from
            // resources before Glide loads the picture and its placeholder and error drawables.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Glide.with(context)
                    .load(list.get(position).getProfile_picture())
                    .placeholder(R.color.white)
                    .error(R.drawable.bg_circle_default_picture)
                    .centerCrop()
                    .into(holder.cv_profile)
            ;
        }else {
            holder.cv_profile.setVisibility(View.GONE);
            holder.img_profile_icon.setVisibility(View.VISIBLE);
        }

        // valueOrNotAvailable with an empty default shows a missing name as "N/A".
        holder.tv_name.setText(ApiContainer.valueOrNotAvailable(list.get(position).getNama(),""));
        holder.tv_comment_time.setText(ApiContainer.formatRelativeTime2(list.get(position).getCreated_date()));
        holder.tv_comment_content.setText(list.get(position).getComment());
        holder.tv_comment_like.setText(String.valueOf(list.get(position).getCount_like()));
        holder.tv_comment_dislike.setText(String.valueOf(list.get(position).getCount_dislike()));
        // A recycled holder still holds the reply views of the comment it showed before, so they
        // are cleared before this comment's replies are added; an empty reply list adds nothing.
        holder.lnr_replies.removeAllViews();
        for (final Comments replies : list.get(position).getReplies() ){

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with attachToRoot false and added to lnr_replies explicitly at the end of
            // each pass.
            View view = inflater.inflate(R.layout.rv_update_news_comment,holder.lnr_replies, false);

            CircleImageView cv_profile = view.findViewById(R.id.cv_profile);
            ImageView img_profile_icon = view.findViewById(R.id.img_profile_icon);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_comment_time = view.findViewById(R.id.tv_comment_time);
            TextView tv_comment_content = view.findViewById(R.id.tv_comment_content);
            final CheckBox cb_comment_like = view.findViewById(R.id.cb_comment_like);
            final CheckBox cb_comment_dislike = view.findViewById(R.id.cb_comment_dislike);
            TextView tv_reply = view.findViewById(R.id.tv_reply);
            TextView tv_comment_like = view.findViewById(R.id.tv_comment_like);
            TextView tv_comment_dislike = view.findViewById(R.id.tv_comment_dislike);

            if (!TextUtils.isEmpty(replies.getProfile_picture())){
                cv_profile.setVisibility(View.VISIBLE);
                img_profile_icon.setVisibility(View.GONE);

                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                Glide.with(context)
                        .load(replies.getProfile_picture())
                        .placeholder(R.color.white)
                        .error(R.drawable.bg_circle_default_picture)
                        .centerCrop()
                        .into(cv_profile)
                ;
            }else {
                cv_profile.setVisibility(View.GONE);
                img_profile_icon.setVisibility(View.VISIBLE);
            }

            tv_name.setText(ApiContainer.valueOrNotAvailable(replies.getNama(),""));
            tv_comment_time.setText(ApiContainer.formatRelativeTime2(replies.getCreated_date()));
            tv_comment_content.setText(replies.getComment());
            tv_comment_like.setText(String.valueOf(replies.getCount_like()));
            tv_comment_dislike.setText(String.valueOf(replies.getCount_dislike()));

            // Each reply gets handlers bound to its own pid, so reacting to a reply never touches
            // the parent comment.
            cb_comment_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the selected state back to the stored flag rather than following the
                    // tap; the new state appears only after the host updates the data.
                    cb_comment_like.setSelected(replies.isIs_like());
                    if(is_fragment){
                        // Example: if the reply is not liked, this sends (pid, true, false); if it
                        // is already liked, it sends (pid, false, false), which withdraws the
                        // like.
                        detailUpdateNews.setUserReactionComment(replies.getPid(), !replies.isIs_like(), false);
                    }else {
                        ((UpdateNews)context).likeComment(replies.getPid(),
                                !replies.isIs_like(), false);
                    }
                }
            });

            cb_comment_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_comment_dislike.setSelected(replies.isIs_dislike());
                    if(is_fragment){
                        // Example: if the reply is not disliked, this sends (pid, false, true); if
                        // it is, it sends (pid, false, false).
                        detailUpdateNews.setUserReactionComment(replies.getPid(), false,
                                !replies.isIs_dislike());
                    }else {
                        ((UpdateNews)context).likeComment(replies.getPid(),
                                false, !replies.isIs_dislike());
                    }

                }
            });

            cb_comment_dislike.setSelected(replies.isIs_dislike());
            cb_comment_like.setSelected(replies.isIs_like());

            // Like and dislike exclude each other: a liked reply has its dislike box disabled, a
            // disliked one its like box; with neither set, both stay enabled.
            cb_comment_dislike.setEnabled(!replies.isIs_like());
            cb_comment_like.setEnabled(!replies.isIs_dislike());

            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(is_fragment){
                        // Fragment mode reaches the fragment through the static
                        // DetailUpdateNews.instance, not through the detailUpdateNews field.
                        DetailUpdateNews.instance.setReply(replies.getPid());
                    }else {
                        UpdateNews updateNews = (UpdateNews)context;
                        String pid = replies.getPid();
                        // Ask for the reply text in a dialog owned by the activity
                        ReplyCommentDialog dialog = new ReplyCommentDialog(updateNews);
                        // The listener pairs the activity with this reply's pid, so the dialog
                        // knows which comment is being answered.
                        dialog.replyListener = new UpdateNewsSelectListener(updateNews, pid);
                        dialog.displaySheet();
                    }
                }
            });
            holder.lnr_replies.addView(view);
            // lnr_replies is made visible only when this loop adds at least one reply.
            holder.lnr_replies.setVisibility(View.VISIBLE);
        }

        // The top-level handlers follow the reply handlers, but each tap reads the comment at the
        // bound position again.
        holder.cb_comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with replies, the selected state stays at the stored flag until the host
                // updates the list.
                holder.cb_comment_like.setSelected(list.get(position).isIs_like());
                if(is_fragment){
                    // Example: an unliked comment sends (pid, true, false); a liked one sends
                    // (pid, false, false).
                    detailUpdateNews.setUserReactionComment(list.get(position).getPid(), !list.get(position).isIs_like(), false);
                }else {
                    ((UpdateNews)context).likeComment(list.get(position).getPid(),
                            !list.get(position).isIs_like(), false);
                }
            }
        });

        holder.cb_comment_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_comment_dislike.setSelected(list.get(position).isIs_dislike());
                if(is_fragment){
                    detailUpdateNews.setUserReactionComment(list.get(position).getPid(), false,
                            !list.get(position).isIs_dislike());
                }else {
                    ((UpdateNews)context).likeComment(list.get(position).getPid(),
                            false, !list.get(position).isIs_dislike());
                }

            }
        });

        holder.cb_comment_dislike.setSelected(list.get(position).isIs_dislike());
        holder.cb_comment_like.setSelected(list.get(position).isIs_like());

        // The same mutual exclusion as for replies: a liked comment disables its dislike box, and
        // the reverse.
        holder.cb_comment_dislike.setEnabled(!list.get(position).isIs_like());
        holder.cb_comment_like.setEnabled(!list.get(position).isIs_dislike());

        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is_fragment){
                    // As with replies, fragment mode goes through the static fragment instance to
                    // start a reply to this comment's pid.
                    DetailUpdateNews.instance.setReply(list.get(position).getPid());
                }else {
                    UpdateNews updateNews = (UpdateNews)context;
                    String pid = list.get(position).getPid();
                    ReplyCommentDialog dialog = new ReplyCommentDialog(updateNews);
                    // Pairs the activity with the top-level comment's pid before the reply sheet
                    // opens.
                    dialog.replyListener = new UpdateNewsSelectListener(updateNews, pid);
                    dialog.displaySheet();
                }
            }
        });
    }
}
