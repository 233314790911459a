/*
 * Displays the comments of a watch-news detail screen, each with its replies nested under it, and
 * forwards like, dislike and reply taps to the DetailWatchNews screen. onBindViewHolder fills the
 * top-level row from the holder's views, then inflates a fresh copy of the same comment layout for
 * every reply and adds it to the row's replies container. Reaction taps send the opposite of the
 * model's current flag to setUserReactionComment and leave the model itself untouched, while reply
 * taps go through the static DetailWatchNews.instance rather than the injected reference.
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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.fragment.updatenews.DetailWatchNews;
import com.calnovik.onepama.model.ClsDetailWatch;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.ApiContainer;

import app.text.ViewUtils;

import java.util.List;

public class AdapterCommentWatch extends RecyclerView.Adapter<AdapterCommentWatch.ViewHolder> {

    /**
     * Shared with the caller; the adapter only reads it, and each comment's getReplies() supplies
     * the nested rows.
     */
    public final List<ClsDetailWatch.Data.Comments> list;
    public final Context context;
    /**
     * Receives every like/dislike request from both top-level and reply rows.
     */
    public final DetailWatchNews detailWatchNews;

    public AdapterCommentWatch(Context context, List<ClsDetailWatch.Data.Comments> list, DetailWatchNews detailWatchNews) {
        this.context = context;
        this.list = list;
        this.detailWatchNews = detailWatchNews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_update_news_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Shows the loaded avatar when a picture URL is present, otherwise hides it and shows the
        // generic profile icon instead.
        if (!TextUtils.isEmpty(list.get(position).getProfile_picture())) {
            holder.cv_profile.setVisibility(View.VISIBLE);
            holder.img_profile_icon.setVisibility(View.GONE);

            // Sets a process-wide AppCompat flag that allows vector drawables from resources;
            // calling it on every bind just repeats the same setting.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // White placeholder while loading, the default circle drawable if the load fails, and
            // no transition animation on the circular view.
            Glide.with(context)
                    .load(list.get(position).getProfile_picture())
                    .placeholder(R.color.white)
                    .error(R.drawable.bg_circle_default_picture)
                    .dontAnimate()
                    .into(holder.cv_profile);
        } else {
            holder.cv_profile.setVisibility(View.GONE);
            holder.img_profile_icon.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(ApiContainer.valueOrNotAvailable(list.get(position).getNama(),""));
        holder.tv_comment_time.setText(ApiContainer.formatRelativeTime2(list.get(position).getCreated_date()));
        holder.tv_comment_content.setText(list.get(position).getComment());
        holder.tv_comment_like.setText(String.valueOf(list.get(position).getCount_like()));
        holder.tv_comment_dislike.setText(String.valueOf(list.get(position).getCount_dislike()));

        // A recycled holder still carries the previous comment's reply views, so they must be
        // cleared before this comment's replies are added.
        holder.lnr_replies.removeAllViews();
        // Replies are inflated by hand rather than through a nested adapter, and only one level is
        // shown because their own replies containers are never filled.
        for (ClsDetailWatch.Data.Comments childComment : list.get(position).getReplies()) {

            // attachToRoot is false so the parent is used only for layout params; the view is
            // attached explicitly by addView further down.
            View view = LayoutInflater.from(context).inflate(R.layout.rv_update_news_comment, holder.lnr_replies, false);

            CircleImageView profileImage = view.findViewById(R.id.cv_profile);
            ImageView profileIcon = view.findViewById(R.id.img_profile_icon);
            TextView nameText = view.findViewById(R.id.tv_name);
            TextView timeText = view.findViewById(R.id.tv_comment_time);
            TextView contentText = view.findViewById(R.id.tv_comment_content);
            CheckBox cb_comment_like = view.findViewById(R.id.cb_comment_like);
            CheckBox cb_comment_dislike = view.findViewById(R.id.cb_comment_dislike);
            TextView replyText = view.findViewById(R.id.tv_reply);
            TextView likeText = view.findViewById(R.id.tv_comment_like);
            TextView dislikeText = view.findViewById(R.id.tv_comment_dislike);

            if (!TextUtils.isEmpty(childComment.getProfile_picture())) {
                profileImage.setVisibility(View.VISIBLE);
                profileIcon.setVisibility(View.GONE);

                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

                Glide.with(context)
                        .load(childComment.getProfile_picture())
                        .placeholder(R.color.white)
                        .error(R.drawable.bg_circle_default_picture)
                        .dontAnimate()
                        .into(profileImage);
            } else {
                profileImage.setVisibility(View.GONE);
                profileIcon.setVisibility(View.VISIBLE);
            }

            nameText.setText(ApiContainer.valueOrNotAvailable(childComment.getNama(),""));
            timeText.setText(ApiContainer.formatRelativeTime2(childComment.getCreated_date()));
            contentText.setText(childComment.getComment());
            likeText.setText(String.valueOf(childComment.getCount_like()));
            dislikeText.setText(String.valueOf(childComment.getCount_dislike()));

            // The click restores the selected state to the model's current flag and requests the
            // inverse: with is_like false it sends (pid, true, false), with is_like true it sends
            // (pid, false, false), which clears the like.
            cb_comment_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_comment_like.setSelected(childComment.isIs_like());
                    detailWatchNews.setUserReactionComment(childComment.getPid(),!childComment.isIs_like(),false);
                }
            });

            // Same pattern for dislike: the like argument is always false, so a dislike request
            // never keeps a like.
            cb_comment_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_comment_dislike.setSelected(childComment.isIs_dislike());
                    detailWatchNews.setUserReactionComment(childComment.getPid(),false,!childComment.isIs_dislike());
                }
            });

            // Each checkbox is disabled while the other reaction is active, e.g. a liked reply
            // gets a disabled dislike box, so at most one reaction can be requested from the row.
            cb_comment_dislike.setSelected(childComment.isIs_dislike());
            cb_comment_like.setSelected(childComment.isIs_like());
            cb_comment_dislike.setEnabled(!childComment.isIs_like());
            cb_comment_like.setEnabled(!childComment.isIs_dislike());

            replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the static DetailWatchNews.instance, not the detailWatchNews
                    // field, so that static must be set while this list is shown.
                    DetailWatchNews.instance.setReply(childComment.getPid());
                }
            });

            holder.lnr_replies.addView(view);
            // Set once per reply, so the container becomes visible only when there is at least one
            // reply.
            holder.lnr_replies.setVisibility(View.VISIBLE);
        }

        // position is captured at bind time, so the click reads whichever item sat at that index
        // when the row was bound.
        holder.cb_comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_comment_like.setSelected(list.get(position).isIs_like());
                detailWatchNews.setUserReactionComment(list.get(position).getPid(),!list.get(position).isIs_like(),false);
            }
        });

        holder.cb_comment_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_comment_dislike.setSelected(list.get(position).isIs_dislike());
                detailWatchNews.setUserReactionComment(list.get(position).getPid(),false,!list.get(position).isIs_dislike());
            }
        });

        // Same mutual-exclusion rule as the reply rows, applied to the top-level comment.
        holder.cb_comment_dislike.setSelected(list.get(position).isIs_dislike());
        holder.cb_comment_like.setSelected(list.get(position).isIs_like());
        holder.cb_comment_dislike.setEnabled(!list.get(position).isIs_like());
        holder.cb_comment_like.setEnabled(!list.get(position).isIs_dislike());

        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWatchNews.instance.setReply(list.get(position).getPid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one top-level comment; lnr_replies is the container that the bind step
     * fills with reply rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView cv_profile;
        public ImageView img_profile_icon;
        public TextView tv_name, tv_comment_time, tv_comment_content, tv_comment_like, tv_comment_dislike, tv_reply;
        public CheckBox cb_comment_like, cb_comment_dislike;
        public LinearLayout lnr_replies;

        public ViewHolder(View view) {
            super(view);
            cb_comment_like = view.findViewById(R.id.cb_comment_like);
            cb_comment_dislike = view.findViewById(R.id.cb_comment_dislike);
            cv_profile = view.findViewById(R.id.cv_profile);
            img_profile_icon = view.findViewById(R.id.img_profile_icon);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_name = view.findViewById(R.id.tv_name);
            tv_comment_time = view.findViewById(R.id.tv_comment_time);
            tv_comment_content = view.findViewById(R.id.tv_comment_content);
            tv_comment_like = view.findViewById(R.id.tv_comment_like);
            tv_comment_dislike = view.findViewById(R.id.tv_comment_dislike);
            lnr_replies = view.findViewById(R.id.lnr_replies);
        }
    }
}
