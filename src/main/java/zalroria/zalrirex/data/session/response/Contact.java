package zalroria.zalrirex.data.session.response;

/**
 * Both fields may be null; phoneNumber is kept as raw text.
 */
public class Contact {
    public String phoneNumber;
    public String name;
}
