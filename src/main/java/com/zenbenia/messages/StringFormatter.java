package com.zenbenia.messages;

import android.content.Context;

import com.zenbenia.data.api.EsBaseApi;

import java.util.Locale;

/**
 * Turns an error code into its message. The source names who reported the code and so which
 * table holds its texts:
 * <ul>
 * <li>quote sources ("QuoteApi"): StringResources (the quote SDK's messages)</li>
 * <li>"Camd" trade APIs: ErrorMessages</li>
 * <li>"Estar" trade APIs: ResourceStrings</li>
 * <li>"Dipper" and "Daystar" trade APIs: ErrorMessages2</li>
 * <li>any other source: ResultMessages, then StringResolver</li>
 * </ul>
 * When the table has no text for the code, the text given is returned.
 */
public class StringFormatter {

    public static String format(String source, int code, String text) {
        Context context = EsBaseApi.getInstance().getContext();
        // A null source becomes "" and so falls to the last branch. Locale.ROOT keeps the
        // lowercasing independent of the device locale.
        String name = source == null ? "" : source.toLowerCase(Locale.ROOT);
        String message;
        // Order matters. A source starting with "quote" is routed here even if it also contains
        // "camd", "estar" and so on.
        if (name.startsWith("quote")) {
            message = StringResources.getMessage(context, code);
        } else if (name.contains("camd")) {
            message = ErrorMessages.getErrorMessage(context, code);
        } else if (name.contains("estar")) {
            message = ResourceStrings.lookupString(context, code);
        } else if (name.contains("dipper") || name.contains("daystar")) {
            message = ErrorMessages2.getErrorMessage(context, code);
        } else {
            message = ResultMessages.getStringForCode(context, code);
            if (message.isEmpty()) {
                message = StringResolver.loadString(context, code);
            }
        }
        // Each lookup must return "" rather than null for an unknown code, since isEmpty is called
        // on the result.
        return message.isEmpty() ? text : message;
    }
}
