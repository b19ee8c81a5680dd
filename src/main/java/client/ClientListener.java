package client;

/**
 * Has no methods. WebBridge casts it to WebViewWrapperListener to reach the activity.
 */
public interface ClientListener {
}
