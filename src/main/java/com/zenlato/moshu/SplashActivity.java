/*
 * Splash screen that either runs a version check or goes straight to the main screen. With a
 * network, onCreate asks ServiceApi.getVer to report through handler. The what code of each reply
 * picks the next step, and version data is passed to UpdateManage together with that same handler.
 * Without a network, the main screen opens after SPLASHTIME. The offline path and message 100 both
 * start ViewPagerActivity and finish this activity, so Back does not return here.
 */
package com.zenlato.moshu;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenlato.moshu.util.Contents;
import com.zenlato.moshu.util.CustomProgressDialog;
import com.zenlato.moshu.util.LoginRespBean;
import com.zenlato.moshu.util.ServiceApi;
import com.zenlato.moshu.util.Tools;
import com.zenlato.moshu.util.UpdateManage;

/**
 * 
 * @ClassName: SplashActivity
 * @Description:启动界面
 */
public class SplashActivity extends BaseActivity {
	
	private static final long SPLASHTIME = 1000;
	/**
	 * Runs on the main thread. 11 shows a toast, 100 opens the main screen, 200 carries version
	 * data, and 500 hides the dialog and opens the main screen, as 200 without data does.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 11:
				Toast.makeText(SplashActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
				break;
			case 100:
				Intent mainIntent = new Intent(SplashActivity.this, ViewPagerActivity.class);
				startActivity(mainIntent);
				SplashActivity.this.finish();
				break;

			case 200:// 返回版本数据，检查版本信息
				dismissProgressDialog();
				LoginRespBean loginResp = (LoginRespBean) msg.obj;
				if (loginResp != null) {
					// The handler is passed along so the update step can post its own message
					// codes back here.
					UpdateManage.getInstance().checkUpdate(SplashActivity.this, loginResp.getVersionCode(),
							loginResp.getVersionMsg(), loginResp.getDownloadUrl(),
							Contents.ROOT_PATH+"moshu.apk",loginResp.isForceUp(),
							handler); // 检查版本更新
				} else {
					// This posts to this same handler, so the main screen opens on a later message
					// pass, not inside this call.
					sendEmptyMessage(100);
				}
				break;
			case 500:
				dismissProgressDialog();
				sendEmptyMessage(100);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBA_8888); // 使图片的过度的更加平滑.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER); // 开启抖动
		setContentView(R.layout.activity_start);
		Tools tools = new Tools(SplashActivity.this);
		if(tools.isNetworkAvailable()){
			ServiceApi.getVer(handler); // 获取服务器端版本信息
		}else{
			// No version check can run offline, so the main screen opens after the 1000 ms delay,
			// posted on the main thread.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Intent mainIntent = new Intent(SplashActivity.this, ViewPagerActivity.class);
					startActivity(mainIntent);
					SplashActivity.this.finish();
				}
			}, SPLASHTIME);
		}
	}

	/**
	 * 显示加载数据进度条
	 * 
	 * @param msg
	 *            显示提示文字
	 */
	public void showProgressDialog(String msg, final String requestUrl,
			final boolean canDelete) {
		// The dialog is built and configured only on the first call and reused after that. A later
		// call with a different msg or canDelete changes nothing; it only calls show() again.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
			/**
			 * 自定义加载文字
			 */
			if (!TextUtils.isEmpty(msg)) {
				progressDialog.setMessage(msg);
			} else {
				progressDialog.setMessage("加载中...");
			}
			progressDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							// Cancelling the dialog also cancels the pending request, with
							// interruption, but only when canDelete is true and ServiceApi holds a
							// future.
							if (canDelete && ServiceApi.getFuture() != null)
								ServiceApi.getFuture().cancel(true); // 取消获取数据
						}
					});
		}
		progressDialog.show();
	}
}
