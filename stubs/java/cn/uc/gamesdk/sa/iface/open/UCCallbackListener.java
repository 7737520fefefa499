// Stand-in for the game-platform SDK's callback interface (a platform service, not rebuilt here).
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
