package ernie;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Qianfan token request: access_token on success, error and error_description on
 * failure.
 */
public class TokenResponse {
    @SerializedName("access_token")
    public String accessToken;
    public String error;
    @SerializedName("error_description")
    public String errorDescription;
}
