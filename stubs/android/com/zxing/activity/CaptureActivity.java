/*
 * Stand-in for the camera barcode scanner (com.zxing.activity.CaptureActivity): a camera is a
 * device, so this screen, built in code, takes the scanned text typed into a field. 确定 finishes
 * with RESULT_OK and the text as the extra "RESULT"; back finishes with RESULT_CANCELED.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Takes the result as typed text, where the real scanner decodes it from camera frames.
 */
public class CaptureActivity extends Activity {

	private EditText resultText = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		resultText = new EditText(this);
		resultText.setHint("扫描结果");
		layout.addView(resultText);
		Button okBtn = new Button(this);
		okBtn.setText("确定");
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.putExtra("RESULT", resultText.getText().toString().trim());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		layout.addView(okBtn);
		setContentView(layout);
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}
}
