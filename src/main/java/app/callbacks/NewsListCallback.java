/*
 * Loads a page of news into the AllNews adapter and local storage. A true status records the
 * last-page flag in the screen and in preferences together with the current page, appends the
 * items and saves them with SugarRecord in one transaction. The loading footer is removed before
 * the items are added and added back afterwards unless this was the last page, so it stays at the
 * end. A false status shows the remarks with retry; an unsuccessful response shows the bad-gateway
 * string and a failure the failed string.
 */
package app.callbacks;

import com.orm.SugarRecord;
import com.calnovik.onepama.AllNews;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsNews;
import com.calnovik.onepama.table.app.tbl_news;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListCallback implements Callback<ClsNews> {
    private final AllNews news;

    public NewsListCallback(AllNews news){
        this.news = news;
    }

    @Override
    public void onFailure(Call<ClsNews> call, Throwable t) {
        news.adapter.showRetry(true, news.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsNews> call, Response<ClsNews> response) {
        ClsNews responses = response.body();
        if (response.isSuccessful() && responses != null){
            if (responses.isStatus()){
                news.lastPage = responses.isLastPage();
                news.adapter.removeLoadingFooter();
                news.loading = false;

                news.preferences.putString("current_page_news", String.valueOf(responses.getCurrentPage()));
                news.preferences.putBoolean("is_last_page", responses.isLastPage());

                // Read before this page is saved, so newsList holds the rows stored so far and not
                // the new ones.
                news.newsList = SugarRecord.listAll(tbl_news.class);

                news.adapter.addAll(responses.getListData());

                SugarRecord.saveInTx(responses.getListData());

                if (!news.lastPage) news.adapter.addLoadingFooter();
            }else news.adapter.showRetry(true, responses.getRemarks());
        }else news.adapter.showRetry(true, news.getResources().getString(R.string.bad_gateway));
    }
}
