/*
 * Shows a web page of further apps only after a background probe of the server succeeds. onCreate
 * starts LoadingDataTask, whose onPreExecute shows the loading panel; doInBackground downloads a
 * config file with HttpDownload only to test reachability and returns a status word.
 * onPostExecute, on the UI thread, then either swaps to the error panel or calls webviewLoadData
 * and hides the loading panel. The WebView's client keeps link clicks inside the view and hands
 * matching .apk resources to the system.
 */
package com.cyvalio.fapiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dornemex.sdk.analytics.umeng.MobclickAgentProxy;
import com.cyvalio.fapiao.R;
import com.cyvalio.fapiao.logic.HttpDownload;

public class MoreInfoActivity extends Activity {

	private static final String TAG = "MOREINFO";
	/**
	 * Prefix that a resource URL must start with before onLoadResource passes it to the system as
	 * an ACTION_VIEW intent.
	 */
	private static final String APPS_SITE = "http://invoice-app.example/";
	
	private Button back = null;
	private WebView more_app_wv = null;
	private LinearLayout loading_layout = null;
	private LinearLayout error_layout = null;
	
	private LoadingDataTask task = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		
		loading_layout = (LinearLayout)findViewById(R.id.linear_layout_2);
		error_layout = (LinearLayout)findViewById(R.id.linear_layout_3);
		
		more_app_wv = (WebView)findViewById(R.id.more_app);
		
		task = new LoadingDataTask();
		task.execute();
		
		back = (Button)findViewById(R.id.more_tips_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MoreInfoActivity.this.finish();
			}
		});
		
	}
	
	private void webviewLoadData(){
		more_app_wv.setVisibility(View.VISIBLE);
		more_app_wv.loadUrl("http://invoice-app.example/update_ys_tax/app_hezuo/androidApps.html");  
		more_app_wv.getSettings().setJavaScriptEnabled(true);  
				
		more_app_wv.requestFocus();
		more_app_wv.setWebViewClient(new WebViewClient() {
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps navigation inside this WebView
                    // instead of launching an external browser.
                    view.loadUrl(url);
                    return true;
            }
			
			@Override
			public void onLoadResource(WebView view, String url) {
                // Called for every resource the page fetches, including images and scripts, so
                // this check runs many times per page.
                Uri uri = Uri.parse(url);
                // 只把本站的apk下载交给系统
                if(url.startsWith(APPS_SITE) && uri.getPath().endsWith(".apk")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                }
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgentProxy.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgentProxy.onResume(this);
	}
	
	private class LoadingDataTask extends AsyncTask<Void, Void, String>{

		@Override
		protected String doInBackground(Void... params) {
			// The downloaded text itself is dropped; only whether HttpDownload.isFailed reports
			// failure decides between the two status strings that onPostExecute reads.
			String content = HttpDownload.getContent("http://invoice-app.example/update_ys_tax/autoupdate_config.js");
			if(HttpDownload.isFailed(content)){
				return "TIMEOUT";
			} else {
				return "SUCCESS";
			}
		}
		
		@Override
		protected void onCancelled() {
			Log.i(TAG, "onCancelled");
		}

		@Override
		protected void onPostExecute(String result) {
			if(result.equals("TIMEOUT")){
				loading_layout.setVisibility(View.GONE);
				error_layout.setVisibility(View.VISIBLE);
				
				Log.i(TAG, "onPostExecute1");
			} else if(result.equals("SUCCESS")){
				webviewLoadData();
				
				loading_layout.setVisibility(View.GONE);
				Log.i(TAG, "onPostExecute2");
			}
		}
		
		@Override
		protected void onPreExecute() {
			loading_layout.setVisibility(View.VISIBLE);
			Log.i(TAG, "onPreExecute");
		}
		
	}
}
