package ernie;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a Qianfan chat request: result on success, error_code and error_msg on failure.
 */
public class ChatResponse {
    public String result;
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
}
