package ernie;

/**
 * One chat message; the app sends the user's question.
 */
public class Message2 {
    public String role = "user";
    public String content;
}
