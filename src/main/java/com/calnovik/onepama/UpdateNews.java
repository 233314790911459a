/*
 * Shows one news item with its comments and lets the user comment on it and like or dislike
 * comments. onCreate binds views, takes the list record passed as the "data_object" extra and
 * calls getData, which fetches the detail by that record's pid and fills the screen. Title,
 * author, date, PDF path and comments come from the detail response, while image, counts, body and
 * link come from the passed record. likeComment and submitComment post to the server, and a
 * successful like reloads everything through retryLoad. Any failed load replaces the content with
 * a failure panel whose retry button calls getData again.
 */
package com.calnovik.onepama;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.adapter.AdapterCommentNews;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailUpdateNews;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.app.tbl_all_update_news;

import app.util.ApiContainer;
import app.callbacks.NewsImageListener;
import app.callbacks.NewsPdfClickListener;
import app.callbacks.NewsShareClickListener;
import app.callbacks.NewsUpdateCallback;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateNews extends AppCompatActivity {
    /**
     * newsPid and newsTitle are only set by a successful getData, so a comment sent before the
     * first load carries null for them.
     */
    public String newsPid, newsTitle, newsLink, parentPid, commentText;
    public SecurePreferences prefs;
    public boolean isDownloaded;
    /**
     * Replaced in onCreate by the intent extra; getData calls getPid on it, so the extra must be
     * present before the first load.
     */
    public tbl_all_update_news updateRecord = new tbl_all_update_news();
    public LinearLayout failedLayout, tryAgainLayout, noCommentLayout;
    public TextView failedCodeText, headerText, creatorText, captionText, createdDateText, lookCountText, downloadCountText,
            commentCountText, bodyText, noDownloadFileText, commentTitleText;
    public Button tryAgainButton, downloadButton, commentButton;
    public ScrollView detailScroll;
    public ShimmerFrameLayout imageShimmer;
    public RelativeLayout backLayout;
    public ImageView newsImage, shareButton;
    public EditText commentInput;
    public RecyclerView commentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_news);
        prefs = new SecurePreferences(this);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainLayout = findViewById(R.id.lnr_try_again);
        detailScroll = findViewById(R.id.scroll_detail_business_update_news);
        newsImage = findViewById(R.id.img_news);
        RelativeLayout imageLayout = findViewById(R.id.rlt_image);
        backLayout = findViewById(R.id.rlt_back);
        headerText = findViewById(R.id.tv_header);
        creatorText = findViewById(R.id.tv_creator);
        captionText = findViewById(R.id.tv_caption_image);
        createdDateText = findViewById(R.id.tv_created_date);
        lookCountText = findViewById(R.id.tv_look);
        downloadCountText = findViewById(R.id.tv_download);
        commentCountText = findViewById(R.id.tv_comment);
        bodyText = findViewById(R.id.tv_body);
        shareButton = findViewById(R.id.img_share_news);
        noDownloadFileText = findViewById(R.id.tv_no_download_file);
        imageShimmer = findViewById(R.id.shmrf_image);
        downloadButton = findViewById(R.id.btn_download);
        commentTitleText = findViewById(R.id.tv_title_comment_count);
        commentInput = findViewById(R.id.edt_comment);
        commentButton = findViewById(R.id.btn_comment);
        commentList = findViewById(R.id.rv_commment_business_update_news);
        noCommentLayout = findViewById(R.id.lnr_no_data_comment_business_update_news);

        newsImage.layout(0, 0, 0, 0);
        // The cast requires the extra to have been put as a tbl_all_update_news instance.
        updateRecord = (tbl_all_update_news) getIntent().getSerializableExtra("data_object");
        getData();
        // The back area finishes the activity without setting any result.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts disabled because the input is empty; the watcher below keeps the state in step
        // with the text.
        commentButton.setEnabled(false);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both enabled state and background follow whether any character is present, so
                // whitespace alone still enables sending.
                commentButton.setEnabled(charSequence.length() > 0);
                commentButton.setBackgroundResource(charSequence.length() > 0 ? R.drawable.btn_bg6 : R.drawable.btn_bg6_disable);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in a field because the static submitComment reads all its inputs from the
                // activity instance.
                commentText = commentInput.getText().toString();
                submitComment(UpdateNews.this);
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad(UpdateNews.this);
            }
        });
    }

    /**
     * Static entry point so LikeCallback, which only holds the activity, can trigger a reload;
     * like the try-again button it fetches the whole detail again.
     */
    public static void retryLoad(UpdateNews activity) {
        activity.getData();
    }

    public static void submitComment(UpdateNews activity) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // A fresh random UUID per call, so two taps send two comments with different ids.
        jsonParams.put("pid", UUID.randomUUID().toString());
        jsonParams.put("pid_content", activity.newsPid);
        jsonParams.put("pid_parent", activity.parentPid);
        jsonParams.put("content_group", "NEWS");
        jsonParams.put("content_judul", activity.newsTitle);
        jsonParams.put("nrp", activity.prefs.getString("nrp"));
        jsonParams.put("nama", activity.prefs.getString("name"));
        jsonParams.put("is_download", activity.isDownloaded);
        jsonParams.put("comment", activity.commentText);
        jsonParams.put("distrik", activity.prefs.getString("district"));
        // The token goes as its own argument beside the body map.
        Call<ClsReturnValue> call = ApiContainer.createCoreService().setUserReactionComment((activity.prefs.getString("token")), jsonParams);
        call.enqueue(new NewsUpdateCallback(activity));
    }

    public final void getData() {
        // Visibility is reset first so a retry after a failure brings back the detail view while
        // the request runs.
        failedLayout.setVisibility(View.GONE);
        noCommentLayout.setVisibility(View.GONE);
        detailScroll.setVisibility(View.VISIBLE);
        // Keyed by the passed record's pid rather than newsPid, so it works before newsPid has
        // been set.
        Call<ClsDetailUpdateNews> call = ApiContainer.createCoreService().getNewsDetail(prefs.getString("token"), updateRecord.getPid());
        call.enqueue(new Callback<ClsDetailUpdateNews>() {
            @Override
            public void onResponse(Call<ClsDetailUpdateNews> call, Response<ClsDetailUpdateNews> response) {
                // Read before the success check; Retrofit gives a null body for non-2xx responses,
                // which the same branch catches.
                ClsDetailUpdateNews dataDetailUpdateNews = response.body();
                if (response.isSuccessful() && dataDetailUpdateNews != null) {
                    if (dataDetailUpdateNews.isStatus()) {
                        // The shimmer is shown while Glide loads the image; NewsImageListener
                        // receives the load result.
                        imageShimmer.setVisibility(View.VISIBLE);
                        tryAgainLayout.setVisibility(View.GONE);
                        captionText.setVisibility(View.GONE);
                        // The image URL comes from the passed record, not from the detail
                        // response.
                        RequestBuilder<Drawable> imageLoader = Glide.with(UpdateNews.this).load(ApiContainer.nullToBlank(updateRecord.getFile_img()));
                        imageLoader.listener(new NewsImageListener(UpdateNews.this));
                        imageLoader.transition(DrawableTransitionOptions.withCrossFade());
                        imageLoader.into(newsImage);
                        newsTitle = dataDetailUpdateNews.getData().getContent().getJudul();
                        headerText.setText(ApiContainer.valueOrNotAvailable(newsTitle, ""));
                        creatorText.setText(ApiContainer.valueOrNotAvailable(dataDetailUpdateNews.getData().getContent().getNama(), ""));
                        // Parses the server timestamp with the first pattern and rewrites it as
                        // day, full month name, year and 24-hour time.
                        createdDateText.setText(ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", ApiContainer.nullToBlank(dataDetailUpdateNews.getData().getContent().getCreated_date())));
                        newsPid = updateRecord.getPid();
                        // Counts are formatted with the device locale and reflect the passed
                        // record, not the fresh response.
                        lookCountText.setText(String.format(Locale.getDefault(), "%d", updateRecord.getRead_count()));
                        downloadCountText.setText(String.format(Locale.getDefault(), "%d", updateRecord.getDownload_count()));
                        commentCountText.setText(String.format(Locale.getDefault(), "%d", updateRecord.getComment_count()));
                        // The body is HTML from the passed record, rendered with Html.fromHtml so
                        // tags become styled text.
                        bodyText.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(updateRecord.getBody(), "")));
                        // With a comment count of 3 the title reads "Komentar (3)".
                        commentTitleText.setText(MessageFormat.format("Komentar ({0})", String.format(Locale.getDefault(), "%d", updateRecord.getComment_count())));
                        newsLink = ApiContainer.valueOrNotAvailable(updateRecord.getNews_link_value(), "");
                        // Inter-word justification exists only from API 26, so older devices keep
                        // default alignment.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            bodyText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                        }
                        // TextUtils.isEmpty treats null and "" alike, so either one hides the
                        // download button and shows the no-file text.
                        if (!TextUtils.isEmpty(dataDetailUpdateNews.getData().getContent().getPath_pdf())) {
                            downloadButton.setVisibility(View.VISIBLE);
                            noDownloadFileText.setVisibility(View.GONE);
                        } else {
                            downloadButton.setVisibility(View.GONE);
                            noDownloadFileText.setVisibility(View.VISIBLE);
                        }
                        // Listeners are replaced on every load so they always hold the latest
                        // response.
                        shareButton.setOnClickListener(new NewsShareClickListener(UpdateNews.this, dataDetailUpdateNews));
                        downloadButton.setOnClickListener(new NewsPdfClickListener(UpdateNews.this, dataDetailUpdateNews));
                        if (dataDetailUpdateNews.getData().getComments().size() > 0) {
                            commentList.setLayoutManager(new LinearLayoutManager(UpdateNews.this));
                            // The adapter is rebuilt on each successful load from the response's
                            // comment list, with the false flag passed as given.
                            AdapterCommentNews adapter = new AdapterCommentNews(UpdateNews.this, dataDetailUpdateNews.getData().getComments(), false);
                            commentList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            commentList.setVisibility(View.GONE);
                            noCommentLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false status is always reported as code 500, whatever the HTTP code
                        // was.
                        detailScroll.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        failedCodeText.setText("Error Code: 500");
                    }
                } else {
                    // Shows the real HTTP code; a 200 with a null body therefore reads "Error
                    // Code: 200".
                    detailScroll.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    failedCodeText.setText(MessageFormat.format("Error Code: {0}", response.code()));
                }
            }

            @Override
            public void onFailure(Call<ClsDetailUpdateNews> call, Throwable t) {
                // Network or conversion failures have no HTTP code and are reported as 522.
                detailScroll.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                failedCodeText.setText("Error Code: 522");
            }
        });
    }

    /**
     * Sends one reaction for a comment; the callback keeps the same three arguments so a retry
     * dialog can call this method again unchanged.
     */
    public void likeComment(String commentPid, boolean isLike, boolean isDislike) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("pid_comment", commentPid);
        jsonParams.put("nrp", prefs.getString("nrp"));
        jsonParams.put("is_like", isLike);
        jsonParams.put("is_dislike", isDislike);
        jsonParams.put("nama", prefs.getString("name"));
        jsonParams.put("distrik", prefs.getString("district"));
        Call<ClsReturnValue> call = ApiContainer.createCoreService().setUserReaction((prefs.getString("token")), jsonParams);
        call.enqueue(new LikeCallback(this, commentPid, isLike, isDislike));
    }
}
