/*
 * Suggestion list with the query text and a found string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Suggest implements Serializable{
    public ArrayList<Suggestions> suggestions;
    public String query;
    public String found;
}
