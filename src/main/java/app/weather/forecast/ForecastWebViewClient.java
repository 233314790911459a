/*
 * Keeps the loading, page and failed views of a WebViewWeatherForecast in step with WebView
 * events, and blocks some outgoing requests. onPageStarted shows loading and hides the page.
 * onReceivedError stores the error description on the view holder, and onPageFinished reads that
 * stored value to choose between the page and the failed layout. Each of these three events calls
 * invalidateOptionsMenu so the activity's menu is rebuilt for the new state.
 */
package app.weather.forecast;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovik.onepama.R;
import com.calnovik.weather_forecast.views.WebViewWeatherForecast;

import java.io.ByteArrayInputStream;

public class ForecastWebViewClient extends WebViewClient {
	public final WebViewWeatherForecast forecastView;

	public ForecastWebViewClient(final WebViewWeatherForecast forecastView) {
		this.forecastView = forecastView;
	}

	@Override
	public void onPageFinished(WebView view,final String url) {
		forecastView.loadingLayout.setVisibility(View.GONE);
		super.onPageFinished(view, url);

		// Any non-null description left by onReceivedError makes the finished page show the failed
		// layout, with a fixed error code text, in place of the web view.
		if (forecastView.errorDescription != null) {
			forecastView.webView.setVisibility(View.GONE);
			forecastView.failedLayout.setVisibility(View.VISIBLE);
			
			forecastView.failedDescText.setText(forecastView.getString(R.string.failed_desc));
			forecastView.errorCodeText.setText("Error Code: 522");
		} else {
			forecastView.webView.setVisibility(View.VISIBLE);
			forecastView.failedLayout.setVisibility(View.GONE);
		}

		forecastView.invalidateOptionsMenu();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		
		forecastView.loadingLayout.setVisibility(View.VISIBLE);
		forecastView.webView.setVisibility(View.GONE);
		forecastView.invalidateOptionsMenu();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		forecastView.errorDescription = description;
		forecastView.loadingLayout.setVisibility(View.GONE);
		forecastView.invalidateOptionsMenu();
	}

	/**
	 * The check is a substring test on the whole URL string, so a path or query containing one of
	 * the words also matches.
	 */
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
		// Requests to these hosts are answered with an empty body instead of being loaded
		return request.getUrl().toString().contains("google")
				|| request.getUrl().toString().contains("facebook")
				|| request.getUrl().toString().contains("revcontent")
				? WebViewWeatherForecast.emptyResponse(forecastView, new ByteArrayInputStream("".getBytes()))
				: super.shouldInterceptRequest(view, request);
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		forecastView.webView.loadUrl(url);
		return true;
	}
}
