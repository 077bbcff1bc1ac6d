package zalroria.zalrirex.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the logcat process that LogReaderAsyncTask reads: the given buffer in "time" format,
 * narrowed to one tag when a filter is set.
 */
public class LogcatHelper {
    private static String filter;

    public static void setFilter(String filterString) {
        filter = filterString == null || filterString.trim().isEmpty() ? null : filterString.trim();
    }

    /** The logcat command line for the buffer ("main", "events", "radio"). */
    static List<String> command(String buffer) {
        List<String> args = new ArrayList<>(Arrays.asList("logcat", "-b", buffer, "-v", "time"));
        if (filter != null) {
            args.add(filter + ":V");
            args.add("*:S");
        }
        return args;
    }

    public static Process getLogcatProcess(String buffer) throws IOException {
        return RuntimeHelper.exec(command(buffer));
    }
}
