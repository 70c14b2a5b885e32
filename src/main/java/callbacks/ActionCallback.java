package callbacks;

/**
 * A streamed action: onSuccess for each chunk, onError for a failure, onDone once at the end.
 */
public interface ActionCallback {
    void onSuccess(String content);

    void onError(String error);

    void onDone();
}
