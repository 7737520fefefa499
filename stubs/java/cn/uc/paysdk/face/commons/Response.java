// Stand-in for the pay SDK's result (the SDK is a billing service, not rebuilt here).
package cn.uc.paysdk.face.commons;

public class Response {
	private int type;
	private String message;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
