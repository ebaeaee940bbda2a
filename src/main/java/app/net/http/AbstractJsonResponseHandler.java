/*
 * Base parser that checks a JSON response envelope before handing the raw text to a subclass.
 * parse rejects null or empty text, reads an error code and message into fields, and lets the
 * configured error handler see any code that is not a success code. That code is then thrown as
 * ApiException, and only codes 0 or the -4112 default reach extractData.
 */
package app.net.http;

import android.content.Context;

import app.net.config.NetConfig;
import app.net.http.api.ResponseParser;
import app.util.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractJsonResponseHandler<T> implements ResponseParser<T> {
    public Context appContext;
    /**
     * These fields are overwritten by every parse call, so one handler instance keeps the state of
     * the last response it parsed.
     */
    public JSONObject json;
    public String errorMessage;
    public int errorCode;

    public AbstractJsonResponseHandler(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public T parse(boolean cache, String responseBodyText) throws ApiException {
        if (responseBodyText == null || responseBodyText.isEmpty()) {
            throw new ApiException(-4115, Strings.lookup(""));
        }
        try {
            json = new JSONObject(responseBodyText);
            // -4112 is the fallback when the key is absent or not numeric, so a body without a
            // code passes as success.
            errorCode = json.optInt(Strings.lookup(""), -4112);
            errorMessage = json.optString(Strings.lookup(""));
            if (errorCode == 0 || errorCode == -4112) {
            } else {
                if (NetConfig.errorHandler() != null) {
                    NetConfig.errorHandler().handleError(appContext, errorCode, errorMessage);
                }
                throw new ApiException(errorCode, errorMessage);
            }
        } catch (JSONException e) {
            // Malformed JSON maps to the same -4115 code as an empty body, with an empty message.
            throw new ApiException(-4115, "");
        }

        return extractData(responseBodyText);
    }

    public abstract T extractData(String responseBody) throws ApiException;
}
