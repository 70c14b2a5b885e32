/*
 * Reports an outcome without a result value: onSuccess, or onError with a message.
 */
package callbacks;

public interface SimpleCallback {
    void onSuccess();

    void onError(String error);
}
