/*
 * Displays one watch-news video item with its comment thread, and lets the user post comments,
 * replies and like or dislike reactions. onCreateView reads the serialized watchData and position
 * from the arguments, binds the views and calls getData, which fetches the detail over Retrofit
 * and hands the response to setData and to an AdapterCommentWatch. The adapter gets this fragment,
 * so it can call setReply and setUserReactionComment. Each successful post runs getData again to
 * redraw the whole screen. setReaction reads the comment, pid_parent, judul and pid_content
 * fields, and setData fills judul and pid_content, so a comment sent before the first successful
 * load carries nulls for them.
 */
package com.calnovik.onepama.fragment.updatenews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.PreviewYoutubeVideo;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterCommentWatch;
import com.calnovik.onepama.fragment.updatenews.categorywatch.CategoryWatchPage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailWatch;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.app.tbl_watch_news;

import app.auth.account.DateFormatter;
import app.auth.account.ReplyActions;
import app.auth.account.ReplyCommentDialog;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailWatchNews extends Fragment {
    /**
     * Must arrive in the "watchData" argument: getData reads its pid with no null check, and the
     * back handler reads its category.
     */
    public tbl_watch_news watchData;
    /**
     * Index of the category the user came from; 0 makes the back handler ask for an empty category
     * id.
     */
    public int position;
    public String district_watch_filter;
    public ImageView img_watch;
    public TextView tv_header, tv_creator, tv_created_date, tv_look, tv_comment, tv_title_comment_count;
    public RelativeLayout rlt_watch;
    public EditText edt_comment;
    public Button btn_comment, btn_try_again;
    public RecyclerView rv_watch_comment;
    public NestedScrollView scroll_detail_watch;
    public LinearLayout lnr_no_data_comment_watch, lnr_failed_connect;
    public TextView tv_failed_code;
    /**
     * comment and pid_parent are set just before setReaction runs; pid_parent is null for a
     * top-level comment and holds the parent comment's pid for a reply.
     */
    public String comment, pid_parent, judul, pid_content;
    /**
     * Sent as is_download with every comment; nothing here assigns it, so it keeps the default
     * false.
     */
    public boolean is_download;
    public SecurePreferences pref;


    /**
     * Overwritten with the current fragment each time onCreateView runs.
     */
    public static DetailWatchNews instance;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back press returns to the category page of the watch list
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // For position 0 the category page gets "" as its category id; for any other
                // position it gets the category stored in watchData.
                String categoryId = position == 0 ? "" : watchData.getCategory();
                transaction.replace(R.id.frame_layout_watch, CategoryWatchPage.newInstance(categoryId, position, district_watch_filter));
                transaction.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_watch_news, container, false);
        instance = this;
        pref = new SecurePreferences(requireContext());

        Bundle args = getArguments();

        if (args != null) {
            watchData = (tbl_watch_news) args.getSerializable("watchData");
            position = args.getInt("position", 0);
        }

        // The district filter comes from preferences, not from the arguments, and is passed back
        // unchanged when the user presses back.
        district_watch_filter = pref.getString("district_watch_filter");

        lnr_failed_connect = v.findViewById(R.id.lnr_failed_connect);
        tv_failed_code = v.findViewById(R.id.tv_failed_code);
        btn_try_again = v.findViewById(R.id.btn_try_again);
        scroll_detail_watch = v.findViewById(R.id.scroll_detail_watch);
        rlt_watch = v.findViewById(R.id.rlt_watch);
        img_watch = v.findViewById(R.id.img_watch);
        tv_header = v.findViewById(R.id.tv_header);
        tv_creator = v.findViewById(R.id.tv_creator);
        tv_created_date = v.findViewById(R.id.tv_created_date);
        tv_look = v.findViewById(R.id.tv_look);
        tv_comment = v.findViewById(R.id.tv_comment);
        // Gives the image zero bounds until the next layout pass sets its real size.
        img_watch.layout(0, 0, 0, 0);
        tv_title_comment_count = v.findViewById(R.id.tv_title_comment_count);
        edt_comment = v.findViewById(R.id.edt_comment);
        btn_comment = v.findViewById(R.id.btn_comment);
        rv_watch_comment = v.findViewById(R.id.rv_watch_comment);
        lnr_no_data_comment_watch = v.findViewById(R.id.lnr_no_data_comment_watch);

        // Safe to call before the listeners below are attached: the Retrofit callback runs later
        // on the main thread, after onCreateView has returned.
        getData();

        // Starts disabled; the watcher below turns it on only once the field has text.
        btn_comment.setEnabled(false);

        edt_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing one character, even a space, enables the button and swaps in the active
                // background; deleting back to empty disables it again.
                btn_comment.setEnabled(s.length() > 0);
                btn_comment.setBackgroundResource(s.length() > 0 ? R.drawable.btn_bg6 : R.drawable.btn_bg6_disable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment = edt_comment.getText().toString();
                // Cleared because a reply posted earlier through setReply leaves pid_parent set to
                // that parent, and this comment would otherwise be sent as another reply.
                pid_parent = null;

                setReaction();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        return v;
    }

    private void getData() {
        // Resets the panels so a retry after an error shows the detail again before the new
        // response arrives.
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data_comment_watch.setVisibility(View.GONE);
        scroll_detail_watch.setVisibility(View.VISIBLE);

        final String pid = watchData.getPid();

        Call<ClsDetailWatch> api_detail_watch = ApiContainer.createCoreService().getVideoDetail(pref.getString("token"), pid);
        api_detail_watch.enqueue(new Callback<ClsDetailWatch>() {
            @Override
            public void onResponse(Call<ClsDetailWatch> call, Response<ClsDetailWatch> response) {
                final ClsDetailWatch clsDetailWatch = response.body();

                // Four outcomes: HTTP success with a body whose status is true renders the data;
                // status false shows the fixed text "Error Code: 500"; a failed HTTP code or an
                // empty body shows the real code (a 404 shows "Error Code: 404", an empty 200
                // shows "Error Code: 200"); a network or parse failure shows "Error Code: 522".
                if (response.isSuccessful() && clsDetailWatch != null) {
                    if (clsDetailWatch.isStatus()) {
                        setData(clsDetailWatch);

                        // Jumlah Komentar
                        int size = clsDetailWatch.getData().getComments().size();
                        // Every load builds a new adapter over the fresh list, replacing whatever
                        // list the previous load showed.
                        if (size > 0) {
                            rv_watch_comment.setVisibility(View.VISIBLE);

                            // Setup RecycleVier
                            rv_watch_comment.setLayoutManager(new LinearLayoutManager(requireContext()));
                            // Passing this fragment lets the rows call back into setReply and
                            // setUserReactionComment.
                            AdapterCommentWatch adapter = new AdapterCommentWatch(requireContext(), clsDetailWatch.getData().getComments(), DetailWatchNews.this);
                            rv_watch_comment.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            rv_watch_comment.setVisibility(View.GONE);
                            lnr_no_data_comment_watch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        scroll_detail_watch.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_code.setText("Error Code: 500");
                    }
                } else {
                    scroll_detail_watch.setVisibility(View.GONE);
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    tv_failed_code.setText(MessageFormat.format("Error Code: {0}", response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ClsDetailWatch> call, Throwable t) {
                scroll_detail_watch.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                tv_failed_code.setText("Error Code: 522");
            }
        });
    }

    /**
     * Title, author, date, icon and video link come from the fresh response, but the read and
     * comment counts come from the watchData argument, so they keep the values from when the
     * fragment opened even after getData reloads.
     */
    private void setData(final ClsDetailWatch clsDetailWatch) {
        // A null icon URL is turned into a blank string by nullToBlank before loading; if the load
        // fails, the circle drawable is shown instead.
        Glide.with(this)
                .load(ApiContainer.nullToBlank(clsDetailWatch.getData().getContent().getIcon()))
                .centerCrop()
                .error(R.drawable.bg_circle_watch)
                .into(img_watch);

        // Kept so setReaction can send it as content_judul.
        judul = clsDetailWatch.getData().getContent().getJudul();
        tv_header.setText(ApiContainer.valueOrNotAvailable(judul, ""));

        tv_creator.setText(ApiContainer.valueOrNotAvailable(clsDetailWatch.getData().getContent().getNama(), ""));
        tv_created_date.setText(DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", ApiContainer.nullToBlank(clsDetailWatch.getData().getContent().getCreated_date())));

        // The same pid that getData fetched; setReaction sends it as pid_content.
        pid_content = watchData.getPid();
        tv_look.setText(String.format(Locale.getDefault(), "%d", watchData.getRead_count()));
        tv_comment.setText(String.format(Locale.getDefault(), "%d", watchData.getComment_count()));
        // A comment count of 3 gives the heading "Komentar (3)".
        tv_title_comment_count.setText(MessageFormat.format("Komentar ({0})", String.format(Locale.getDefault(), "%d", watchData.getComment_count())));

        rlt_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Any link containing "youtu" opens the YouTube preview screen; every other link
                // opens the generic video preview.
                if (clsDetailWatch.getData().getContent().getLink_video().contains("youtu")) {
                    intent = new Intent(requireContext(), PreviewYoutubeVideo.class);
                } else {
                    intent = new Intent(requireContext(), PreviewVideo.class);
                }

                intent.putExtra("header", ApiContainer.nullToBlank(clsDetailWatch.getData().getContent().getJudul()));
                intent.putExtra("urls", ApiContainer.nullToBlank(clsDetailWatch.getData().getContent().getLink_video()));
                requireActivity().startActivity(intent);
            }
        });
    }


    /**
     * Builds the comment request from the current field values. A fresh random UUID is made on
     * every call, so a retry from the lost-connection dialog sends a new pid and not a resend of
     * the same one.
     */
    private void setReaction() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pid", UUID.randomUUID().toString());
        map.put("pid_content", pid_content);
        map.put("pid_parent", pid_parent);
        // Every comment from this screen is tagged with the content group "VIDEO".
        map.put("content_group", "VIDEO");
        map.put("content_judul", judul);
        map.put("nrp", pref.getString("nrp"));
        map.put("nama", pref.getString("name"));
        map.put("is_download", is_download);
        map.put("comment", comment);
        map.put("distrik", pref.getString("district"));

        Call<ClsReturnValue> api_save_comment = ApiContainer.createCoreService()
                .setUserReaction(pref.getString("token"), map);

        api_save_comment.enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                // An empty success body does nothing; status false shows the server's remarks in a
                // red snackbar, and an HTTP error or network failure opens the lost-connection
                // dialog, whose button runs setReaction again with whatever the fields hold at
                // that moment.
                if (response.isSuccessful()) {
                    final ClsReturnValue clsReturnValue = response.body();

                    if (clsReturnValue != null) {
                        if (clsReturnValue.isStatus()) {
                            // Clearing the field fires the text watcher with length 0, which
                            // disables the send button again.
                            edt_comment.setText("");

                            getData();
                        } else {
                            new SnackbarHelper(requireContext(), clsReturnValue.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            setReaction();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                ApiContainer.showLostDialog(requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        setReaction();
                    }
                });
            }
        });
    }

    /**
     * Called from the comment adapter with the pid of the comment being answered. The dialog's
     * listener copies the typed reply into the comment field and the parent pid into pid_parent,
     * then posts through setReaction.
     */
    public void setReply(String pid_parent_comment) {
        ReplyCommentDialog replyCommentDialog = new ReplyCommentDialog(getActivity());
        replyCommentDialog.replyListener = new ReplyActions.ReplyListener() {
            @Override
            public void onClick(String comment) {
                DetailWatchNews.this.comment = comment;
                pid_parent = pid_parent_comment;
                setReaction();
            }
        };
        replyCommentDialog.displaySheet();
    }


    /**
     * Sends both flags exactly as the caller passes them. A successful save reloads the whole
     * detail with getData, and the retry dialogs resend the same three arguments, since they are
     * captured as final parameters.
     */
    public void setUserReactionComment(final String pid_comment, final boolean is_like, final boolean is_dislike) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid_comment", pid_comment);
        map.put("nrp", pref.getString("nrp"));
        map.put("nama", pref.getString("name"));
        map.put("is_like", is_like);
        map.put("is_dislike", is_dislike);

        Call<ClsReturnValue> api_save_user_reaction_comment = ApiContainer.createCoreService().setUserReactionComment(pref.getString("token"), map);
        api_save_user_reaction_comment.enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                if (response.isSuccessful()) {
                    final ClsReturnValue clsReturnValue = response.body();

                    if (clsReturnValue != null) {
                        if (clsReturnValue.isStatus()) {
                            getData();
                        } else {
                            // The red snackbar shows the server's remarks; the list is not
                            // reloaded in this case.
                            new SnackbarHelper(requireContext(), clsReturnValue.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            setUserReactionComment(pid_comment, is_like, is_dislike);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                ApiContainer.showLostDialog(requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        setUserReactionComment(pid_comment, is_like, is_dislike);
                    }
                });
            }
        });
    }

}
