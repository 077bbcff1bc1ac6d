/*
 * One effect with type, name and preset; version starts at 1 and parameters at an empty string
 * map.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.HashMap;

public class NewEffect implements Serializable{
	public int version=1;
	public String type;
	public String name;
	public String preset;
	public HashMap<String, String> parameters=new HashMap<String, String>();
}
