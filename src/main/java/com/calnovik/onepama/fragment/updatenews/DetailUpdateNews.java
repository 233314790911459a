/*
 * Shows the detail page for one news item and lets the user comment on it, reply to comments,
 * react to comments, share the item and download its attachment. The item arrives as one of three
 * serialized list entries in the fragment arguments. getData uses that entry's pid to fetch the
 * detail from the core service, then setData fills the views from both the response and the list
 * entry, and the comment list is rebuilt with an AdapterCommentNews that holds this fragment.
 * Posting goes through setReaction, which reads fields set earlier by setData, the comment button,
 * setReply and the download button, so it only sends the right content after a successful getData.
 * setBackPressed puts back the list fragment that matches the kind of entry that was passed in.
 */
package com.calnovik.onepama.fragment.updatenews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterCommentNews;
import com.calnovik.onepama.fragment.updatenews.categorynews.CategoryNewsPage;
import com.calnovik.onepama.fragment.updatenews.categorynews.LatestNews;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailUpdateNews;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsTopUpdateNews;
import com.calnovik.onepama.table.app.tbl_all_update_news;
import com.calnovik.onepama.table.app.tbl_latest_news;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.AnswerDialog;
import app.auth.account.DateFormatter;
import app.auth.account.ReplyActions;
import app.auth.account.ReplyCommentDialog;
import app.auth.account.SnackbarHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment that is swapped into a host frame by fragment transactions, and back out again by
 * setBackPressed.
 */
public class DetailUpdateNews extends Fragment {

    public ImageView img_share_news, img_news;
    public TextView tv_header, tv_creator, tv_caption_image, tv_created_date, tv_look, tv_download, tv_comment, tv_body, tv_title_comment_count, tv_no_download_file;
    /**
     * pid_content, judul and news_link are filled by setData. comment and pid_parent are filled by
     * the click and reply handlers. setReaction reads all of them when it builds the request body.
     */
    public String district_news_filter, pid_content, judul, news_link, pid_parent, comment;
    public tbl_latest_news newsData;
    public tbl_all_update_news categoryNewsData;
    public SecurePreferences pref;
    public ShimmerFrameLayout shmrf_image;
    public NestedScrollView scroll_detail_news;
    public LinearLayout lnr_try_again, lnr_failed_connect, lnr_no_data_comment_news;
    public RelativeLayout rlt_image;
    public EditText edt_comment;
    public Button btn_comment, btn_try_again, btn_download;
    public RecyclerView rv_comment_news;
    /**
     * Assigned in every onCreateView, so it always points to the most recently created detail
     * fragment.
     */
    public static DetailUpdateNews instance;
    /**
     * Starts false and becomes true once the download button is pressed. From then on it is sent
     * with every later comment post from this fragment instance.
     */
    public boolean is_download;
    public TextView tv_failed_code;
    public ClsTopUpdateNews.ListData topNewsData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered with this fragment as the lifecycle owner, so back presses reach
        // setBackPressed only while the fragment is at least started. The dispatcher drops the
        // callback when the fragment is destroyed.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setBackPressed();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_update_news, container, false);

        instance = this;
        pref = new SecurePreferences(requireContext());

        // At most one of the three entries is expected. If more than one is present, getData,
        // setData and setBackPressed each resolve the conflict by their own order of checks.
        Bundle bundle = getArguments();
        if (bundle != null){
            newsData = (tbl_latest_news) bundle.getSerializable("newsData");
            categoryNewsData = (tbl_all_update_news) bundle.getSerializable("categoryNewsData");
            topNewsData = (ClsTopUpdateNews.ListData) bundle.getSerializable("topNewsData");
        }

        district_news_filter = pref.getString("district_news_filter");
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        btn_try_again = view.findViewById(R.id.btn_try_again);
        scroll_detail_news = view.findViewById(R.id.scroll_detail_news);
        img_news = view.findViewById(R.id.img_news);
        lnr_try_again = view.findViewById(R.id.lnr_try_again);
        rlt_image = view.findViewById(R.id.rlt_image);
        tv_header = view.findViewById(R.id.tv_header);
        tv_creator = view.findViewById(R.id.tv_creator);
        tv_caption_image = view.findViewById(R.id.tv_caption_image);
        tv_created_date = view.findViewById(R.id.tv_created_date);
        tv_look = view.findViewById(R.id.tv_look);
        tv_download = view.findViewById(R.id.tv_download);
        tv_comment = view.findViewById(R.id.tv_comment);
        img_share_news = view.findViewById(R.id.img_share_news);
        tv_body = view.findViewById(R.id.tv_body);
        tv_title_comment_count = view.findViewById(R.id.tv_title_comment_count);
        tv_no_download_file = view.findViewById(R.id.tv_no_download_file);
        shmrf_image = view.findViewById(R.id.shmrf_image);
        btn_download = view.findViewById(R.id.btn_download);

        img_news.layout(0, 0, 0, 0);

        edt_comment = view.findViewById(R.id.edt_comment);
        btn_comment = view.findViewById(R.id.btn_comment);
        rv_comment_news = view.findViewById(R.id.rv_comment_news);
        lnr_no_data_comment_news = view.findViewById(R.id.lnr_no_data_comment_news);

        // The request is asynchronous, so the listeners below are attached before any response can
        // call setData.
        getData();

        btn_comment.setEnabled(false);
        edt_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text enables the button, including text made only of spaces.
                // Clearing the box after a successful post also comes through here and disables
                // the button again.
                if (charSequence.length() > 0) {
                    btn_comment.setEnabled(true);
                    btn_comment.setBackgroundResource(R.drawable.btn_bg6);
                } else {
                    btn_comment.setEnabled(false);
                    btn_comment.setBackgroundResource(R.drawable.btn_bg6_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copied into a field because setReaction reads the field. A retry from the
                // lost-connection dialog also re-sends whatever the field holds at that moment.
                comment = edt_comment.getText().toString();
                setReaction();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        return view;
    }

    /**
     * Resets the error and empty-comment panels, then fetches the detail and comments again. It is
     * the single reload path, also used after posting a comment or a comment reaction.
     */
    private void getData(){
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data_comment_news.setVisibility(View.GONE);
        scroll_detail_news.setVisibility(View.VISIBLE);

        // Later checks override earlier ones, so topNewsData wins over categoryNewsData, which
        // wins over newsData. If all three are null, a null pid is passed to the service.
        String pid = null;
        if (newsData != null){
            pid = newsData.getPid();
        }

        if (categoryNewsData != null){
            pid = categoryNewsData.getPid();
        }

        if (topNewsData != null){
            pid = topNewsData.getPid_content();
        }

        ApiContainer.createCoreService().getNewsDetail(pref.getString("token"), pid).enqueue(new Callback<ClsDetailUpdateNews>() {
            @Override
            public void onResponse(Call<ClsDetailUpdateNews> call, Response<ClsDetailUpdateNews> response) {
                ClsDetailUpdateNews detail = response.body();

                // Failures are shown in three ways. A service status of false shows "Error Code:
                // 500". A non-success HTTP response or an empty body shows the real HTTP code, so
                // a 404 shows "Error Code: 404" and a 200 with no body shows "Error Code: 200". A
                // network failure shows "Error Code: 522".
                if (response.isSuccessful() && detail != null) {
                    if (detail.isStatus()){
                        setData(detail);

                        // Expects getComments to return a list, even when it is empty.
                        if (detail.getData().getComments().size() > 0) {
                            rv_comment_news.setVisibility(View.VISIBLE);

                            rv_comment_news.setLayoutManager(new LinearLayoutManager(requireContext()));

                            // A new adapter and layout manager are created on every successful
                            // fetch, so a reload rebuilds the whole comment list. The adapter gets
                            // this fragment so its rows can call back into setReply and
                            // setUserReactionComment.
                            AdapterCommentNews adapterComment = new AdapterCommentNews(requireContext(), detail.getData().getComments(), DetailUpdateNews.this, true);
                            rv_comment_news.setAdapter(adapterComment);
                            adapterComment.notifyDataSetChanged();
                        } else {
                            rv_comment_news.setVisibility(View.GONE);
                            lnr_no_data_comment_news.setVisibility(View.VISIBLE);
                        }
                    } else {
                        scroll_detail_news.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_code.setText("Error Code: 500");
                    }
                } else {
                    scroll_detail_news.setVisibility(View.GONE);
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    tv_failed_code.setText(MessageFormat.format("Error Code: {0}", response.raw().code()));
                }
            }

            @Override
            public void onFailure(Call<ClsDetailUpdateNews> call, Throwable t) {
                scroll_detail_news.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                tv_failed_code.setText("Error Code: 522");
            }
        });
    }

    /**
     * Shows the shimmer until Glide reports back. On failure the shimmer is hidden and the
     * try-again block appears. On success the caption is shown only when it is non-empty. Both
     * callbacks return false, so Glide still applies its own result or error handling to img_news.
     */
    private void getImage(String file_img, String file_caption_img){
        shmrf_image.setVisibility(View.VISIBLE);
        lnr_try_again.setVisibility(View.GONE);
        tv_caption_image.setVisibility(View.GONE);

        RequestBuilder<Drawable> imageView = Glide.with(requireContext()).load(ApiContainer.nullToBlank(file_img));
        imageView.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                shmrf_image.setVisibility(View.GONE);
                tv_caption_image.setVisibility(View.GONE);
                lnr_try_again.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                shmrf_image.setVisibility(View.GONE);
                tv_caption_image.setVisibility(TextUtils.isEmpty(file_caption_img) ? View.GONE : View.VISIBLE);
                tv_caption_image.setText(ApiContainer.nullToBlank(file_caption_img));
                return false;
            }
        });
        imageView.transition(DrawableTransitionOptions.withCrossFade());
        imageView.into(img_news);
    }

    @SuppressLint("SetTextI18n")
    private void setData(ClsDetailUpdateNews resource) {
        getImage(resource.getData().getContent().getFile_img(), resource.getData().getContent().getCaption_img());

        judul = resource.getData().getContent().getJudul();

        tv_header.setText(ApiContainer.valueOrNotAvailable(judul, ""));
        tv_creator.setText(ApiContainer.valueOrNotAvailable(resource.getData().getContent().getNama(), ""));

        String created_date = resource.getData().getContent().getCreated_date();
        // Turns a timestamp like year-month-day T hour:minute:second into day, full month name,
        // year and 24-hour time, using the formatter's own locale handling.
        String date = DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", ApiContainer.nullToBlank(created_date));
        tv_created_date.setText(date);

        // The checks run in the same order as in getData, so when several entries are present
        // pid_content ends up as the pid that was actually fetched.
        if (newsData != null){
            pid_content = newsData.getPid();
            tv_look.setText(String.format(Locale.getDefault(), "%d", newsData.getRead_count()));
            tv_download.setText(String.format(Locale.getDefault(), "%d", newsData.getDownload_count()));
            tv_comment.setText(String.format(Locale.getDefault(), "%d", newsData.getComment_count()));
            tv_body.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(newsData.getBody(), "")));
            // The heading takes the list entry's comment count. For example, a count of 3 gives
            // "Komentar (3)", with digits in the default locale.
            tv_title_comment_count.setText(MessageFormat.format("Komentar ({0})", String.format(Locale.getDefault(), "%d", newsData.getComment_count())));
            news_link = ApiContainer.valueOrNotAvailable(newsData.getNews_link_value(), "");
        }

        if (categoryNewsData != null){
            pid_content = categoryNewsData.getPid();
            tv_look.setText(String.format(Locale.getDefault(), "%d", categoryNewsData.getRead_count()));
            tv_download.setText(String.format(Locale.getDefault(), "%d", categoryNewsData.getDownload_count()));
            tv_comment.setText(String.format(Locale.getDefault(), "%d", categoryNewsData.getComment_count()));
            tv_body.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(categoryNewsData.getBody(), "")));
            tv_title_comment_count.setText(MessageFormat.format("Komentar ({0})", String.format(Locale.getDefault(), "%d", categoryNewsData.getComment_count())));
            news_link = ApiContainer.valueOrNotAvailable(categoryNewsData.getNews_link_value(), "");
        }

        if (topNewsData != null){
            pid_content = topNewsData.getPid_content();
            tv_look.setText(String.format(Locale.getDefault(), "%d", topNewsData.getView_count()));
            tv_download.setText(String.format(Locale.getDefault(), "%d", topNewsData.getDownload_count()));
            tv_comment.setText(String.format(Locale.getDefault(), "%d", topNewsData.getComment_count()));
            tv_body.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(topNewsData.getBody(), "")));
            tv_title_comment_count.setText(MessageFormat.format("Komentar ({0})", String.format(Locale.getDefault(), "%d", topNewsData.getComment_count())));
            news_link = ApiContainer.valueOrNotAvailable(topNewsData.getNews_link_value(), "");
        }

        // Inter-word justification needs API 26 or higher. Older devices keep the layout's default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            tv_body.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }

        // The download button appears only when the response has a non-empty PDF path. Otherwise a
        // "no file" message takes its place.
        if (!TextUtils.isEmpty(resource.getData().getContent().getPath_pdf())){
            btn_download.setVisibility(View.VISIBLE);
            tv_no_download_file.setVisibility(View.GONE);
        } else {
            btn_download.setVisibility(View.GONE);
            tv_no_download_file.setVisibility(View.VISIBLE);
        }

        // Set inside setData so the handler captures this response. Each reload replaces it with
        // one bound to the new response.
        img_share_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Headline from " + resource.getData().getContent().getCategory());
                    // The title, link and PDF path are joined with blank lines between them. Java
                    // string concatenation writes a null value here as the text null.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, judul + "\n\n" + news_link + "\n\n" + resource.getData().getContent().getPath_pdf() + "\n\n" + "Shared via OneHub App" + "\n");
                    startActivity(Intent.createChooser(shareIntent, "Share with:"));
                } catch(Exception e) {
                    Toast.makeText(requireContext(), "Something went wrong with sharing", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set right after the download is started, whatever its outcome. No
                // reaction is sent at this point; the flag only goes out with the next setReaction
                // call.
                new AnswerDialog().downloadFile(getActivity(), resource.getData().getContent().getPath_pdf());
                is_download = true;
            }
        });
    }

    /**
     * Sends one comment or reply for this news item, with the user's id, name and district from
     * SecurePreferences. On a true status it clears the input and reloads the page. On a false
     * status it shows the server remarks in a snackbar. On an HTTP error or a network failure it
     * shows a dialog whose confirm button calls this method again. A successful response with an
     * empty body does nothing.
     */
    private void setReaction() {
        HashMap<String, Object> datenews = new HashMap<>();

        // A fresh random pid is generated on every call, so each retry from the lost-connection
        // dialog is sent as a new record.
        datenews.put("pid", UUID.randomUUID().toString());
        datenews.put("pid_content", pid_content);
        // pid_parent is null until setReply assigns it. After that it keeps the last replied-to
        // pid and is sent with every later call.
        datenews.put("pid_parent", pid_parent);
        datenews.put("content_group","NEWS");
        datenews.put("content_judul",judul);
        datenews.put("nrp", pref.getString("nrp"));
        datenews.put("nama",pref.getString("name"));
        datenews.put("is_download",is_download);
        datenews.put("comment",comment);
        datenews.put("distrik", pref.getString("district"));

        ApiContainer.createCoreService().setUserReaction(pref.getString("token"),datenews).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                if (response.isSuccessful()){
                    ClsReturnValue returnValue = response.body();
                    if (returnValue != null) {
                        if (returnValue.isStatus()){
                            // Setting empty text fires onTextChanged, which disables the comment
                            // button again.
                            edt_comment.setText("");
                            getData();
                        } else {
                            new SnackbarHelper(requireContext(), returnValue.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The retry rebuilds the body from the current fields rather than from
                            // the ones that failed.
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
     * Clears the detail flag on HomeUpdateNews, which requires its static instance to be set. Then
     * it swaps in the matching list fragment: latest and category go into the home frame, and top
     * or no entry go into the top frame. This checks newsData first, the reverse of getData, so if
     * both newsData and topNewsData are set, the page showed the top entry but returns to
     * LatestNews.
     */
    public void setBackPressed() {
        HomeUpdateNews.instance.setIsDetail(false);

        FragmentManager fm = requireActivity().getSupportFragmentManager();
        assert fm != null;
        FragmentTransaction trans = fm.beginTransaction();
        int id_frame = R.id.frame_layout_home;
        Fragment fg;
        if (newsData != null){
            fg = new LatestNews();
        } else if (categoryNewsData != null){
            // Passes the district filter read from preferences in onCreateView, so the category
            // page opens with the same filter.
            fg = CategoryNewsPage.newInstance(categoryNewsData.getCategory(), district_news_filter);
        } else if (topNewsData != null){
            fg = new TopUpdateNews();
            id_frame = R.id.frame_layout_top;
        } else {
            fg = new TopUpdateNews();
            id_frame = R.id.frame_layout_top;
        }
        trans.replace(id_frame, fg);
        // commit runs the transaction asynchronously on the main thread after this method returns.
        trans.commit();
    }

    /**
     * Opens a bottom-sheet style reply dialog instead of using the inline comment box. The reply
     * is sent only when the dialog's listener fires with text, and the edit box content is neither
     * read nor cleared.
     */
    public void setReply(String pid_parent_comment) {
        ReplyCommentDialog commentDialog = new ReplyCommentDialog(getActivity());
        commentDialog.replyListener = new ReplyActions.ReplyListener() {
            @Override
            public void onClick(String text_comment) {
                // Both fields must be set before setReaction, because setReaction reads them
                // instead of taking parameters.
                comment = text_comment;
                pid_parent = pid_parent_comment;
                setReaction();
            }
        };
        commentDialog.displaySheet();
    }

    /**
     * Sends a like or dislike for one comment, passing both flags exactly as the caller gives
     * them. A true status reloads the page so the comment list shows the new state. A false status
     * shows the server remarks. An HTTP error or a network failure offers a retry with the same
     * arguments.
     */
    public void setUserReactionComment(String pid_comment, boolean is_like, boolean is_dislike) {
        HashMap<String, Object> datenews = new HashMap<>();

        datenews.put("pid_comment", pid_comment);
        datenews.put("nrp", pref.getString("nrp"));
        datenews.put("is_like", is_like);
        datenews.put("is_dislike", is_dislike);
        datenews.put("nama", pref.getString("name"));
        datenews.put("distrik", pref.getString("district"));

        ApiContainer.createCoreService().setUserReactionComment(pref.getString("token"),datenews).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                if (response.isSuccessful()){
                    ClsReturnValue returnValue = response.body();
                    if (returnValue != null) {
                        if (returnValue.isStatus()){
                            // Reloads the whole detail, not just the affected comment row.
                            getData();
                        } else {
                            new SnackbarHelper(requireContext(), returnValue.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // Unlike setReaction, this retry reuses the original arguments, so it
                            // repeats the same reaction.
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
