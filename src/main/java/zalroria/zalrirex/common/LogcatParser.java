/*
 * Turns raw logcat text into LogcatLine objects. Lines in threadtime or time format are matched by
 * regex. The timestamp gets a year prepended and is parsed into epoch milliseconds, and the
 * numeric pid is replaced by a process name looked up through ActivityManager. Any other line is
 * kept whole as an info-level entry stamped with the current time. Both parse overloads apply
 * parseLine to every input line and collect the results in order.
 */
package zalroria.zalrirex.common;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zalroria.zalrirex.app.main.MyApplication;

public class LogcatParser {

    // 02-28 15:05:49.334 17407 17496 I HttpClient: httpResponse
    private static final Pattern THREADTIME_LINE =
            Pattern.compile("^(\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.\\d{3})\\s+(\\d+)\\s+(\\d+)\\s+([A-Z])\\s+(.+?)\\s*: (.*)$");

    // 04-24 12:00:00.320 D/EventBus( 2768): parallelPost  SettingsLogLevelEvent[mlevel=0]
    private static final Pattern TIME_LINE =
            Pattern.compile("^(\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.\\d{3})\\s+(\\w)/(.+?)\\(\\s*(\\d+)\\): (.*)$");

    /**
     * The year is set lazily to the current year on first parse and then kept for this parser's
     * lifetime.
     */
    private String mYear = null;

    public LogcatParser() {
        new LinkedList<>();
    }

    /**
     * A caller-supplied year is used for every timestamp instead of the current one.
     */
    public LogcatParser(String year) {
        new LinkedList<>();
        setYear(year);
    }

    public void setYear(String year) {
        mYear = year;
    }

    public List<LogcatLine> parse(BufferedReader reader) throws IOException {
        List<LogcatLine> logcatLines = new ArrayList<>();
        String strLine;
        while ((strLine = reader.readLine()) != null) {
            LogcatLine logline = parseLine(strLine);
            if (logline != null) {
                logcatLines.add(logline);
            }
        }
        return logcatLines;
    }

    public List<LogcatLine> parse(List<String> lines) {
        List<LogcatLine> loglines = new ArrayList<>();
        for (String line : lines) {
            LogcatLine logline = parseLine(line);
            if (logline != null) loglines.add(logline);
        }
        return loglines;
    }

    public LogcatLine parseLine(String inputLine) {
        LogcatLine logcatLine = new LogcatLine();
        Matcher timeLineM = THREADTIME_LINE.matcher(inputLine);
        Matcher timeLineN = TIME_LINE.matcher(inputLine);

        // Threadtime is tried first. For the sample above, the fields are tid 17496, level I, tag
        // HttpClient and msg httpResponse; the lazy tag group with \s* drops spaces before the
        // colon.
        if (timeLineM.matches()) {
            logcatLine.time = parseTime(
                    timeLineM.group(1) // MM-DD hh:mm:ss.mmm
            ).getTime();
            logcatLine.pid = getAppNameByPID(MyApplication.activity, Integer.parseInt(timeLineM.group(2)));
            logcatLine.tid = Integer.parseInt(timeLineM.group(3));
            logcatLine.level = timeLineM.group(4);
            logcatLine.tag = timeLineM.group(5);
            logcatLine.msg = timeLineM.group(6);
        } else if (timeLineN.matches()) {
            logcatLine.time = parseTime(timeLineN.group(1)).getTime();
            logcatLine.level = timeLineN.group(2);
            logcatLine.tag = timeLineN.group(3);
            logcatLine.pid = getAppNameByPID(MyApplication.activity, Integer.parseInt(timeLineN.group(4)));
            logcatLine.msg = timeLineN.group(5);
        } else {
            // Unmatched text is kept unchanged as the message, with fixed level, tag and
            // package-name pid.
            logcatLine.time = new Date().getTime();
            logcatLine.level = "I";
            logcatLine.tag = "yokara";
            logcatLine.pid = "com.yokara.v2";
            logcatLine.msg = inputLine;
        }
        return logcatLine;
    }

    /**
     * Scans getRunningAppProcesses for a matching pid. It returns "" when no listed process
     * matches or when anything throws, for example with a null context.
     */
    public String getAppNameByPID(Context context, int pid) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo processInfo : list) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } catch (Exception ex) {

        }
        return "";
    }

    /**
     * Prepends the year: with mYear Y, "02-28 15:05:49.334" becomes "Y-02-28 15:05:49.334", which
     * is parsed in the default time zone. It returns null on ParseException.
     */
    private Date parseTime(String time) {
        if (mYear == null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy");
            mYear = df.format(new Date());
        }

        // A new formatter per call avoids sharing one SimpleDateFormat across threads.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            return format.parse(String.format("%s-%s", mYear, time));
        } catch (ParseException e) {
            return null;
        }
    }
}
