/*
 * Two-button prompt on the shared alertdialog layout, where a type chosen before showing decides
 * what OK does. Type 1 dismisses and opens the system wireless settings. Any other type dismisses
 * and finishes the stored context, which must then be an Activity for the cast to succeed. Cancel
 * only dismisses.
 */
package com.cyvalio.fapiao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cyvalio.fapiao.R;

/**
 * 提示对话框：类型0询问是否退出，确定后结束程序；类型1提示无网络，确定后打开系统网络设置。
 */
public class ExitAlertDialog extends Dialog {

	/**
	 * Read only inside the OK click handler; the default 0 means quit.
	 */
	private int alertDlgType = 0;
	private Context context = null;

	public ExitAlertDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alertdialog);
		findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
				if (alertDlgType == 1) {
					context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
				} else {
					((Activity) context).finish();
				}
			}
		});
		findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	/**
	 * 须在show()之前设置
	 */
	public void setAlertDlgType(int type) {
		alertDlgType = type;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Looks up a view inflated in onCreate, so it works only once the dialog has been created or
	 * shown.
	 */
	public void setContentText(String text) {
		((TextView) findViewById(R.id.message)).setText(text);
	}
}
