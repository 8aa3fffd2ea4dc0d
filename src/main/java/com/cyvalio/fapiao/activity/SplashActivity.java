/*
 * Shows a splash screen while reading a cached city JSON file, then opens HomeActivity with the
 * result. onCreate starts InitDataTask; doInBackground reads cityjson_temp.js from the app's
 * private storage into a string, and onPostExecute checks that it parses as JSON. Valid text is
 * passed on at once in the "cityjs" extra with "updated" true; otherwise "cityjs" is "noupdate",
 * "updated" is false and the switch waits SPLASH_DISPLAY_LENGHT. Pressing back cancels the task
 * and ends the whole process.
 */
package com.cyvalio.fapiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.dornemex.sdk.analytics.umeng.MobclickAgentProxy;
import com.cyvalio.fapiao.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
	
	private final String TAG = "FAPIAO_SPLASHWELCOME";
	
	/**
	 * Delay in milliseconds, used only on the no-data path, so a valid cache skips the wait.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1000; //欢迎界面 一秒后进入
	
	private InitDataTask task = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.splashwelcome); 
        
		task = new InitDataTask();
		task.execute();
		
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// A repeat count of 0 acts only on the first press, not on repeats while the key is held.
    	// Because the task is cancelled, onPostExecute is not called and HomeActivity is never
    	// started.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
    		if(!task.isCancelled()){
    			task.cancel(true);
    		}
    		android.os.Process.killProcess(android.os.Process.myPid());
    		return true;
    	}
		return false;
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
	
	private class InitDataTask extends AsyncTask<Void, Void, String>{

		/**
		 * Kept as a field so onCancelled, on the UI thread, can close the stream the background
		 * thread opened.
		 */
		FileInputStream fi = null;
		
		@Override
		protected String doInBackground(Void... voids) {
			// Stays null when the file is missing, which onPostExecute treats as no usable data.
			String cityjsStr = null;
			BufferedInputStream bis = null;
			try{
				fi = openFileInput("cityjson_temp.js");// 获得输入对象 输入流
				bis = new BufferedInputStream(fi);// 把文件输入流 处理成 缓冲输入对象

				byte[] buffer = new byte[1024];
				ByteArrayOutputStream bytes = new ByteArrayOutputStream(); // 读完再整体解码，多字节字符不被拆开
				int n = 0;
				try {
					n = bis.read(buffer);
					while (n != -1) {// 读取完成
						bytes.write(buffer, 0, n);
						n = bis.read(buffer);
					}
				} catch (IOException e) {
					// The bytes gathered before the error are still returned and must pass the
					// JSON check.
					Log.e(TAG, "Info读取文件出错");
				}
				// toString() decodes with the platform default charset.
				cityjsStr = bytes.toString();
				Log.i(TAG, "INFOcity文件" + cityjsStr);
			}catch(FileNotFoundException fnfe){
				Log.e(TAG, "INFO文件找不到");
			}finally{
				try {
					if(fi != null){
						fi.close();
					}
					if(bis != null){
						bis.close();
					}
				} catch (IOException e) {
					Log.e(TAG, "INFO关闭文件出错");
				}
			}
			
			return cityjsStr;
		}
		
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onCancelled() {
			/*终止 InputStream*/
		    if (fi != null) {
		        try {
					fi.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		    }
		}

		@Override
		protected void onPostExecute(String results) {
			boolean b_file_exist = true;
			
			if(results != null && !results.equals("")){
				try {
					// The parsed object is discarded; parsing serves only as a validity check.
					new JSONObject(results);
				} catch (JSONException e) {
					b_file_exist = false;//结果不是合法的JSON
					Log.e(TAG, "读取cityjs文件，转换为JSONObject时出错。");
				}
			}else{
				b_file_exist = false;//检测到结果没有任何数据
			}
			
			Bundle bundle = new Bundle();
			
			if (!b_file_exist) {
				Log.i(TAG, "更新文件不存在或更新文件出错。");
				bundle.putBoolean("updated", false);// 放入数据
				bundle.putString("cityjs", "noupdate");

				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					public void run() {

						Intent mainIntent = new Intent(SplashActivity.this,
								HomeActivity.class);
						mainIntent.putExtras(bundle);
						SplashActivity.this.startActivity(mainIntent);
						SplashActivity.this.finish();
					}

				}, SPLASH_DISPLAY_LENGHT);// 延时后跳转至应用主界面

			} else {
				Log.i(TAG, "更新文件存在并可使用。");
				bundle.putBoolean("updated", true);// 放入数据
				bundle.putString("cityjs", results);

				Intent mainIntent = new Intent(SplashActivity.this,
						HomeActivity.class);
				mainIntent.putExtras(bundle);
				SplashActivity.this.startActivity(mainIntent);
				SplashActivity.this.finish();
			}
		}
	}
}
