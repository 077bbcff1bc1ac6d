/*
 * Minimal request holder with a method, a remote address and a map from parameter name to a list
 * of values, which setParam fills and getParameterMap returns.
 */
package app.stream.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest {

	public String method;
	public  Map<String, List<String>> params;

	public String remoteAddr;
	public void parseBodyForParams(boolean append){

	}

	public HttpRequest(){
		params = new HashMap<String, List<String>>();
	}

	/**
	 * Replaces any earlier values for the key with a one-element list, so repeated calls keep only
	 * the last value.
	 */
	public void setParam(String key , String value){	List<String> valueitem = new ArrayList<String>();valueitem.add(value);
		params.put(key, valueitem);
	}

	public String getMethod() {
		return method;
	}




	/**
	 * Returns the map itself, so changes made by the caller show up in this request.
	 */
	public  Map<String, List<String>> getParameterMap(){
		return  params;
	}



	public String getRemoteAddr() {
		return remoteAddr;
	}

}
