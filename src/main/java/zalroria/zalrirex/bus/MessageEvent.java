/*
 * Pairs an integer event code with an untyped payload; code 1 marks a show-error event.
 */
package zalroria.zalrirex.bus;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class MessageEvent {
    public static final int CODE_SHOW_ERROR = 1;
    private int code;
    private Object data;

    MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
