package mas.sdk;

/**
 * Holds an ad that waits to be shown; showPending shows an interstitial on the manager's current
 * activity.
 */
public class PendingAdManager {
    private static final PendingAdManager instance = new PendingAdManager();

    private volatile boolean pending;

    public static PendingAdManager getInstance() {
        return instance;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void showPending() {
        Yodo1MasManager manager = Yodo1MasManager.getInstance();
        if (manager.getCurrentActivity() != null) {
            manager.showInterstitial(manager.getCurrentActivity());
        }
    }
}
