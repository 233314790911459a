/*
 * Lets a retry button run the news submission again: each tap calls the static
 * FormNewsSerikatKerja.submitNews with the activity stored at construction.
 */
package app.news.serikat;

import android.view.View;

import com.calnovik.general.mtbu.newssp.activity.FormNewsSerikatKerja;

public class RetryClickListener implements View.OnClickListener {

    public final FormNewsSerikatKerja activity;

    public RetryClickListener(final FormNewsSerikatKerja activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FormNewsSerikatKerja.submitNews(activity);
    }

}
