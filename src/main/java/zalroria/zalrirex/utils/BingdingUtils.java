/*
 * Declares an empty utility class with no fields or methods.
 */
package zalroria.zalrirex.utils;

public class BingdingUtils {

}
