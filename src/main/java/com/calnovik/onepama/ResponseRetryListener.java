/*
 * Dialog click listener used after a like request gets a non-success HTTP response; clicking
 * resends the identical like or dislike request.
 */
package com.calnovik.onepama;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ResponseRetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final LikeCallback likeCallback;

    public ResponseRetryListener(LikeCallback likeCallback) {
        this.likeCallback = likeCallback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        likeCallback.news.likeComment(likeCallback.commentPid, likeCallback.isLike, likeCallback.isDislike);
    }
}
