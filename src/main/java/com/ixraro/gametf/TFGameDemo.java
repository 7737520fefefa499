/*
 * Hosts a cocos2d-x game in an Android activity and turns in-game purchase requests into payment
 * calls through the UC payment SDK. Static entry points such as a2 or aDp post a message code to a
 * main-thread Handler. The Handler stores the item code in goodid and PayResultHandler.goodid and
 * shows a confirm dialog. On confirm, control hops to the GL thread to call order, which builds a
 * pay Intent on the UI thread and passes it to SDKCore.pay with PayResultHandler as the listener.
 * The static mInstance and handler are set only in onCreate, so every static entry point needs
 * onCreate to have run first.
 */
package com.ixraro.gametf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The SDK callbacks, pay result handling and exit flow all reach this activity through the static
 * mInstance, so only one live instance is expected at a time.
 */
public class TFGameDemo extends Cocos2dxActivity{
	/**
	 * Set at the start of onCreate, before super.onCreate, so PayResultHandler gets its context
	 * before the cocos2d-x setup runs.
	 */
	private static Activity mActivity = null;// 接口参数设置Activity
    private static Context context = null;

	/**
	 * Null until onCreate assigns it; order and exitGame dereference it inside their try blocks,
	 * so calls made earlier only print a stack trace.
	 */
	public static TFGameDemo mInstance;
    /**
     * Holds the code of the item whose dialog was shown last and is mirrored into
     * PayResultHandler.goodid; a later dialog overwrites it even if the earlier payment is still
     * pending.
     */
    private int goodid;
    static{
    	 // Loads libcocos2dcpp when the class is initialised, before any native method below can
    	 // be called; if the library is missing, class loading fails with UnsatisfiedLinkError.
    	 System.loadLibrary("cocos2dcpp");
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // sdkinit, the PayResultHandler setup and the Handler below are all wired in this order,
        // and mInstance is only set after super.onCreate returns.
        mActivity = TFGameDemo.this;
    	sdkinit();
    	PayResultHandler.getInstance().setContext(mActivity);
		super.onCreate(savedInstanceState);
    	PayResultHandler.initial(this,this);
        mInstance = this;
    	context = this;
    	// Keeps the display awake while this window is visible, so the screen does not dim during
    	// play.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 每个消息码对应一个购买弹窗，确认后在 GL 线程下单
		handler = new Handler() {
			// Runs on the main thread because the Handler was created there without an explicit
			// Looper, which is what allows it to build and show AlertDialogs; a code with no case
			// is ignored.
			public void handleMessage(Message msg) {
				switch (msg.what) {
                case 1:
                    // The item code is stored here and in PayResultHandler.goodid before the
                    // dialog opens, so the pay result is matched to this item. It stays set if the
                    // dialog is cancelled.
                    goodid = 1;
                    PayResultHandler.goodid = goodid;
                        // This dialog has no cancel listener, so with outside touches disabled the
                        // back key simply closes it and native code gets no notice.
                        new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("正版激活原价8元，限价2元。")
                                .setNegativeButton("支持正版", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The confirm click runs order on the GL thread, and order then
                                // reposts its work to the UI thread.
                                TFGameDemo.this.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        order("游戏正版激活","正版激活",2);
                                    }
                                });
                            }
                        }).show().setCanceledOnTouchOutside(false);
                    break;
                case 2:
					goodid = 2;
					PayResultHandler.goodid = goodid;
					// Clicking the button dismisses the dialog without calling onCancel, so the
					// cancel listener below fires only when the back key closes the dialog.
					new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("6元3000金币^.^")
							.setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							TFGameDemo.this.runOnGLThread(new Runnable() {

								@Override
								public void run() {
									order("6元3000金币","金币",6);

								}
							});
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener(){
						public void onCancel(DialogInterface dialog) {
							// Reports the declined purchase to native code so the game can
							// continue; items 2, 3 and 4 use resumeTarget here.
							resumeTarget();
						}}).show().setCanceledOnTouchOutside(false);
					break;
				case 3:
					goodid = 3;
					PayResultHandler.goodid = goodid;
					new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("38元25000金币^.^")
							.setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							TFGameDemo.this.runOnGLThread(new Runnable() {

								@Override
								public void run() {
									order("38元25000金币","金币",38);

								}
							});
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener(){
						public void onCancel(DialogInterface dialog) {
							resumeTarget();
						}}).show().setCanceledOnTouchOutside(false);
					break;
				case 4:
					goodid = 4;
					PayResultHandler.goodid = goodid;
					// The dialog text quotes its own prices, but only the last order argument is
					// charged: order turns 68 into the string "68".
					new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("无限翻版(100000金币)，原价128元，限价68元，^.^")
							.setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							TFGameDemo.this.runOnGLThread(new Runnable() {

								@Override
								public void run() {
									order("68元100000金币","金币",68);

								}
							});
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener(){
						public void onCancel(DialogInterface dialog) {
							resumeTarget();
						}}).show().setCanceledOnTouchOutside(false);
					break;
                case 5:
                    goodid = 5;
                    PayResultHandler.goodid = goodid;
                        new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("5个金币箱，游戏中及时补充800金币，拥有高级兵种^.^")
                                .setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TFGameDemo.this.runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        order("5个金币箱，游戏中及时补充800金币，拥有高级兵种","金币箱",10);

                                    }
                                });
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener(){
                            public void onCancel(DialogInterface dialog) {
                                // Items 5 to 8 report a cancel through resumeOk instead of
                                // resumeTarget.
                                resumeOk();
                            }}).show().setCanceledOnTouchOutside(false);
                    break;
                case 6:
                    goodid = 6;
                    PayResultHandler.goodid = goodid;
                        new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("3个救护箱，补充5的基地生命值，危机关头增加生命值^.^")
                                .setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TFGameDemo.this.runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        order("3个救护箱，补充5的基地生命值，危机关头增加生命值","救护箱",8);

                                    }
                                });
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener(){
                            public void onCancel(DialogInterface dialog) {
                                resumeOk();
                            }}).show().setCanceledOnTouchOutside(false);
                    break;
                case 7:
                    goodid = 7;
                    PayResultHandler.goodid = goodid;
                        new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("5个坦克杀手，瞄准目标，范围内敌人全部歼灭^.^")
                                .setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TFGameDemo.this.runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        order("5个坦克杀手，瞄准目标，范围内敌人全部歼灭","坦克杀手",10);

                                    }
                                });
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener(){
                            public void onCancel(DialogInterface dialog) {
                                resumeOk();
                            }}).show().setCanceledOnTouchOutside(false);
                    break;
                case 8:
                    goodid = 8;
                    PayResultHandler.goodid = goodid;
                        new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("2次空中轰炸，消灭进攻的全部敌人^.^")
                                .setNegativeButton("确定购买", new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TFGameDemo.this.runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        order("2次空中轰炸，消灭进攻的全部敌人","空中轰炸",8);

                                    }
                                });
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener(){
                            public void onCancel(DialogInterface dialog) {
                                resumeOk();
                            }}).show().setCanceledOnTouchOutside(false);
                    break;
                case 9:
                case 10:
                    // moregame and exit send codes 9 and 10, and both land here without showing a
                    // dialog or touching goodid.
                    PayResultHandler.exittGame();
                    break;
                case 11:
                    goodid = 11;
                    PayResultHandler.goodid = goodid;
                    new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("战争并不可怕，让我们鼓起勇气再次较量，18元购的15000金条。^.^")
                            .setNegativeButton("我要抢购金条", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TFGameDemo.this.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            order("战争并不可怕，让我们鼓起勇气再次较量，18元购的15000金条。","金条",18);
                                        }
                                    });
                                }
                            }).setOnCancelListener(new DialogInterface.OnCancelListener(){
                                public void onCancel(DialogInterface dialog) {
                                    // Items 11 and 14 report a cancel through getto.
                                    getto();
                                }}).show().setCanceledOnTouchOutside(false);
                    break;
                case 12:
                    goodid = 12;
                    PayResultHandler.goodid = goodid;
                    // Like items 13, 15 and 16, this dialog has no cancel listener, so closing it
                    // with the back key sends nothing to native code.
                    new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("各地土豪们，都纷纷参加抗战，38元25000金条。^.^")
                            .setNegativeButton("确定购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TFGameDemo.this.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            order("各地土豪们，都纷纷参加抗战，38元25000金条。","金条",38);
                                        }
                                    });
                                }
                            }).show().setCanceledOnTouchOutside(false);
                    break;
                case 13:
                    goodid = 13;
                    PayResultHandler.goodid = goodid;
                    new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("我们不想做战败的奴隶，38元25000金条。^.^")
                            .setNegativeButton("确定购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TFGameDemo.this.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            order("我们不想做战败的奴隶，38元25000金条。","金条",38);
                                        }
                                    });
                                }
                            }).show().setCanceledOnTouchOutside(false);
                    break;
                case 14:
                    goodid = 14;
                    PayResultHandler.goodid = goodid;
                    new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("18元所有支援x5，让敌人在战火中发抖吧^.^")
                            .setNegativeButton("我需要支援", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TFGameDemo.this.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            order("18元所有支援x5，让敌人在战火中发抖吧","所有支援x5",18);
                                        }
                                    });
                                }
                            }).setOnCancelListener(new DialogInterface.OnCancelListener(){
                                public void onCancel(DialogInterface dialog) {
                                    getto();
                                }}).show().setCanceledOnTouchOutside(false);
                    break;
                case 15:
                    goodid = 15;
                    PayResultHandler.goodid = goodid;
                    new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("限时疯狂抢购18元15000金条抱回家^.^")
                            .setNegativeButton("我要抢购金条", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TFGameDemo.this.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            order("限时疯狂抢购18元15000金条抱回家","金条",18);
                                        }
                                    });
                                }
                            }).show().setCanceledOnTouchOutside(false);
                    break;
                case 16:
                    goodid = 16;
                    PayResultHandler.goodid = goodid;
                    new AlertDialog.Builder(TFGameDemo.this).setTitle("公告").setMessage("限时疯狂抢购18元所有支援x5都到手^.^")
                            .setNegativeButton("让敌人颤抖吧", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TFGameDemo.this.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            order("限时疯狂抢购18元所有支援x5都到手","所有支援x5",18);
                                        }
                                    });
                                }
                            }).show().setCanceledOnTouchOutside(false);
                    break;
				}
			}
		};
	}
    /**
     * These native methods are resolved from the cocos2dcpp library loaded in the static block.
     */
    public static native void a1Ok();
    public static native void a2Ok();
    public static native void a3Ok();
    public static native void a3Okk();
    public static native void a3Okkk();
    public static native void a4Ok();
    public static native void dalibaoOk();
    public static native void dalibao1Ok();
    public static native void mapdalibaoOk();
    public static native void mapdalibao1Ok();
    public static native void aBjOk();
    public static native void aJhOk();
    public static native void aDpOk();
    public static native void aFjOk();
    public static native void getto();
    public static native void resumeTarget();
    public static native void resumeOk();
	public static native void close();
	public static native void closeActivating();
	public static native void openmusic();
	public static native void closemusic();
	/**
	 * Unlike the other entry points, a1 calls straight back into native code, with no dialog and
	 * no order.
	 */
	public static void a1(){
		a1Ok();
	}
	private static Handler handler;
	/**
	 * These are the message codes used by aDp, aFj, aBj and aJh. For example, aDp sends 7, case 7
	 * shows a dialog, and on confirm it orders "坦克杀手" for 10. Changing a value reroutes that entry
	 * point to a different case.
	 */
	static int dp = 7, fj = 8,
			bj = 5, jh = 6;
	public static void a2(){
		// The message is posted rather than handled inline, so the dialog appears later on the
		// main thread whatever thread calls this. If handler is still null because onCreate has
		// not run, sendMessage throws NullPointerException.
		Message msg = new Message();
		msg.what = 2;
		handler.sendMessage(msg);
	}
	public static void a3(){
		Message msg = new Message();
		msg.what = 3;
		handler.sendMessage(msg);
	}
	public static void a3k(){
		Message msg = new Message();
		// a3k maps to case 12 and a3kk to case 13; both order 38 under the same product name.
		msg.what = 12;
		handler.sendMessage(msg);
	}
	public static void a3kk(){
		Message msg = new Message();
		msg.what = 13;
		handler.sendMessage(msg);
	}
	public static void a4(){
		Message msg = new Message();
		msg.what = 4;
		handler.sendMessage(msg);
	}
	public static void aDp(){
		Message msg = new Message();
		msg.what = dp;
		handler.sendMessage(msg);
	}
	public static void aFj(){
		Message msg = new Message();
		msg.what = fj;
		handler.sendMessage(msg);
	}
	public static void aBj(){
		Message msg = new Message();
		msg.what = bj;
		handler.sendMessage(msg);
	}
	public static void aJh(){
		Message msg = new Message();
		msg.what = jh;
		handler.sendMessage(msg);
	}
	public static void moregame(){
		Message msg = new Message();
		// moregame and exit send different codes, but both reach the same case.
		msg.what = 9;
		handler.sendMessage(msg);
	}
	public static void exit(){
		Message msg = new Message();
		msg.what = 10;
		handler.sendMessage(msg);
	}
	public static void dalibao(){
		Message msg = new Message();
		// dalibao sends 11, dalibao1 sends 14, mapdalibao sends 15 and mapdalibao1 sends 16.
		msg.what = 11;
		handler.sendMessage(msg);
	}
	public static void dalibao1(){
		Message msg = new Message();
		msg.what = 14;
		handler.sendMessage(msg);
	}
	public static void mapdalibao(){
		Message msg = new Message();
		msg.what = 15;
		handler.sendMessage(msg);
	}
	public static void mapdalibao1(){
		Message msg = new Message();
		msg.what = 16;
		handler.sendMessage(msg);
	}
	@Override 
	public boolean onTouchEvent(final MotionEvent event)
	{
		// Returning true marks every touch that reaches the activity as consumed.
		return true;
	}
	@Override 
	public Cocos2dxGLSurfaceView onCreateView()
	{
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer, in the order red, green, blue, alpha, depth, stencil.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	/** - - - - - - - - - - - - - - - - 以下 init 初始化方法，只需要在进入游戏后初始化一次就可以了 - - - - - - - - - - - - - - - - */
	private SDKCallbackListener mInitSdkCallbackListener = new SDKCallbackListener() {

		@Override
		public void onErrorResponse(SDKError error) {
			// Both results only write to the log and no flag is kept, so order can be called
			// whether or not pay init succeeded. The field is set when the activity is
			// constructed, so it is not null when sdkinit registers it in onCreate.
			Log.e("AppActivity", "支付初始化失败:" + error);
		}

		@Override
		public void onSuccessful(int statusCode, Response response) {
			Log.d("AppActivity", "支付初始化成功，可以调用支付接口了");
		}
	};

	/**
	 * Registers the callbacks before calling init, so a result reported during init has a listener
	 * waiting.
	 */
	private void sdkinit() {
		Log.d("ddd", "AppActivityon:sdkinit");

		UCGameSdk.defaultSdk().setCallback(1,
				mInitSdkCallbackListener);

		UCGameSdk.defaultSdk().setCallback(0,

				new UCCallbackListener<String>() {

					@Override
					public void callback(int statuscode, String msg) {
						// Only status 0 is logged as success. Any other code logs the SDK message,
						// or a fixed fallback text when the message is null or empty, since
						// TextUtils.isEmpty accepts null.
						switch (statuscode) {
						case 0:
							Log.d("ddd", "UCGameSDKStatusCode.SUCCESS");
							break;
						default:
							Log.d("ddd",
									"AppActivityon:sdkinit msg="
											+ (TextUtils.isEmpty(msg) ? "SDK occur error!"
													: msg));
							break;
						}
					}

				});

		try {
			Bundle payInitData = new Bundle();
			// Init gets an empty Bundle, and any exception it throws is caught and dropped, so
			// onCreate goes on without a log line.
			UCGameSdk.defaultSdk().init(TFGameDemo.this, payInitData);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		// onDestroy, onPause and onResume only delegate to Cocos2dxActivity.
		super.onDestroy();
	}
	/**
	 * The amount is in yuan. The whole request is built and sent on the UI thread, whichever thread
	 * calls this.
	 */
	public static void order(String description,final String productName,final int amount)
	{try{
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise. For example, a3k leads through case 12 to order(..., "金条", 38), which builds
		// an Intent with order_amount "38" here.
		mInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent data = new Intent();
				// 【应用名称】
				data.putExtra("app_name", "莫斯科战役");
				// 【金额】
				// The amount goes into the intent as a decimal string, so 38 becomes "38".
				data.putExtra("order_amount", String.valueOf(amount));
				// 【商品名称】productName
				data.putExtra("product_name", productName);
				// 【附加信息】
				data.putExtra("attach_info", "info");

				// 【回调】
				try {
					// PayResultHandler.getInstance() receives the payment outcome, and it relies
					// on the goodid stored before the dialog opened to know which item was bought.
					SDKCore.pay(TFGameDemo.mInstance, data,
							PayResultHandler.getInstance());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}catch(Exception ex)
	{
		// Catches failures in scheduling the task, for example a null mInstance; failures inside
		// the task are caught by the inner try.
		ex.printStackTrace();
	}
	}
	@Override
	protected void onPause() {
        super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Shows the SDK's exit flow on the UI thread, so it can be called from any thread once
	 * mInstance is set.
	 */
	public static void exitGame()
	{try{
		mInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSdk.defaultSdk().exit(mInstance,
						new UCCallbackListener<String>() {

							@Override
							public void callback(int what, String msg) {
								// 10：用户确认退出
								if (10 == what) {
									// Any other callback code leaves the activity running, so the
									// player stays in the game.
									mInstance.finish();
								}
							}
						});

			}
		});
	}catch(Exception ex)
	{
		ex.printStackTrace();
	}
	}
}
