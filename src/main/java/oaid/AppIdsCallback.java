package oaid;

/**
 * Called once the device ids are known and stored.
 */
public interface AppIdsCallback {
    void onAppIdsReady();
}
