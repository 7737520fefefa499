// Stand-in for the pay SDK's callback interface (the SDK is a billing service, not rebuilt here).
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int statusCode, Response response);

	void onErrorResponse(SDKError error);
}
