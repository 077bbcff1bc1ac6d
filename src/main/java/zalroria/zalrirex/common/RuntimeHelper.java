/*
 * Static helpers that start an external program from an argument list and forcibly end a process.
 */
package zalroria.zalrirex.common;

import java.io.IOException;
import java.util.List;

public class RuntimeHelper {

    public static Process exec(List<String> command) throws IOException {
        Runtime runtime = Runtime.getRuntime();
        return runtime.exec(ArrayUtil.toArray(command, String.class));
    }

    public static void destroy(Process process) {
        process.destroy();
    }

}
