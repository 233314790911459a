/*
 * Stores the comment and the category given at construction as commentText and parentPid on
 * UpdateNews, then calls submitComment after both are set.
 */
package app.callbacks;

import com.calnovik.onepama.UpdateNews;

import app.auth.account.ReplyActions.ReplyListener;

public class UpdateNewsSelectListener implements ReplyListener {
    private final String category;
    private final UpdateNews news;

    public UpdateNewsSelectListener(UpdateNews news, String category){
        this.news = news;
        this.category = category;
    }

    @Override
    public void onClick(String comment) {
        news.commentText = comment;
        news.parentPid = category;
        UpdateNews.submitComment(news);
    }
}
