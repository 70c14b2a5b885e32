/*
 * Callbacks raised while an ad slot is shown; every method defaults to a no-op.
 */
package ads.api;

public interface RewardListener {
	default void onSuccess() {
	}

	default void onError(String message) {
	}

	default void onReward(float reward) {
	}

	default void onClose() {
	}
}
