/*
 * Pairs three syntax strings with three integer pack lists, alongside a status, message and
 * receiver. Each of the three constants' names matches the prefix of one syntax-and-packs pair.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.List;

public class GetSmsSyntaxResponse implements Serializable{
	public static final String VIETTEL	= "VIETTEL";
	/**
	 * The constant's value is spelled differently from its name, so compare against the constant
	 * rather than a string built from the name.
	 */
	public static final String MOBIPHONE	="MOBIFONE";
	public static final String VINAPHONE	= "VINAPHONE";
	
	public String status;
	public String message;
	
	public String mobiSyntax;
	public List<Integer> mobiPacks;
	public String viettelSyntax;
	public List<Integer> viettelPacks;
	public String vinaSyntax;
	public List<Integer> vinaPacks;
	public String receiver;
}
