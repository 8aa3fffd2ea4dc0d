/*
 * Displays a fixed notice layout whose back button finishes the activity; the only other behaviour
 * is reporting pause and resume to MobclickAgentProxy, kept paired so each resume is matched by a
 * pause.
 */
package com.cyvalio.fapiao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dornemex.sdk.analytics.umeng.MobclickAgentProxy;
import com.cyvalio.fapiao.R;

public class NoticeTipsActivity extends Activity {
	
	private Button back = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_tips);
		
		back = (Button)findViewById(R.id.notice_tips_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				NoticeTipsActivity.this.finish();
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

}
