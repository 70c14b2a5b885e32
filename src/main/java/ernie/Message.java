package ernie;

/**
 * One chat message; the app sends the user's question.
 */
public class Message {
    public String role = "user";
    public String content;
}
