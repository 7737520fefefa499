// Stand-in for the pay SDK (a billing service, not rebuilt here): it logs each order and answers
// unpaid, unless a test's own call to setPaid(true) has set it to pay.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
	private static boolean paid = false;

	public static void setPaid(boolean pays) {
		paid = pays;
	}

	public static void pay(Activity activity, Intent data, SDKCallbackListener listener) {
		Log.d("SDKCore", "pay " + data.getStringExtra("product_name") + " " + data.getStringExtra("order_amount"));
		if (paid) {
			Response response = new Response();
			response.setType(101);
			listener.onSuccessful(0, response);
		} else {
			listener.onErrorResponse(new SDKError("not paid"));
		}
	}
}
