/*
 * Callback for one ad load; both methods default to no-ops.
 */
package ads.api;

public interface AdLoadListener {
	default void onSuccess(AdSlot self) {
	}
	default void onError(String message) {
	}
}
