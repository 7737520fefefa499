// Stand-in for the game-platform SDK (a platform service, not rebuilt here): init reports success to
// the listeners in slots 0 and 1, and exit asks a plain confirmation, answering 10 when confirmed.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {
	private static final UCGameSdk SDK = new UCGameSdk();
	private final SparseArray<Object> callbacks = new SparseArray<Object>();

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void setCallback(int slot, Object listener) {
		callbacks.put(slot, listener);
	}

	@SuppressWarnings("unchecked")
	public void init(Activity activity, Bundle data) {
		((SDKCallbackListener) callbacks.get(1)).onSuccessful(0, new Response());
		((UCCallbackListener<String>) callbacks.get(0)).callback(0, "");
	}

	public void exit(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(10, "exit");
					}
				}).setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-1, "continue");
					}
				}).show();
	}
}
