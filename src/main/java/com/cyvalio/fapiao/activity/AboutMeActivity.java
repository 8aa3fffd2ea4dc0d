/*
 * Shows a static about screen: onCreate inflates the layout, wires the back button to close the
 * activity, and fills a TextView with HTML-formatted text built in code. onPause and onResume only
 * forward lifecycle events to MobclickAgentProxy.
 */
package com.cyvalio.fapiao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornemex.sdk.analytics.umeng.MobclickAgentProxy;
import com.cyvalio.fapiao.R;

public class AboutMeActivity extends Activity {
	
	private Button back = null;
	private TextView aboutme_tv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutme);
		
		back = (Button)findViewById(R.id.aboutme_tips_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AboutMeActivity.this.finish();
			}
		});
		
		aboutme_tv = (TextView)findViewById(R.id.aboutme_tx);
		
		// The markup is assembled as one string so Html.fromHtml can turn the br and strong tags
		// into line breaks and bold spans; a TextView given the raw string would show the tags
		// literally.
		StringBuilder htmlSb = new StringBuilder();
        htmlSb.append("<html><head><title>").append(
                "</title>").append("</head><body style='line-height:18px;'>").append(
                        "示例发票查询一站式查询全国范围国税地税普通发票信息，帮助你有效甄别发票真伪。<br><br>")
                        .append("官网访问: <font size='8'>http://invoice-app.example</font><br>")
                        .append("商务邮件: <font size='8'>contact@invoice-app.example</font><br>")
                        .append("新浪官方微博: <font size='8'>@示例发票税务</font><br><br>")
                .append("<strong>示例电子商务服务有限公司所有</strong>")
                .append("</body></html>");

        Spanned span = Html.fromHtml(htmlSb.toString());
        aboutme_tv.setText(span);
	}
	
	/**
	 * Paired with the resume call below so MobclickAgentProxy sees matched pause and resume calls
	 * for this activity.
	 */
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
