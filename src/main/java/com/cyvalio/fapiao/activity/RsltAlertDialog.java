/*
 * One-button result dialog on the same alertdialog layout as the exit prompt: cancel is hidden and
 * OK only dismisses.
 */
package com.cyvalio.fapiao.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cyvalio.fapiao.R;

/**
 * 查询结果对话框，只有一个确定按钮
 */
public class RsltAlertDialog extends Dialog {

	public RsltAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alertdialog);
		findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	/**
	 * Accepts Spanned so styled text can be shown. Like setTitleText, it finds views inflated in
	 * onCreate, so call it only after the dialog has been created.
	 */
	public void setContentText(Spanned text) {
		((TextView) findViewById(R.id.message)).setText(text);
	}

	public void setTitleText(String text) {
		((TextView) findViewById(R.id.title)).setText(text);
	}
}
