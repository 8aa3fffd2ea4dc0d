/*
 * Drives the invoice lookup screen. Typing or scanning a code into fpdm triggers a remote preseek
 * lookup, whose JSON answer is wrapped in FapiaoStruct and decides which input widgets each
 * invoice type needs. Picking a type in the fplx spinner rebuilds those per-type inputs, and a
 * type that lists a "yzm" field starts GetYzmTask, which loads a captcha image and keeps its
 * cookie in cookie_str. The query button validates the visible fields and records codes and issuer
 * names for autocomplete. It then runs QueryFapiaoTask, which builds request parameters from the
 * visible widgets only and shows the JSON answer in a dialog. The fields struct, struct_fpdm and
 * error_info are the state shared between the code field and the rest of the form, and a
 * background thread checks for resource updates at start.
 */
package com.cyvalio.fapiao.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dornemex.sdk.analytics.umeng.MobclickAgentProxy;
import com.umeng.fb.FeedbackAgent;
import com.cyvalio.fapiao.R;
import com.cyvalio.fapiao.db.FapiaoDB;
import com.cyvalio.fapiao.logic.AutoUpdateHelper;
import com.cyvalio.fapiao.logic.AutoUpdateService;
import com.cyvalio.fapiao.logic.Config;
import com.cyvalio.fapiao.logic.UpdateManager;
import com.cyvalio.fapiao.util.FapiaoUtil;
import com.cyvalio.fapiao.util.JSONUtil;
import com.cyvalio.fapiao.util.NetUtil;
import com.cyvalio.fapiao.util.Util;
import com.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票查询主页面。输入发票代码后获取该发票所需的输入项并显示；查询时有验证码的需要同时提交cookie。
 */

public class HomeActivity extends Activity {

	/**
	 * Log tag used by most Log calls in this activity; the tasks use their own tags.
	 */
	public final String TAG = "FAPIAO_FAPIAOACTIVITY";

	/**
	 * Request code for the scanner activity; onActivityResult does not check it, so any
	 * non-cancelled result with extras is treated as a scan.
	 */
	private final int REQUEST_TOSCAN = 502;

	private AutoCompleteTextView fpdm = null; // 发票代码
	private TextView tv_fpdm_tips = null; // 发票提示文字

	private EditText fphm = null; // 发票号码

	private EditText nsrsbh = null; // 纳税人识别号
	private ImageView img_nsrsbh = null;
	private TextView tv_nsrsbh = null;

	private EditText kprq = null; // 开票日期
	private ImageView img_kprq = null;
	private TextView tv_kprq = null;

	private AutoCompleteTextView kpdw = null; // 开票单位
	private ImageView img_kpdw = null;
	private TextView tv_kpdw = null;

	private EditText kpje = null; // 开票金额
	private ImageView img_kpje = null;
	private TextView tv_kpje = null;

	private Spinner fplx = null; // 发票类型
	private ImageView img_fplx = null;
	private TextView tv_fplx = null;

	private EditText fpmm = null; // 发票密码
	private CheckBox cb_fpmm = null;
	private ImageView img_fpmm = null;
	private TextView tv_fpmm = null;

	private EditText yzm = null; // 验证码
	private ImageView yzm_imgv = null; // 获取验证码
	private ProgressBar yzm_pbar = null; // 获取验证码进度指示器

	private ImageButton query_btn = null; // 查询按钮
	private ImageButton clear_btn = null; // 清除按钮
	private ImageButton scan_btn = null; // 扫描按钮
	private TextView feedback_link = null; // 反馈
	private TextView notice_link = null; // 注意事项

	private Dialog progressdlg = null; // 进度对话框

	private QueryFapiaoTask queryTask = null;
	private GetYzmTask getYzmTask = null;

	/**
	 * Result of the last code lookup. It stays null until populateInputOnFpdmChanged runs with a
	 * 10- or 12-character code, and the spinner listener, getNewYzm and queryFapiaoInfo all read
	 * it.
	 */
	FapiaoStruct struct;
	/**
	 * The query button compares the trimmed code field against this value to decide whether the
	 * lookup must be redone before querying.
	 */
	private String struct_fpdm = null; // struct 所对应的发票代码

	/**
	 * Stores the picked date and writes it to kprq; monthOfYear is zero-based, as DatePicker
	 * reports it.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			setDateEditText();
		}
	};

	/* ------------------Start Of function parameter section--------------------- */

	private String cityid = "";

	private String pid = "";

	private String fptype = "";

	/**
	 * Type names from getInvoiceTypeArray, filled only when the lookup returned more than one
	 * type.
	 */
	private String[] fplx_arr;

	/**
	 * Spinner position last selected, sent as the raw value of the fplx parameter; -1 until a
	 * selection happens.
	 */
	private int fplx_param = -1;

	/* ------------------End Of function parameter section--------------------- */

	/* ------------------Start Of function data structure section--------------------- */

	private String query_info = "";

	/**
	 * Sentinel compared with the query result in onPostExecute; when queryFapiaoInfo returns
	 * exactly this string, a timeout message is shown instead of parsing JSON.
	 */
	public final String TIMEOUT = "QUERYTIMEGOUT";

	/* ------------------End Of function data structure section--------------------- */

	/* ----------stores a few parameters for finding new update--------------- */
	private SharedPreferences configData;
	/**
	 * Locally stored resource code, 0 when never saved; autoUpdateInBack hands it to updateHelper
	 * to compare with the server's code.
	 */
	private int cityjs_code = 0;

	/* --------------------------------------------------------------------- */

	private AutoUpdateHelper updateHelper = new AutoUpdateHelper();

	/**
	 * Remembered codes from FapiaoUtil list 1; together with list 2 they feed the fpdm
	 * autocomplete adapter, 8-character entries first.
	 */
	private List<String> ls_fpdm8 = new ArrayList<String>(); // 8位发票代码表

	private List<String> ls_fpdm12 = new ArrayList<String>();// 12位发票代码表
	private List<String> ls_kpdw = new ArrayList<String>(); // 开票单位表
	/**
	 * Both flags are set in the query click handler and read in QueryFapiaoTask.onPreExecute,
	 * which rebuilds the adapters on the UI thread.
	 */
	private Boolean flag_updateauto_fpdm = false; // 是否自动更新发票代码
	private Boolean flag_updateauto_kpdw = false; // 是否自动更新开票单位

	private FeedbackAgent agent;
	/**
	 * Last error message for the code field; the empty string means the code was accepted.
	 * Querying is blocked while it holds a message, and hideVolitileWidget resets it.
	 */
	private String error_info = "";

	/* ------------------Start Of SqlLite  section--------------------- */
	public static FapiaoDB fapiao_db = null;
	/**
	 * Static handles; onCreate assigns a new FapiaoDB each time the activity is created.
	 */
	public static SQLiteDatabase db = null;

	/* ------------------End Of SqlLite  section--------------------- */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The no-network dialog is only shown and setup continues, so the form is still built
		// behind it.
		if (!NetUtil.isConnect(this)) {
			ExitAlertDialog exitdlg = new ExitAlertDialog(this,
					R.style.fapiaoAlertDlgStyle);
			exitdlg.setAlertDlgType(1);
			exitdlg.show();
			exitdlg.setContext(this);
			exitdlg.setContentText("无网络，请设置网络连接方式!");

		} 
		// pageInit must run before anything below touches fpdm or kpdw.
		pageInit();

		configData = getSharedPreferences("fapiao.cyvalio.com.cityjs",
				Context.MODE_PRIVATE); // 资源地址对应的code定义在此xml文件中

		// A missing key yields 0, which is then the code sent for the update comparison.
		cityjs_code = configData.getInt("cjs_code", 0);

		Log.i(TAG, "自动更新相关配置文件cityjs_code=" + cityjs_code);

		// The update check runs off the UI thread because getServerAutoUpdateConfigInfo makes a
		// network request.
		new Thread(){   
		    public void run(){   
		    	autoUpdateInBack();
		    }   
		}.start(); 

		fapiao_db = new FapiaoDB(this);

		// Fills the three ls_ lists before the adapters below are built from them.
		initUserInfo();

		int auto_height = (int) getResources().getDimension(
				R.dimen.auto_fpdm_height);

		//发票代码表
		fpdm.setThreshold(1);
		// With a threshold of 1, suggestions appear after the first typed character.
		fpdm.setDropDownHeight(auto_height);
		fpdm.setDropDownBackgroundResource(R.drawable.dropdown_shapes);
		// Merges both code lists into a new list, so later reassignment of ls_fpdm8 or ls_fpdm12
		// does not touch this adapter's list.
		List<String> tp_list = new ArrayList<String>();
		tp_list.addAll(ls_fpdm8);
		tp_list.addAll(ls_fpdm12);
		ArrayAdapter<String> list_fpdm = new ArrayAdapter<String>(this,
				R.layout.dropdown_item, tp_list);
		fpdm.setAdapter(list_fpdm); 
		
		//最新开票单位表
		kpdw.setThreshold(1);
		kpdw.setDropDownHeight(auto_height);
		kpdw.setDropDownBackgroundResource(R.drawable.dropdown_shapes);
		ArrayAdapter<String> list_kpdw = new ArrayAdapter<String>(this,
				R.layout.dropdown_item, ls_kpdw);
		kpdw.setAdapter(list_kpdw);
		// Only the field is cleared. The query handler assigns a fresh list from FapiaoUtil before
		// QueryFapiaoTask builds a new adapter from it.
		ls_kpdw = null; //释放，节省空间
		
		
		// The same agent serves the feedback link and the feedback menu item, so it must exist
		// before either can be clicked.
		agent = new FeedbackAgent(this);
		agent.sync();
	}

	/**
	 * 初始化所有页面控件
	 */
	private void pageInit() {
		// Every later method uses these widgets without null checks, so layout main must contain
		// each of these ids.
		fpdm = (AutoCompleteTextView) this.findViewById(R.id.etx_fpdm);
		tv_fpdm_tips = (TextView) this.findViewById(R.id.tv_fpdm_tips);

		fphm = (EditText) this.findViewById(R.id.etx_fphm);

		nsrsbh = (EditText) this.findViewById(R.id.etx_nsrsbh);
		img_nsrsbh = (ImageView) this.findViewById(R.id.img_nsrsbh);
		tv_nsrsbh = (TextView) this.findViewById(R.id.tv_nsrsbh);

		kprq = (EditText) this.findViewById(R.id.etx_kprq);
		img_kprq = (ImageView) this.findViewById(R.id.img_kprq);
		tv_kprq = (TextView) this.findViewById(R.id.tv_kprq);

		kpdw = (AutoCompleteTextView) this.findViewById(R.id.etx_kpdw);
		img_kpdw = (ImageView) this.findViewById(R.id.img_kpdw);
		tv_kpdw = (TextView) this.findViewById(R.id.tv_kpdw);

		kpje = (EditText) this.findViewById(R.id.etx_kpje);
		img_kpje = (ImageView) this.findViewById(R.id.img_kpje);
		tv_kpje = (TextView) this.findViewById(R.id.tv_kpje);

		fplx = (Spinner) this.findViewById(R.id.spn_fplx);
		img_fplx = (ImageView) this.findViewById(R.id.img_fplx);
		tv_fplx = (TextView) this.findViewById(R.id.tv_fplx);

		fpmm = (EditText) this.findViewById(R.id.etx_fpmm);
		cb_fpmm = (CheckBox) this.findViewById(R.id.cb_fpmm);
		img_fpmm = (ImageView) this.findViewById(R.id.img_fpmm);
		tv_fpmm = (TextView) this.findViewById(R.id.tv_fpmm);

		yzm = (EditText) this.findViewById(R.id.etx_yzm);
		yzm_imgv = (ImageView) this.findViewById(R.id.imgv_yzm);
		yzm_pbar = (ProgressBar) this.findViewById(R.id.yzm_progress);

		query_btn = (ImageButton) findViewById(R.id.btn_query);
		clear_btn = (ImageButton) findViewById(R.id.btn_clear);
		scan_btn = (ImageButton) findViewById(R.id.btn_scan);

		feedback_link = (TextView) this.findViewById(R.id.link_feedback);
		notice_link = (TextView) this.findViewById(R.id.link_notice);

		// Wrapping the label in u tags underlines it so it reads as a link.
		feedback_link.setText(Html.fromHtml("<u>" + "用户反馈" + "</u>"));
		feedback_link.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				agent.startFeedbackActivity();
			}
		});

		notice_link.setText(Html.fromHtml("<u>" + "注意事项" + "</u>"));
		notice_link.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(HomeActivity.this,
						NoticeTipsActivity.class);
				startActivity(intent);
			}
		});
		
		// The watcher hides the inputs whenever the code length leaves 10 or 12. Touching kprq
		// opens the date picker instead of the keyboard.
		fpdm.addTextChangedListener(mTextWatcher);
		kprq.setOnTouchListener(touchListener);

		fplx.setOnItemSelectedListener(itemSelectedListener);

		query_btn.setOnClickListener(onClickListener);
		clear_btn.setOnClickListener(onClickListener);
		yzm_imgv.setOnClickListener(onClickListener);
		scan_btn.setOnClickListener(onClickListener);

		cb_fpmm.setOnCheckedChangeListener(cbListener);

		// Only etx_fpdm and etx_fphm have cases in focusChangeListener, so nsrsbh gets no check
		// when it loses focus.
		fpdm.setOnFocusChangeListener(focusChangeListener);
		fphm.setOnFocusChangeListener(focusChangeListener);
		nsrsbh.setOnFocusChangeListener(focusChangeListener);

		// One dialog is reused for every query. The query button shows it, and the cancel button
		// or the task's onPostExecute or onCancelled dismiss it.
		progressdlg = new Dialog(this, R.style.fapiaoAlertDlgStyle);
		View dlg_view = LayoutInflater.from(this).inflate(
				R.layout.progressdialog, null);
		dlg_view.setPadding(20, 0, 20, 0);
		progressdlg.setContentView(dlg_view);

		Button btn_cancel = (Button) dlg_view.findViewById(R.id.cancel_btn);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				progressdlg.dismiss();
				// cancel(true) interrupts the running request; the task's onCancelled then
				// dismisses the dialog a second time, which is harmless.
				if (queryTask != null && !queryTask.isCancelled()) {
					try {
						queryTask.cancel(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		// Back cannot close the dialog, so only the cancel button or the task's end removes it.
		progressdlg.setCancelable(false);

		// The date picker opens at today's date until the user picks another.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not auto-repeats, opens the type 0 exit confirmation and
		// consumes the event; other keys return false without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			ExitAlertDialog exitdlg = new ExitAlertDialog(this, R.style.fapiaoAlertDlgStyle);
			exitdlg.setAlertDlgType(0);
			exitdlg.show();
			exitdlg.setContext(this);
			exitdlg.setContentText("你确定要退出系统吗？");
			return true;
		}
		return false;
	}

	/**
	 * 后台自动更新操作
	 */
	private void autoUpdateInBack() {

		// The config must be fetched first, because isCityjsNeedUpdate and getNew_cityjs_code read
		// what this call stored in updateHelper.
		updateHelper.getServerAutoUpdateConfigInfo("http://invoice.example/update_tax/autoupdate_config.js"); 
		// 网络请求， 耗时较长
		Boolean b = updateHelper.isCityjsNeedUpdate(cityjs_code);
		int code = updateHelper.getNew_cityjs_code(); 
		
		Log.i(TAG, "后台自动更新" + b + " code=" + code);

		// AutoUpdateService is started only when the server reports a newer code, and the new code
		// travels in the extras.
		if (b == true) { 
			Log.i(TAG, "AutoUpdateServiceStarting……");
			Intent updateService = new Intent(this, AutoUpdateService.class);
			Bundle updateInfo = new Bundle();
			if (b) {
				updateInfo.putBoolean("s_cityjs", true); // 表示资源自动检测成功，可以更新
				updateInfo.putInt("s_cityjs_code", code);}
			else {
				updateInfo.putBoolean("s_cityjs", false);
				updateInfo.putInt("s_cityjs_code", code);
			}
			updateService.putExtras(updateInfo);
			startService(updateService);
		}
		
	}

	private void populateInputOnFpdmChanged() {
		String str_fpdm = fpdm.getText().toString().trim();
		// A code of any other length is rejected locally, with no network call, and struct is left
		// as it was.
		if (str_fpdm.length() != 10 && str_fpdm.length() != 12) { 
			error_info = "发票代码必须是10位或12位!";
			fpdm.setError(error_info);
		} else {
			// doFilterFpdm2 makes its request on the calling thread. struct_fpdm is updated even
			// when the lookup fails, so a repeated query for the same code does not retry it.
			struct = doFilterFpdm2(str_fpdm);
			struct_fpdm = str_fpdm;
			String str = struct.result;
			
			// A leading 'R' marks success, and the rest, "province city", becomes the tip. Any
			// other result is an error message shown on the field and kept in error_info.
			if (str.charAt(0) == 'R') {				
				showInput2(struct);
				tv_fpdm_tips.setText(str.substring(1));
			}else {
				error_info = str;
				fpdm.setError(str);
			}
		} 
	}

	/**
	 * 隐藏界面所有输入部件，除了发票代码
	 */
	public void hideWidget() {
		// Scrolls to the top and clears the code's error and fphm but keeps the code text, then
		// resets every per-type input.
		ScrollView sc = (ScrollView) findViewById(R.id.scroll_view);
		sc.scrollTo(0, 0);

		tv_fplx.setVisibility(View.GONE);
		img_fplx.setVisibility(View.GONE);
		fplx.setVisibility(View.GONE);

		fpdm.setError(null);
		fphm.setText("");
		fphm.setError(null);
		tv_fpdm_tips.setText("");

		hideVolitileWidget();
	}

	/**
	 * Returns every per-type input to hidden and empty, so fields from the previous code or type
	 * do not linger before showVolitileInputs shows a new set.
	 */
	private void hideVolitileWidget() {

		nsrsbh.setText("");
		nsrsbh.setError(null);

		kprq.setText("");
		kprq.setError(null);

		kpdw.setText("");
		kpdw.setError(null);

		kpje.setText("");
		kpje.setError(null);

		fpmm.setText("");
		fpmm.setError(null);
		tv_fpmm.setText("发票密码");

		yzm.setText("");
		yzm.setError(null);

		error_info = "";
		img_nsrsbh.setVisibility(View.GONE);
		tv_nsrsbh.setVisibility(View.GONE);

		img_fpmm.setVisibility(View.GONE);
		tv_fpmm.setVisibility(View.GONE);

		img_kpdw.setVisibility(View.GONE);
		tv_kpdw.setVisibility(View.GONE);

		img_kprq.setVisibility(View.GONE);
		tv_kprq.setVisibility(View.GONE);

		img_kpje.setVisibility(View.GONE);
		tv_kpje.setVisibility(View.GONE);

		nsrsbh.setVisibility(View.GONE);
		kprq.setVisibility(View.GONE);
		kpdw.setVisibility(View.GONE);
		kpje.setVisibility(View.GONE);
		// Re-enabling fpmm and checking cb_fpmm makes each new type start with the password
		// enabled; the check also fires cbListener, which enables it too.
		fpmm.setEnabled(true);
		fpmm.setVisibility(View.GONE);
		yzm.setVisibility(View.GONE);
		yzm_imgv.setVisibility(View.GONE);
		cb_fpmm.setChecked(true);
		cb_fpmm.setVisibility(View.GONE);

		if (yzm_pbar != null) {
			yzm_pbar.setVisibility(View.GONE);
		}

		// Cancelling stops a captcha fetch for the old type: a cancelled AsyncTask calls
		// onCancelled instead of onPostExecute, so its image and cookie are never applied.
		if (getYzmTask != null && !getYzmTask.isCancelled()) {
			try {
				getYzmTask.cancel(true);
			} catch (Exception e) {

			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.home_update:
			UpdateManager update = new UpdateManager(HomeActivity.this);
			ProgressDialog pro_dlg = new ProgressDialog(HomeActivity.this);
			pro_dlg.setMessage("正在检测更新...");
			pro_dlg.setIndeterminate(true);
			pro_dlg.setCancelable(true);
			pro_dlg.show();
			// getServerVerInfo runs synchronously here; the progress dialog is shown before it and
			// closed on either outcome.
			boolean result = update.getServerVerInfo();
			if (result) { // 判断是否更新版本
				pro_dlg.cancel();
				int vercode = Config.getVerCode(HomeActivity.this);
				// An update is offered only when the server code is strictly greater than the
				// installed one; an equal code shows the up-to-date notice.
				if (update.newVerCode > vercode) {
					if (Util.isSDcardAvailable(HomeActivity.this)) { 
						update.doNewVersionUpdate(); 
					} else {
						Toast toast = Toast.makeText(getApplicationContext(),
								"检测到更新，但SDcard可用空间不够！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, 0);
						toast.show();
					}
				} else {
					update.notNewVersionShow();
				}
			} else {
				pro_dlg.dismiss();
				Toast toast = Toast.makeText(getApplicationContext(),
						"网络状态不可用或检测更新失败！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP, 0, 0);
				toast.show();
			}

			break;

		case R.id.home_feedback:
			agent.startFeedbackActivity();
			break;

		case R.id.home_about:
			Intent intent = new Intent(HomeActivity.this, AboutMeActivity.class);
			startActivity(intent);

			break;

		case R.id.home_more:
			Intent intent_more = new Intent(HomeActivity.this,
					MoreInfoActivity.class);
			startActivity(intent_more);
			break;

		default:
			break;
		}

		// Every item, handled or not, is also passed to super, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 注册日期选择事件处理主体
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Every touch event on kprq, down and up alike, calls showDialog. Returning true
			// consumes the event, so the field never gets focus or the keyboard. The managed
			// dialog is reused, and onPrepareDialog refreshes its date.
			switch (view.getId()) {
			case R.id.etx_kprq:
				showDialog(DATE_DIALOG_ID);
				break;

			default:
				break;
			}

			return true;
		}
	};// touchListener

	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Reads the field rather than s. Any edit that leaves a length other than 10 or 12
			// hides all inputs, while an edit that keeps length 12 leaves them until focus leaves
			// the field.
			String str_fpdm = fpdm.getText().toString().trim();
			if (str_fpdm.length() != 10 && str_fpdm.length() != 12) {
				hideWidget();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};

	private CompoundButton.OnCheckedChangeListener cbListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Unchecking clears and disables fpmm. Validation and queryFapiaoInfo both skip a
			// disabled fpmm, so the password is left out of the request.
			if (cb_fpmm.isChecked()) {
				fpmm.setEnabled(true);
			} else {
				fpmm.setText("");
				fpmm.setEnabled(false);
			}
		}
	};

	/**
	 * 发票类型下拉选择事件处理主体
	 */
	private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View selectedView,
				int position, long id) {

			// struct must already hold a successful lookup, since the spinner is only made visible
			// by showInput2. The position is stored twice: in struct, to choose inputFields, and
			// in fplx_param, as the value that is sent.
			struct.selectedInvoicePosition = position;
			fplx_param = position;
			// Hides the old per-type inputs before showing the chosen type's set; JSON errors are
			// only printed.
			hideVolitileWidget();
			try {
				showVolitileInputs();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * 焦点改变事件处理主体
	 */
	private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			switch (view.getId()) {
			case R.id.etx_fpdm:
				// While error_info holds a message, leaving the field only re-shows that error and
				// does no new lookup. Editing to an invalid length runs hideWidget, which empties
				// error_info, so the next blur on a 10- or 12-character code looks it up again.
				if(error_info!="" && !hasFocus){
					fpdm.setError(error_info);					
				}else if (!hasFocus) {
					populateInputOnFpdmChanged();
				}

				break;

			case R.id.etx_fphm:
				String str_fphm = fphm.getText().toString().trim();
				// fphm must be exactly 8 characters, and the error is only set when focus leaves
				// the field.
				if (str_fphm.length() != 8) {
					if (!hasFocus) {
						fphm.setError("发票号码必须为8位!");
					}
				}
				break;
         default:
				break;
			}
		}
	};
	
	// 定义相关的按钮点击事件
	private View.OnClickListener onClickListener = new View.OnClickListener() {
        
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.btn_query: 
				// Flags are reset on every click so onPreExecute rebuilds the adapters only when
				// this click actually stored something.
				flag_updateauto_fpdm = false; 
				flag_updateauto_kpdw = false; 
				if (!NetUtil.isConnect(HomeActivity.this)) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"网络没连接，请打开网络后再运行本软件……", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP, 0, 0);
					toast.show();
				} else {
					// Covers a code that was typed but never left its field. fphm is saved and
					// restored because the lookup path runs showInput2, whose hideWidget clears
					// it.
					if (!fpdm.getText().toString().trim().equals(struct_fpdm)) { // 发票代码未离开输入框：先按当前代码取输入项，保留已填的发票号码
						String str_fphm = fphm.getText().toString();
						populateInputOnFpdmChanged();
						fphm.setText(str_fphm);
					}
					if (error_info != "") {
				           fpdm.setError(error_info);				          
			        }   

					// 对请求字段按照值进行验证，看输入项是不是有效
					if (validEditTextInput().equals("VALID") && "".equals(error_info)) { // 发票代码有错时不查询
						progressdlg.show();
						Boolean bflag1 =false, bflag2 =false;
						
						// 情景一： 8位代码
						String temp = fpdm.getText().toString().trim(); 						
						// The first 8 characters of the code always go into list 1, and
						// 12-character codes also go whole into list 2. A true result makes the
						// code reload that list.
						bflag1 = FapiaoUtil.remmemberInfoSchedule(1, temp.substring(0, 8), 10);

						// 情景二： 12位代码
						if (temp.length() == 12) {
							bflag2 = FapiaoUtil.remmemberInfoSchedule(2, temp, 10);
						} 
						if (bflag1) {
							 ls_fpdm8 =  FapiaoUtil.getInfoList(1); 
						} 
						if (bflag2) {
							ls_fpdm12 = FapiaoUtil.getInfoList(2); 
						}
						if (bflag1 ||bflag2 ) {	
							flag_updateauto_fpdm = true;
						}
						// kpdw is remembered in list 3 only when the current type shows it.
						if(kpdw.isShown()) {
						    String tkpdw = kpdw.getText().toString().trim();
						    flag_updateauto_kpdw = FapiaoUtil.remmemberInfoSchedule(3, 
						    		                                                tkpdw, 50); 
						    if (flag_updateauto_kpdw) { 
						    	ls_kpdw = FapiaoUtil.getInfoList(3);
						    }
						}

						// A new task is made on every query because an AsyncTask instance can
						// execute only once.
						queryTask = new QueryFapiaoTask();
						queryTask.execute();
					} else {
						Toast toast = Toast.makeText(getApplicationContext(),
								"对不起，请耐心输入正确完整的信息!", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, 0);
						toast.show();
					}
				}
				break;

			case R.id.imgv_yzm:
				// Tapping the captcha image discards it and fetches a new image and cookie.
				getNewYzm();
				break;

			case R.id.btn_scan:
				startActivityForResult(new Intent(HomeActivity.this,
						CaptureActivity.class), REQUEST_TOSCAN);
				break;

			case R.id.btn_clear:
				// Emptying the field already fires the watcher, which hides the inputs; struct and
				// struct_fpdm keep their old values.
				fpdm.setText("");
				hideWidget();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 发票日期等文本输入框选择日期
	 * */

	public static final int DATE_DIALOG_ID = 0;
	private int mYear;
	private int mMonth;
	private int mDay;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Called once for a managed dialog, so the start date here matters only on first use.
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing, moving the picker to the last stored date.
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

	public void setDateEditText() {
		// Zero-pads month and day to build year-MM-dd text. mMonth is zero-based, so mMonth below
		// 9 means a displayed month of 1 to 9; for example, mMonth 2 and mDay 5 give "-03-05".
		if (mMonth < 9 && mDay >= 10) {
			kprq.setText(new StringBuilder().append(mYear).append("-0")
					.append((mMonth + 1)).append("-").append(mDay));
		} else if (mMonth < 9 && mDay < 10) {
			kprq.setText(new StringBuilder().append(mYear).append("-0")
					.append((mMonth + 1)).append("-0").append(mDay));
		} else if (mMonth >= 9 && mDay < 10) {
			kprq.setText(new StringBuilder().append(mYear).append("-")
					.append((mMonth + 1)).append("-0").append(mDay));
		} else {
			kprq.setText(new StringBuilder().append(mYear).append("-")
					.append((mMonth + 1)).append("-").append(mDay));
		}
	}

	/* ------------------Start Of function section--------------------- */

	/**
	 * 表单输入合法性验证，表单项全部用该函数验证
	 */
	public String validEditTextInput() {
		// Checks every visible field without stopping at the first failure, so all errors show at
		// once. It returns the literal "VALID" or "INVALID", and the caller compares against
		// "VALID".
		String info = "VALID";

		String str_fpdm = fpdm.getText().toString().trim();
		if (str_fpdm.length() != 10 && str_fpdm.length() != 12) {
			fpdm.setError("发票代码必须是10位或12位!");
			info = "INVALID"; 
		}

		String str_fphm = fphm.getText().toString().trim();
		if (str_fphm.length() != 8) {
			fphm.setError("发票号码必须为8位!");
			info = "INVALID";
		}

		if (nsrsbh.isShown()) {
			String str_nsrsbh = nsrsbh.getText().toString().trim();
			// nsrsbh needs at least 15 characters, fpmm at least 3 when shown and enabled, and yzm
			// at least 4.
			if (str_nsrsbh.length() < 15) {
				nsrsbh.setError("纳税人识别号为15~20位");
				info = "INVALID";
			}
		}

		if (fpmm.isShown() && fpmm.isEnabled()) {
			String str_fpmm = fpmm.getText().toString().trim();
			if (str_fpmm.length() < 3) {
				fpmm.setError("请输入完整密码");
				info = "INVALID";
			}
		}

		if (yzm.isShown()) {
			String str_yzm = yzm.getText().toString().trim();
			if (str_yzm.length() < 4) {
				yzm.setError("请输入验证码");
				info = "INVALID";
			}
		}
		
		if (kpdw.isShown()) {
			String str_kpdw = kpdw.getText().toString().trim();
			if (str_kpdw == null || str_kpdw.length() == 0) {
				kpdw.setError("请输入开票单位！");
				info = "INVALID";
			}
		}
		
		if (kprq.isShown()) {
			String str_kprq = kprq.getText().toString().trim();
			if (str_kprq == null || str_kprq.length() == 0) {
				kprq.setError("请输入开票日期！");
				info = "INVALID";
			}
		}
		
		if (kpje.isShown()) {
			String str_kpje = kpje.getText().toString().trim();
			if (str_kpje == null || str_kpje.length() == 0) {
				kpje.setError("请输入开票金额！");
				info = "INVALID";
			}
		}
		
		return info;
	}

	/**
	 * 发票代码查询结果：提示信息、地区信息及该地区可查询的发票类型
	 */
	private static class FapiaoStruct {
		/**
		 * The user-facing message. Only a success starts with 'R', followed by province and city.
		 */
		public String result;
		public JSONObject objResult;
		/**
		 * null for most failed lookups; the methods below dereference it, so call them only after
		 * a lookup that succeeded.
		 */
		public JSONArray invoiceTypeArr;
		/**
		 * Index into invoiceTypeArr chosen by the spinner; it stays 0 when the spinner is hidden,
		 * so a single type is always used.
		 */
		public int selectedInvoicePosition = 0;

		public FapiaoStruct(String result, JSONObject objResult, JSONArray invoiceTypeArr) {
			this.result = result;
			this.objResult = objResult;
			this.invoiceTypeArr = invoiceTypeArr;
		}

		public int getInvoiceTypeSize() {
			return invoiceTypeArr.length();
		}

		/**
		 * Returns null when the stored index has no JSON object in the array.
		 */
		public JSONObject getCurrentInvoiceType() {
			JSONObject jsonObject;
			try {
				jsonObject = invoiceTypeArr.getJSONObject(selectedInvoicePosition);
			}catch(JSONException e) {	
				e.printStackTrace();
				jsonObject = null;
			}
			return jsonObject;
		}
		
		/**
		 * Returns null as a whole if any entry lacks invoiceTypeName.
		 */
		public String[] getInvoiceTypeArray() {
			String[] result = new String[invoiceTypeArr.length()];			
			try {
				for(int i = 0;i< invoiceTypeArr.length();i++ ) {
					result[i] = invoiceTypeArr.getJSONObject(i).getString("invoiceTypeName");
			    }
			}catch(JSONException e) {
				e.printStackTrace();
				result = null;
			}		
		    return result;
		}
		
		/**
		 * inputFields holds entries separated by ';', each split on '#'. The last piece is the
		 * field key and the second piece is the request parameter name. For "0#dm#fpdm",
		 * getInputParamName("fpdm") returns "dm". Returns null when no entry has that key.
		 */
		public String getInputParamName(String fieldName) {
			try {
				String inputFieldsStr = invoiceTypeArr.getJSONObject(selectedInvoicePosition).getString("inputFields");	
	            String[] arr_input = inputFieldsStr.split(";");
				for (String s : arr_input) {
					String[] inputItems = s.split("#");
					String keyname = inputItems[inputItems.length - 1];
					if (keyname.equals(fieldName)) {
					   return inputItems[1];
					}
				}
			}catch(JSONException e) {
				e.printStackTrace();
			}		     
			return null;
		}
	}
	
	private FapiaoStruct doFilterFpdm2(String afpdm) { 
		FapiaoStruct struct;
		boolean isOpen = true;
		// A 12-character code starting with anything other than 1 or 2 is rejected before any
		// request; "312..." gives the first message.
		if (afpdm.length() == 12 && afpdm.charAt(0) != '1' && afpdm.charAt(0) != '2'){
			struct = new FapiaoStruct("12位发票代码的首位只能为1或2", null ,null);
		}else {
			String qureryUrl = "http://invoice.example/seekUrlAction.do?querytype=preseek&fpdm=" + encodeParam(afpdm);
			try {				
				String result = NetUtil.queryFapiaoDaiMa(qureryUrl);
				// The server answers with the bare strings "false" (region not found) or "error"
				// instead of JSON.
				if ("false".equalsIgnoreCase(result)){
					struct = new FapiaoStruct("无法识别发票所在地区", null, null);
				}else if ("error".equalsIgnoreCase(result)){
					struct = new FapiaoStruct("抱歉，访问服务有异常", null, null);
				}else {
					JSONObject jsonResult = JSONUtil.getJSONObject(result);
					// Only the first city in the response is used, and it counts as open only when
					// cityIsOpen equals 1.
					JSONObject city = jsonResult.getJSONArray("city").getJSONObject(0);
					isOpen = city.getInt("cityIsOpen") == 1;
					if(isOpen) {
						// An open city with no invoice types gives a message without the 'R'
						// prefix, and invoiceTypeArr is null.
						if (city.getJSONArray("invoiceType").length() == 0) {
							struct = new FapiaoStruct("未开通" + "["+jsonResult.getString("provinceName")+" "+city.getString("cityName")+"]此类型的发票查询", 
								jsonResult, null);
						} else {
							struct = new FapiaoStruct("R"+jsonResult.getString("provinceName")+" "+city.getString("cityName"), 
								jsonResult, city.getJSONArray("invoiceType"));
						}
					}else {
						// A closed city keeps its type array, but without the 'R' prefix the
						// caller never shows the inputs.
						struct = new FapiaoStruct("["+jsonResult.getString("provinceName")+" "+city.getString("cityName")+"]"+"暂未开通", jsonResult, city.getJSONArray("invoiceType"));
					}
				}				
			} catch (Exception e) {
				 e.printStackTrace();
				 struct = new FapiaoStruct("抱歉，访问服务有异常", null, null);
			}
		}
		return struct; 
	}

	private void showInput2(FapiaoStruct struct) {
		try {
			// Resets the form first. showVolitileInputs reads the struct field, which every caller
			// has just assigned to the value passed in.
			hideWidget();
            // The spinner appears only for more than one type; with one type,
            // selectedInvoicePosition stays 0 and that type's inputs are shown directly.
            if(struct.getInvoiceTypeSize() > 1) {
            	img_fplx.setVisibility(View.VISIBLE);
            	tv_fplx.setVisibility(View.VISIBLE);
            	fplx.setVisibility(View.VISIBLE);
            	fplx_arr = struct.getInvoiceTypeArray();
            	List<String> list = new ArrayList<String>();
            	for (int j = 0; j < fplx_arr.length; j++) {
            		list.add(fplx_arr[j]);
            	}
            	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
            	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            	fplx.setAdapter(adapter);
            }
			showVolitileInputs();
		} catch (JSONException e) {
			Log.i("SHOWINPUT-JSONEXCEPTION", "INFO" + e.toString());
		}
	}

	/**
	 * 根据当前发票类型的输入项显示相应的输入控件
	 */
	private void showVolitileInputs() throws JSONException {
		JSONObject obj = struct.getCurrentInvoiceType();
		String inputFieldsStr = obj.getString("inputFields");
		String keyname = ""; 
		String keyvalue = ""; 
		String[] arr_input = inputFieldsStr.split(";");
		for (String s : arr_input) {
			String[] inputItems = s.split("#");
			// The key is the last '#' piece and the value the first; fpdm and fphm keys have no
			// case because those fields are always visible.
			keyname = inputItems[inputItems.length-1];
			keyvalue = inputItems[0];
			switch (keyname) {
			case "fpmm":
				fpmm.setVisibility(View.VISIBLE);
				img_fpmm.setVisibility(View.VISIBLE);
				tv_fpmm.setVisibility(View.VISIBLE);
				// A value of "1" shows the checkbox that lets the user leave the password out; "0"
				// or anything else hides it, so the password is required.
				if (keyvalue.equals("0")) {
					cb_fpmm.setVisibility(View.GONE);
				} else if (keyvalue.equals("1")) {
					cb_fpmm.setVisibility(View.VISIBLE);
				} else {
					cb_fpmm.setVisibility(View.GONE);
				}
				if (pid.equals("35")) {
					if (fptype.equals("2"))
					{
					}
				} 
				break;
			case "yzm":
				yzm.setVisibility(View.VISIBLE);
				// Looks up the progress bar again, then starts the captcha fetch for the current
				// type's invoiceTypeId.
				yzm_pbar = (ProgressBar) findViewById(R.id.yzm_progress);
				yzm_pbar.setVisibility(View.VISIBLE);
				getYzmTask = new GetYzmTask();
				String invoiceTypeId = obj.getString("invoiceTypeId");
				getYzmTask.execute(invoiceTypeId);
				break;	
			case "fpmmdes":
				// The "fpmmdes" entry relabels the password prompt with its first piece;
				// hideVolitileWidget restores the default label.
				tv_fpmm.setText(keyvalue);
				break;
			case "kprq":
				kprq.setVisibility(View.VISIBLE);
				img_kprq.setVisibility(View.VISIBLE);
				tv_kprq.setVisibility(View.VISIBLE);
				break;		
			case "kpdw":
				kpdw.setVisibility(View.VISIBLE);
				img_kpdw.setVisibility(View.VISIBLE);
				tv_kpdw.setVisibility(View.VISIBLE);
				break;				
			case "kpje":
				kpje.setVisibility(View.VISIBLE);
				img_kpje.setVisibility(View.VISIBLE);
				tv_kpje.setVisibility(View.VISIBLE);
				break;			
			case "nsrsbh":
				nsrsbh.setVisibility(View.VISIBLE);
				img_nsrsbh.setVisibility(View.VISIBLE);
				tv_nsrsbh.setVisibility(View.VISIBLE);
				break;			
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// A cancelled scan, or one without extras, leaves the form untouched.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		String content = intent.getStringExtra("RESULT");
		// 扫描结果是发票代码+发票号码
		fpdm.setText(content.length() > 12 && content.charAt(0) == '2' ? content.substring(0, 12) : content);
		// The lookup must run before fphm is set, because it clears fphm through hideWidget.
		populateInputOnFpdmChanged();
		if (content.length() > 12 && content.charAt(0) == '2') {
			String hmStr = content.substring(12);
			fphm.setText(hmStr);
		}
	}

	/**
	 * 验证码显示及更新
	 * */
	private void getNewYzm() {
		// Shows the spinner immediately and cancels any running fetch so an older image cannot
		// replace the new one.
		yzm_imgv.setImageBitmap(null);
		yzm_imgv.setVisibility(View.GONE);
		yzm_pbar.setVisibility(View.VISIBLE);

		if (getYzmTask != null && !getYzmTask.isCancelled()) {
			try {
				getYzmTask.cancel(true);
			} catch (Exception e) {
			}
		}

		getYzmTask = new GetYzmTask();
		// optString yields an empty id rather than throwing when the current type lacks
		// invoiceTypeId.
		getYzmTask.execute(struct.getCurrentInvoiceType().optString("invoiceTypeId"));
	}

	/**
	 * Session cookie from the last captcha fetch; queryFapiaoInfo sends it so the server can match
	 * the typed captcha to its image. It is an empty string before any fetch.
	 */
	private String cookie_str = "";
	private JSONObject yzm_json = null;

	// 获取验证码图片('bm')和cookie('cookie')
	private class GetYzmTask extends AsyncTask<String, Integer, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			// params[0] is the invoice type id, appended without encoding.
			String url = "http://invoice.example/seekUrlAction.do?querytype=yzm&invoiceTypeId=" + params[0];
			yzm_json = NetUtil.getFapiaoYzmNew(url);
			return yzm_json;
		}

		@Override
		protected void onCancelled() {
			Log.i("YZM-TASK-CANCEL", "onCancelled");
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// On success the image from "bm" replaces the spinner. A null result or a missing key
			// leaves the spinner visible and the image hidden.
			if (result != null) { 
				yzm_pbar.setVisibility(View.GONE);
				yzm_imgv.setVisibility(View.VISIBLE);
				yzm_pbar.destroyDrawingCache();
				try {
					yzm_imgv.setImageBitmap((Bitmap) result.get("bm"));
					// The cookie is only replaced when the image was set without error.
					cookie_str = result.getString("cookie");
				} catch (JSONException e) {
					yzm_pbar.setVisibility(View.VISIBLE);
					yzm_imgv.setVisibility(View.GONE);
				}
			} else {
				yzm_pbar.setVisibility(View.VISIBLE);
				yzm_imgv.setVisibility(View.GONE);
			}
		}
 
		@Override
		protected void onPreExecute() {
			yzm_imgv.setImageBitmap(null);
			yzm_imgv.setVisibility(View.GONE);
			yzm_pbar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}
	}

	private String queryFapiaoInfo() {

		// Sent to NetUtil as 0 without a captcha or 1 with one.
		int type = 0;// 输入项不带有验证码
		
		String invoiceTypeId;
		try {
			invoiceTypeId = struct.getCurrentInvoiceType().getString("invoiceTypeId");
		} catch (JSONException e) {
			e.printStackTrace();
			// A null return makes onPostExecute show the connection-failure message.
			return null;
		}
		
		// Each visible field appends "&name=value", with the name from getInputParamName. For type
		// id 7 and fpdm named "dm" with value "1234567890", the string starts
		// "&invoiceTypeId=7&dm=1234567890".
		String params = "&invoiceTypeId=" + invoiceTypeId;
		
		// 发票代码，必填（前提是查询才启动该函数）
		if (fpdm.isShown()) {
			String inputName = struct.getInputParamName("fpdm");
			params += "&" + inputName + "=" + encodeParam(fpdm.getText().toString().trim());
		}
		// 发票号码，必填,未查询时，已检测
		if (fphm.isShown()) {
			String inputName = struct.getInputParamName("fphm");
			params += "&" + inputName + "=" + encodeParam(fphm.getText().toString().trim());
		}

		// 纳税人识别号
		if (nsrsbh.isShown()) {
			String inputName = struct.getInputParamName("nsrsbh");
			params += "&" + inputName + "=" + encodeParam(nsrsbh.getText().toString().trim());
		}

		// 日期,必填,未查询时，已检测
		if (kprq.isShown()) {
			String inputName = struct.getInputParamName("kprq");
			params += "&" + inputName + "=" + encodeParam(kprq.getText().toString().trim());
		}
		
		// 开票单位
		if (kpdw.isShown()) {
			String inputName = struct.getInputParamName("kpdw");
			params += "&"+inputName+"="+URLEncoder.encode(kpdw.getText().toString().trim());
		}

		// 开票金额
		if(kpje.isShown()) {
			String inputName = struct.getInputParamName("kpje");
			params+= "&"+inputName+"="+encodeParam(kpje.getText().toString().trim());
		}
		
		// 验证码，可能有，在此check，若有，置type=1
		if(yzm.isShown()) {
			String inputName = struct.getInputParamName("yzm");
			type = 1;// 输入项带有验证码
			try {
				params+="&"+inputName+"="+URLEncoder.encode(yzm.getText().toString().trim(),"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// 发票类型的值
		if (fplx.isShown()) { 
			String inputName = struct.getInputParamName("fplx");
			// Sends the spinner position itself, not the type name.
			params+= "&"+inputName+"="+fplx_param; 
		} 

		// 发票密码
		if (fpmm.isShown() && fpmm.isEnabled()) {
			String inputName = struct.getInputParamName("fpmm");
			params+= "&"+inputName+"="+encodeParam(fpmm.getText().toString().trim()); 
		}
		
		return NetUtil.getFapiaoInfoNew(params, cookie_str, type);
	}

	private static String encodeParam(String value) {
		try {
			// UTF-8 is always supported in Java, so the fallback of returning the raw value should
			// not be reached.
			return URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}

	private class QueryFapiaoTask extends AsyncTask<Void, Integer, String> {
		@Override
		protected String doInBackground(Void... params) {
			return queryFapiaoInfo();
		}

		@Override
		protected void onCancelled() {
			// Cancelling from the dialog's button ends here, with no result dialog.
			progressdlg.dismiss();
			Log.i("QUERYFAPIAO-TASK-CANCEL", "onCancelled");
		}

		@Override
		protected void onPostExecute(String result) {
			Log.i(TAG, "onPostExecute");
			query_info = result; 
			String title = "提示";
			Spanned html_spanned;
			if (TIMEOUT.equals(query_info)) { // 查询超时
				progressdlg.dismiss();
				html_spanned = Html.fromHtml("连接服务器或查询超时！");
			} else {
				progressdlg.dismiss();
				String html_content = "";
				try {
					// A null result becomes new JSONObject(""), which throws, so it reaches the
					// connection-failure message below.
					JSONObject json_content = new JSONObject(query_info == null ? "" : query_info); // null：查询失败
					String error = json_content.getString("error");
					// An error of "0" means success: info followed by moreinfo, with its list
					// markup turned into br breaks. "1" means the server is busy, "2" a wrong
					// captcha, and any other code shows the server's msg.
					if ("0".equals(error)) {
						String temp = json_content.getString("moreinfo")
								.replace("<ul class=\"ul_res\">", "")
								.replace("<li>", "").replace("</li>", "<br>")
								.replace("</ul>", "");
						// 查询到的信息
						String info = json_content.getString("info");
						html_content = html_content + info + "<br>" + temp;
					} else if ("1".equals(error)) {
						html_content = html_content + "税务局服务器繁忙或连接失败！";
					} else if ("2".equals(error)) {
						html_content = html_content + "输入验证码错误！";
					} else {
						html_content = html_content + json_content.getString("msg");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					html_content = "连接服务器失败，请查看网络是否连接或可用！";
				}
				// Wraps the content in a minimal HTML page before converting it to a Spanned for
				// the dialog.
				StringBuilder html = new StringBuilder();
				html.append("<html><head><title>"); 
				html.append("</title>").append("</head><body>");
				html.append(html_content).append("</body></html>");
				html_spanned = Html.fromHtml(html.toString());
				title = "查询结果";
			}

			RsltAlertDialog dlg = new RsltAlertDialog(HomeActivity.this,
					R.style.fapiaoAlertDlgStyle);
			// The dialog is shown before its text and title are set.
			dlg.show();
		 
			dlg.setContentText(html_spanned);
			dlg.setTitleText(title);
			// When a captcha is on screen, a new image and cookie are fetched after every answer,
			// ready for the next query.
			if (yzm.isShown()) {
				getNewYzm();
			}
		}

		@Override
		protected void onPreExecute() {
			
			// 更新发票代码提示列表
			if(flag_updateauto_fpdm) {
				List<String> tp_list = new ArrayList<String>();
				tp_list.addAll(ls_fpdm8);
				tp_list.addAll(ls_fpdm12);
			    ArrayAdapter<String> list_fpdm = new ArrayAdapter<String>(HomeActivity.this,
				                             R.layout.dropdown_item, tp_list);
			    fpdm.setAdapter(list_fpdm);
			}
			
			// 更新开票单位提示列表
			if(flag_updateauto_kpdw) {				
			    ArrayAdapter<String> list_kpdw = new ArrayAdapter<String>(HomeActivity.this,
				                             R.layout.dropdown_item, ls_kpdw);
			    kpdw.setAdapter(list_kpdw);				  
				// The field is cleared again; the next remembered kpdw assigns a new list first.
				ls_kpdw = null; //释放，节省空间
			}
				
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
		}
	}

	/**
	 * 读取已记住的发票代码及开票单位列表
	 */
	private void initUserInfo() {
		// Lists 1 and 2 hold remembered codes and list 3 remembered kpdw values; onCreate builds
		// adapters from them right after.
		ls_fpdm8 =  FapiaoUtil.getInfoList(1); 
		ls_fpdm12 = FapiaoUtil.getInfoList(2); 
		ls_kpdw = FapiaoUtil.getInfoList(3); 
	}
 
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the analytics proxy sees each visible session of this activity.
		MobclickAgentProxy.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgentProxy.onResume(this);
	}
	
}
