/*
 * Handles the server reply to a comment like or dislike and keeps the request's arguments so
 * either retry listener can resend it unchanged. A true status reloads the whole news detail, and
 * a false status shows the server's remarks. Transport failures and HTTP errors open a retry
 * dialog instead.
 */
package com.calnovik.onepama;

import com.calnovik.onepama.model.ClsReturnValue;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/****Class Submit Like Comment News****/
public class LikeCallback implements Callback<ClsReturnValue> {
    public final boolean isLike, isDislike;
    public final UpdateNews news;
    public final String commentPid;

    public LikeCallback(UpdateNews news, String commentPid, boolean isLike, boolean isDislike) {
        this.news = news;
        this.commentPid = commentPid;
        this.isLike = isLike;
        this.isDislike = isDislike;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue dataReturnValue = response.body();
            // A successful response with a null body does nothing at all.
            if (dataReturnValue != null) {
                if (dataReturnValue.isStatus()) {
                    UpdateNews.retryLoad(news);
                } else {
                    new SnackbarHelper(news, dataReturnValue.getRemarks(), "merah");
                }
            }
        } else {
            // HTTP errors and thrown failures use different listener classes, but both call
            // likeComment with the same stored values.
            ApiContainer.showLostDialog(news, new ResponseRetryListener(this));
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(news, new FailureRetryListener(this));
    }
}
