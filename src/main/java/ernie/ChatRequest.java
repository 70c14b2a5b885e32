package ernie;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a Qianfan chat request; stream asks for the answer in server-sent events.
 */
public class ChatRequest {
    public List<Message> messages = new ArrayList<>();
    public boolean stream;
}
