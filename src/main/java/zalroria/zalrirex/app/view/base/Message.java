/*
 * A typed message value with a builder and accessors that Lombok generates.
 */
package zalroria.zalrirex.app.view.base;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class Message {
    MessageType type;
    /**
     * Declared as Object, so readers must cast it, and the type field is their only hint of what
     * it holds.
     */
    Object data;

    public enum MessageType {
        ERROR,
        WARNING,
        SUCCESS
    }
}
