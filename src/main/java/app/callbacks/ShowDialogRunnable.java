/*
 * Shows the loadingDialog of the WebViewActivity held by the given WebViewWrapperListener each
 * time it runs.
 */
package app.callbacks;

public final class ShowDialogRunnable implements Runnable {

    public final WebViewWrapperListener owner;

    public ShowDialogRunnable(WebViewWrapperListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.loadingDialog.show();
    }
}
