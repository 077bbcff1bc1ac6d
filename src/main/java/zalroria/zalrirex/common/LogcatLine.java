/*
 * Holds one log entry. pid carries a process name rather than a number, time is epoch
 * milliseconds, and every field is null until set.
 */
package zalroria.zalrirex.common;

public class LogcatLine {
    public String pid = null;
    public Integer tid = null;
    public Long time = null;
    public String level = null;
    public String tag = null;
    public String msg = null;
}
