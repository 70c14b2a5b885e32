/*
 * Reports an outcome that carries text: onSuccess with the content, or onError with a message.
 */
package callbacks;

public interface StringCallback {
    void onSuccess(String content);

    void onError(String error);
}
