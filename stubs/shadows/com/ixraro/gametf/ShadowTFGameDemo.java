// Stand-in for the game's native library cocos2dcpp (the engine and the game's C++, not rebuilt
// here): under Robolectric it takes the native calls that the Java code makes and logs each name.
package com.ixraro.gametf;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric runs these static methods in place of TFGameDemo's methods with the same signatures,
 * but only in tests that enable this shadow; each one does nothing except write a debug log line.
 */
@Implements(TFGameDemo.class)
public class ShadowTFGameDemo extends ShadowActivity {
	public static final String TAG = "cocos2dcpp";

	@Implementation
	public static void a1Ok() {
		Log.d(TAG, "a1Ok");
	}

	@Implementation
	public static void a2Ok() {
		Log.d(TAG, "a2Ok");
	}

	@Implementation
	public static void a3Ok() {
		Log.d(TAG, "a3Ok");
	}

	@Implementation
	public static void a3Okk() {
		Log.d(TAG, "a3Okk");
	}

	@Implementation
	public static void a3Okkk() {
		Log.d(TAG, "a3Okkk");
	}

	@Implementation
	public static void a4Ok() {
		Log.d(TAG, "a4Ok");
	}

	@Implementation
	public static void dalibaoOk() {
		Log.d(TAG, "dalibaoOk");
	}

	@Implementation
	public static void dalibao1Ok() {
		Log.d(TAG, "dalibao1Ok");
	}

	@Implementation
	public static void mapdalibaoOk() {
		Log.d(TAG, "mapdalibaoOk");
	}

	@Implementation
	public static void mapdalibao1Ok() {
		Log.d(TAG, "mapdalibao1Ok");
	}

	@Implementation
	public static void aBjOk() {
		Log.d(TAG, "aBjOk");
	}

	@Implementation
	public static void aJhOk() {
		Log.d(TAG, "aJhOk");
	}

	@Implementation
	public static void aDpOk() {
		Log.d(TAG, "aDpOk");
	}

	@Implementation
	public static void aFjOk() {
		Log.d(TAG, "aFjOk");
	}

	@Implementation
	public static void getto() {
		Log.d(TAG, "getto");
	}

	@Implementation
	public static void resumeTarget() {
		Log.d(TAG, "resumeTarget");
	}

	@Implementation
	public static void resumeOk() {
		Log.d(TAG, "resumeOk");
	}
}
