/*
 * Two static helpers for event reporting. formatJson re-indents a JSON string by scanning it one
 * character at a time, tracking only whether it is inside quotes and how deep the brackets go,
 * without parsing it. collectDeviceInfo gathers app version, package number, current time and
 * device fields into a read-only map, which StatsUploader copies into each saved record.
 */
package com.zenbenia.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zenbenia.data.api.EsDataApi;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unused")
public class ReportUtils {

    /**
     * Shared formatter for the "Time" entry; it has no milliseconds and uses the default locale.
     */
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat millisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);


    /**
     * Example: {"a":[1,2]} becomes "{", then tab "a":[, then two tabs 1, and two tabs 2 on their
     * own lines, then tab ], then }; existing whitespace is copied as is and null or empty input
     * gives "".
     */
    public static String formatJson(String jsonStr) {
        try {
            if (null == jsonStr || "".equals(jsonStr)) return "";
            StringBuilder sb = new StringBuilder();
            char last;
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // A quote right after a backslash is escaped and does not end the string.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndentation(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // Closing brackets step the indent back before being written, so they line
                        // up with the line that opened them.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent--;
                            appendIndentation(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        // Commas inside strings stay inline; elsewhere each following element
                        // starts a new line at the same depth.
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndentation(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each call reads the time at that moment; if the package lookup throws, "AppVersion" is
     * simply absent from the map.
     */
    public static Map<String, Object> collectDeviceInfo(Context context) {
        Map<String, Object> infos = new HashMap<>();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            infos.put("AppVersion", pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String packageNo = EsDataApi.getPackageNo();
        infos.put("PackageNo", packageNo);
        infos.put("Time", timeFormat.format(new Date()));
        infos.put("System", "Android");
        StringBuilder sb = new StringBuilder();
        // "Device" is the manufacturer, a space and the trimmed model, with UNKNOWN for a missing
        // part, such as "UNKNOWN Pixel".
        if (Build.MANUFACTURER == null) {
            sb.append("UNKNOWN");
        } else {
            sb.append(Build.MANUFACTURER);
        }
        sb.append(" ");
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            sb.append("UNKNOWN");
        } else {
            sb.append(model.trim());
        }
        infos.put("Device", sb.toString());
        String release = Build.VERSION.RELEASE;
        if (release == null) {
            release = "UNKNOWN";
        }
        infos.put("DeviceVersion", release);
        return Collections.unmodifiableMap(infos);
    }

    /**
     * Writes one tab per level; zero or negative depth writes nothing.
     */
    private static void appendIndentation(StringBuilder sb, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
