/*
 * Receives payment SDK results through a lazily created singleton and routes them to static
 * TFGameDemo callbacks, picked by the static goodid that callers set before a purchase. On error,
 * goodid values 2 to 8, 11 and 14 each trigger a resume or getto call, and other values do
 * nothing. On success, the goodid switch runs only when the response type equals 101. Creating the
 * instance also builds a Handler that shows a one-button dialog over the static context given to
 * initial.
 */
package com.ixraro.gametf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class PayResultHandler implements SDKCallbackListener {

	private static final int HANDLER_SHOW_DIALOG = 1;
	private static Handler handler;
	private static final String TAG = "JNI_PayListener";

	private		static	Activity	acty 	= null;
	private		static	Context		context	= null;
	/**
	 * Selects the branch in both callbacks; -1 or any value without a case is ignored.
	 */
	public		static int			goodid = -1;
	
	/**
	 * Must run before a dialog message is handled, since the dialog builder reads the static
	 * context rather than sContext.
	 */
	public static void initial(Context ctx,Activity act)
	{
		context = ctx;
		acty = act;
	}
	
	private static PayResultHandler _instance = null;

	private Context sContext;
	
	public static void exittGame(){
		TFGameDemo.exitGame();
	}
	
	/**
	 * Not synchronized, and the first call builds the Handler, which binds to the calling thread's
	 * Looper and throws if that thread has none.
	 */
	public static PayResultHandler getInstance() {
		if (_instance == null) {
			_instance = new PayResultHandler();
		}
		return _instance;
	}

	private PayResultHandler() {
		initHandler();
	}

	public void onErrorResponse(SDKError error) {
		switch (goodid) {
		case 2:
			TFGameDemo.resumeTarget();
			break;
		case 3:
			TFGameDemo.resumeTarget();
			break;
		case 4:
			TFGameDemo.resumeTarget();
			break;
		case 5:
			TFGameDemo.resumeOk();
			break;
		case 6:
			TFGameDemo.resumeOk();
			break;
		case 7:
			TFGameDemo.resumeOk();
			break;
		case 8:
			TFGameDemo.resumeOk();
			break;
		case 11:
			TFGameDemo.getto();
			break;
		case 14:
			TFGameDemo.getto();
			break;

		}
	}

	public void onSuccessful(int statusCode, Response response) {
		if (response.getType() == 101) {
			switch (goodid) {
			case 1:
				TFGameDemo.a1Ok();
				break;
			case 2:
				TFGameDemo.a2Ok();
				break;
			case 3:
				TFGameDemo.a3Ok();
				break;
			case 4:
				TFGameDemo.a4Ok();
				break;
			case 5:
				TFGameDemo.aBjOk();
				TFGameDemo.resumeOk();
				break;
			case 6:
				TFGameDemo.aJhOk();
				TFGameDemo.resumeOk();
				break;
			case 7:
				TFGameDemo.aDpOk();
				TFGameDemo.resumeOk();
				break;
			case 8:
				TFGameDemo.aFjOk();
				TFGameDemo.resumeOk();
				break;
			case 11:
				TFGameDemo.dalibaoOk();
				TFGameDemo.getto();
				break;
			case 12:
				TFGameDemo.a3Okk();
				break;
			case 13:
				TFGameDemo.a3Okkk();
				break;
			case 14:
				TFGameDemo.dalibao1Ok();
				TFGameDemo.getto();
				break;
			case 15:
				TFGameDemo.mapdalibaoOk();
				break;
			case 16:
				TFGameDemo.mapdalibao1Ok();
				break;
			}
			// Runs for every type-101 response, including goodid values that match no case.
			response.setMessage("00");

		}
	}

	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SHOW_DIALOG: {
					String msgStr = (String) msg.obj;
					// A null or empty payload is shown as "unknown".
					if (TextUtils.isEmpty(msgStr)) {
						msgStr = "unknown";
					}
					AlertDialog.Builder tDialog = new AlertDialog.Builder(
							PayResultHandler.context);
					tDialog.setTitle("Tips");
					tDialog.setMessage(msgStr);
					tDialog.setPositiveButton("ok",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {

								}
							});
					tDialog.create().show();
				}
					break;
				}
			}
		};
	}

	public void setContext(Context context) {
		sContext = context;
	}

}
