/*
 * Builds Android Bundle payloads for analytics events and hands each one, with a fixed integer
 * code, to the result callback held by AppContextHolder. Each builder puts its first argument into
 * a new Bundle under a key from Strings.resolve, adds each later argument only when it is
 * non-null, and then calls dispatchEvent. Each builder has an overload that takes an extra bit
 * mask, clears the parameters whose bits are set, and calls the builder, in the style of Kotlin
 * default-argument helpers. The short entry points and the aliases at the end all go through these
 * masked overloads. The class keeps no state of its own: the only shared state it reads is the
 * callback, fetched again on every dispatch, and an event is dropped when no callback is set.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.AppContextHolder;
import app.util.Strings;

import android.os.Bundle;

/**
 * All members are static, so callers use the class only as a namespace and never need an instance
 * or any setup call before logging.
 */
public final class AnalyticsEvents {

    /**
     * Single exit point for every builder below, so swapping or wrapping the delivery path only
     * needs changing here.
     */
    public static final void dispatchEvent(int eventCode, @NotNull Bundle params) {
        // Throws before any lookup if params is null, so the callback never receives a null
        // bundle.
        Intrinsics.checkNotNullParameter(params, Strings.resolve(""));
        // The callback is read on every call rather than cached, so registering or replacing it
        // takes effect for the very next event.
        AppContextHolder.ResultCallback callback = AppContextHolder.getResultCallback();
        // With no callback set the event is discarded without error; nothing is queued for later
        // delivery.
        if (callback != null) {
            callback.onResult(eventCode, params);
        }

    }

    /**
     * Shortest entry point for the name-checked builder: it hands its two arguments to the masked
     * logIntEvent and passes null for every other slot.
     */
    public static final void logEvent(@Nullable String eventType, @Nullable String category) {
        // The trailing null fills the marker slot of the masked overload; only eventType and the
        // mask decide what reaches the builder.
        logIntEvent(eventType, category, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
    }

    /**
     * Records a single name and value through the transaction builder; eventName is checked here,
     * before any delegation, so a null name fails in this method's frame.
     */
    public static final void logNamedEvent(@NotNull String eventName, @Nullable String value) {
        Intrinsics.checkNotNullParameter(eventName, Strings.resolve(""));
        // Mask 2044 is 4+8+16+32+64+128+256+512+1024, every bit from 4 through 1024 with bit 2
        // clear, so value survives as transactionId while sessionId through clientId are cleared.
        logTransaction(eventName, value, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * Builds the transaction bundle: action is always stored, and each other argument is added
     * only when non-null, so an absent value leaves no key at all rather than a null entry.
     */
    public static final void logTransaction(@NotNull String action, @Nullable String transactionId, @Nullable String sessionId, @Nullable String page, @Nullable String searchTerm, @Nullable String commentText, @Nullable Long startDate, @Nullable String endDate, @Nullable String exportFormat, @Nullable Long util, @Nullable String clientId) {
        // action is the one required argument; the rest may be null.
        Intrinsics.checkNotNullParameter(action, Strings.resolve(""));
        // A new Bundle per call, so nothing from an earlier event carries over.
        Bundle bundle = new Bundle();
        bundle.putString(Strings.resolve(""), action);
        if (transactionId != null) {
            bundle.putString(Strings.resolve(""), transactionId);
        }

        if (sessionId != null) {
            bundle.putString(Strings.resolve(""), sessionId);
        }

        if (page != null) {
            bundle.putString(Strings.resolve(""), page);
        }

        if (searchTerm != null) {
            bundle.putString(Strings.resolve(""), searchTerm);
        }

        if (commentText != null) {
            bundle.putString(Strings.resolve(""), commentText);
        }

        // The null check must come before unboxing, because calling longValue on a null Long would
        // throw.
        if (startDate != null) {
            // Stored with putLong, so a reader must fetch this entry as a long, not a string.
            long longValue = startDate.longValue();
            bundle.putLong(Strings.resolve(""), longValue);
        }

        if (endDate != null) {
            bundle.putString(Strings.resolve(""), endDate);
        }

        if (exportFormat != null) {
            bundle.putString(Strings.resolve(""), exportFormat);
        }

        // Same unbox-after-check pattern as startDate, also stored as a long.
        if (util != null) {
            long longValue = util.longValue();
            bundle.putLong(Strings.resolve(""), longValue);
        }

        if (clientId != null) {
            bundle.putString(Strings.resolve(""), clientId);
        }

        // Each builder passes its own code, distinct from the codes of the other eight builders,
        // so the callback can tell which builder produced the bundle.
        dispatchEvent(67240565, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logTransaction(String action, String transactionId, String sessionId, String page, String searchTerm, String commentText, Long startDate, String endDate, String exportFormat, Long util, String clientId, int mask, Object marker) {
        // Bit values start at 2 because the first parameter, action, has no bit and is never
        // cleared. Example: a mask of 2044 clears sessionId through clientId and leaves
        // transactionId untouched.
        if ((mask & 2) != 0) {
            transactionId = null;
        }

        if ((mask & 4) != 0) {
            sessionId = null;
        }

        if ((mask & 8) != 0) {
            page = null;
        }

        if ((mask & 16) != 0) {
            searchTerm = null;
        }

        if ((mask & 32) != 0) {
            commentText = null;
        }

        if ((mask & 64) != 0) {
            startDate = null;
        }

        if ((mask & 128) != 0) {
            endDate = null;
        }

        if ((mask & 256) != 0) {
            exportFormat = null;
        }

        if ((mask & 512) != 0) {
            util = null;
        }

        if ((mask & 1024) != 0) {
            clientId = null;
        }

        // Every value left after masking goes to the eleven-argument builder in the same
        // positional order.
        logTransaction(action, transactionId, sessionId, page, searchTerm, commentText, startDate, endDate, exportFormat, util, clientId);
    }

    /**
     * Unlike most builders, eventId is not null-checked and is stored even when null, so its key
     * is always present in the bundle; every other argument is added only when non-null.
     */
    public static final void logDetailedEvent(@Nullable String eventId, @Nullable String userId, @Nullable String offset, @Nullable String category, @Nullable String limit, @Nullable String order, @Nullable String startDate, @Nullable String endDate, @Nullable String token, @Nullable String filters, @Nullable String uid, @Nullable String format, @Nullable String file) {
        Bundle bundle = new Bundle();
        // Bundle accepts a null string value, so a null eventId becomes a present key with a null
        // value.
        bundle.putString(Strings.resolve(""), eventId);
        if (userId != null) {
            bundle.putString(Strings.resolve(""), userId);
        }

        if (offset != null) {
            bundle.putString(Strings.resolve(""), offset);
        }

        if (category != null) {
            bundle.putString(Strings.resolve(""), category);
        }

        if (limit != null) {
            bundle.putString(Strings.resolve(""), limit);
        }

        if (order != null) {
            bundle.putString(Strings.resolve(""), order);
        }

        if (startDate != null) {
            bundle.putString(Strings.resolve(""), startDate);
        }

        if (endDate != null) {
            bundle.putString(Strings.resolve(""), endDate);
        }

        if (token != null) {
            bundle.putString(Strings.resolve(""), token);
        }

        if (filters != null) {
            bundle.putString(Strings.resolve(""), filters);
        }

        if (uid != null) {
            bundle.putString(Strings.resolve(""), uid);
        }

        if (format != null) {
            bundle.putString(Strings.resolve(""), format);
        }

        if (file != null) {
            bundle.putString(Strings.resolve(""), file);
        }

        // The bundle is handed off with this builder's fixed code.
        dispatchEvent(84037237, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logDetailedEvent(String eventId, String userId, String offset, String category, String limit, String order, String startDate, String endDate, String token, String filters, String uid, String format, String file, int mask, Object marker) {
        // eventId has no bit; bits 2 through 4096 map in order to userId through file. Example:
        // mask 6 is 2+4 and clears userId and offset only.
        if ((mask & 2) != 0) {
            userId = null;
        }

        if ((mask & 4) != 0) {
            offset = null;
        }

        if ((mask & 8) != 0) {
            category = null;
        }

        if ((mask & 16) != 0) {
            limit = null;
        }

        if ((mask & 32) != 0) {
            order = null;
        }

        if ((mask & 64) != 0) {
            startDate = null;
        }

        if ((mask & 128) != 0) {
            endDate = null;
        }

        if ((mask & 256) != 0) {
            token = null;
        }

        if ((mask & 512) != 0) {
            filters = null;
        }

        if ((mask & 1024) != 0) {
            uid = null;
        }

        if ((mask & 2048) != 0) {
            format = null;
        }

        if ((mask & 4096) != 0) {
            file = null;
        }

        // Forwards to the thirteen-argument builder after masking.
        logDetailedEvent(eventId, userId, offset, category, limit, order, startDate, endDate, token, filters, uid, format, file);
    }

    /**
     * Builds the longest string-heavy bundle: itemType is required, the rest are optional, and tag
     * is the only numeric entry, stored as a long.
     */
    public static final void logLongEvent(@NotNull String itemType, @Nullable String value, @Nullable String maxValue, @Nullable String abortedId, @Nullable String actionId, @Nullable String remoteId, @Nullable String message, @Nullable String screenName, @Nullable String targetId, @Nullable String status, @Nullable String sourceId, @Nullable String metadata, @Nullable String planId, @Nullable String userId, @Nullable Long tag, @Nullable String errorCode, @Nullable String reason) {
        Intrinsics.checkNotNullParameter(itemType, Strings.resolve(""));
        Bundle bundle = new Bundle();
        // itemType is written first and is always present.
        bundle.putString(Strings.resolve(""), itemType);
        if (value != null) {
            bundle.putString(Strings.resolve(""), value);
        }

        if (maxValue != null) {
            bundle.putString(Strings.resolve(""), maxValue);
        }

        if (abortedId != null) {
            bundle.putString(Strings.resolve(""), abortedId);
        }

        if (actionId != null) {
            bundle.putString(Strings.resolve(""), actionId);
        }

        if (remoteId != null) {
            bundle.putString(Strings.resolve(""), remoteId);
        }

        // screenName is written before message although message comes first in the parameter list;
        // the mask in the overload follows parameter order, not this write order.
        if (screenName != null) {
            bundle.putString(Strings.resolve(""), screenName);
        }

        if (message != null) {
            bundle.putString(Strings.resolve(""), message);
        }

        if (targetId != null) {
            bundle.putString(Strings.resolve(""), targetId);
        }

        if (status != null) {
            bundle.putString(Strings.resolve(""), status);
        }

        if (sourceId != null) {
            bundle.putString(Strings.resolve(""), sourceId);
        }

        if (metadata != null) {
            bundle.putString(Strings.resolve(""), metadata);
        }

        if (planId != null) {
            bundle.putString(Strings.resolve(""), planId);
        }

        if (userId != null) {
            bundle.putString(Strings.resolve(""), userId);
        }

        // Unboxed only after the null check; stored with putLong.
        if (tag != null) {
            long longValue = tag.longValue();
            bundle.putLong(Strings.resolve(""), longValue);
        }

        if (errorCode != null) {
            bundle.putString(Strings.resolve(""), errorCode);
        }

        if (reason != null) {
            bundle.putString(Strings.resolve(""), reason);
        }

        // Dispatched with this builder's fixed code.
        dispatchEvent(67244405, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logLongEvent(String itemType, String value, String maxValue, String abortedId, String actionId, String remoteId, String message, String screenName, String targetId, String status, String sourceId, String metadata, String planId, String userId, Long tag, String errorCode, String reason, int mask, Object marker) {
        // itemType has no bit. Example: logTaggedEvent's mask 131064 sets every bit from 8 through
        // 65536, so value and maxValue survive and abortedId onward are cleared.
        if ((mask & 2) != 0) {
            value = null;
        }

        if ((mask & 4) != 0) {
            maxValue = null;
        }

        if ((mask & 8) != 0) {
            abortedId = null;
        }

        if ((mask & 16) != 0) {
            actionId = null;
        }

        if ((mask & 32) != 0) {
            remoteId = null;
        }

        // Bit 64 belongs to message and bit 128 to screenName, matching parameter positions six
        // and seven.
        if ((mask & 64) != 0) {
            message = null;
        }

        if ((mask & 128) != 0) {
            screenName = null;
        }

        if ((mask & 256) != 0) {
            targetId = null;
        }

        if ((mask & 512) != 0) {
            status = null;
        }

        if ((mask & 1024) != 0) {
            sourceId = null;
        }

        if ((mask & 2048) != 0) {
            metadata = null;
        }

        if ((mask & 4096) != 0) {
            planId = null;
        }

        if ((mask & 8192) != 0) {
            userId = null;
        }

        // tag is the only boxed numeric parameter here, cleared by bit 16384.
        if ((mask & 16384) != 0) {
            tag = null;
        }

        if ((mask & 32768) != 0) {
            errorCode = null;
        }

        if ((mask & 65536) != 0) {
            reason = null;
        }

        // The masked values reach the builder, which then drops every null one.
        logLongEvent(itemType, value, maxValue, abortedId, actionId, remoteId, message, screenName, targetId, status, sourceId, metadata, planId, userId, tag, errorCode, reason);
    }

    /**
     * The only builder that can silently skip an event: the whole body runs only when intent holds
     * at least one non-whitespace character.
     */
    public static final void logIntEvent(@Nullable String intent, @Nullable String extra1, @Nullable String extra2, @Nullable String extra3, @Nullable String extra4, @Nullable String extra5, @Nullable String extra6, @Nullable String extra7, @Nullable String extra8, @Nullable String extra9, @Nullable String extra10, @Nullable String extra11, @Nullable Integer id, @Nullable String stickyId, @Nullable String callerType, @Nullable String reason, @Nullable String note) {
        // Events without a usable name are dropped.
        if (intent != null && !StringsKt.isBlank(intent) && intent.length() != 0) {
            // Reached only for a usable intent, so a rejected event never allocates a bundle or
            // touches the callback.
            Bundle bundle = new Bundle();
            // intent is known to be non-null here, so its key always carries a real string.
            bundle.putString(Strings.resolve(""), intent);
            if (extra1 != null) {
                bundle.putString(Strings.resolve(""), extra1);
            }

            if (extra2 != null) {
                bundle.putString(Strings.resolve(""), extra2);
            }

            if (extra3 != null) {
                bundle.putString(Strings.resolve(""), extra3);
            }

            if (extra4 != null) {
                bundle.putString(Strings.resolve(""), extra4);
            }

            if (extra5 != null) {
                bundle.putString(Strings.resolve(""), extra5);
            }

            if (extra6 != null) {
                bundle.putString(Strings.resolve(""), extra6);
            }

            if (extra7 != null) {
                bundle.putString(Strings.resolve(""), extra7);
            }

            if (extra8 != null) {
                bundle.putString(Strings.resolve(""), extra8);
            }

            if (extra9 != null) {
                bundle.putString(Strings.resolve(""), extra9);
            }

            if (extra10 != null) {
                bundle.putString(Strings.resolve(""), extra10);
            }

            if (extra11 != null) {
                bundle.putString(Strings.resolve(""), extra11);
            }

            // id is unboxed after the null check and stored with putInt, the only int entry any
            // builder writes.
            if (id != null) {
                int intValue = id.intValue();
                bundle.putInt(Strings.resolve(""), intValue);
            }

            if (stickyId != null) {
                bundle.putString(Strings.resolve(""), stickyId);
            }

            if (callerType != null) {
                bundle.putString(Strings.resolve(""), callerType);
            }

            if (reason != null) {
                bundle.putString(Strings.resolve(""), reason);
            }

            if (note != null) {
                bundle.putString(Strings.resolve(""), note);
            }

            // Dispatched only from inside the intent check above.
            dispatchEvent(67262581, bundle);
        }
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logIntEvent(String intent, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer id, String stickyId, String callerType, String reason, String note, int mask, Object marker) {
        // intent has no bit; bits 2 through 2048 map to extra1 through extra11, 4096 to id, then
        // 8192 through 65536 to stickyId, callerType, reason and note.
        if ((mask & 2) != 0) {
            extra1 = null;
        }

        if ((mask & 4) != 0) {
            extra2 = null;
        }

        if ((mask & 8) != 0) {
            extra3 = null;
        }

        if ((mask & 16) != 0) {
            extra4 = null;
        }

        if ((mask & 32) != 0) {
            extra5 = null;
        }

        if ((mask & 64) != 0) {
            extra6 = null;
        }

        if ((mask & 128) != 0) {
            extra7 = null;
        }

        if ((mask & 256) != 0) {
            extra8 = null;
        }

        if ((mask & 512) != 0) {
            extra9 = null;
        }

        if ((mask & 1024) != 0) {
            extra10 = null;
        }

        if ((mask & 2048) != 0) {
            extra11 = null;
        }

        // Clearing id here means the builder skips its putInt step entirely.
        if ((mask & 4096) != 0) {
            id = null;
        }

        if ((mask & 8192) != 0) {
            stickyId = null;
        }

        if ((mask & 16384) != 0) {
            callerType = null;
        }

        if ((mask & 32768) != 0) {
            reason = null;
        }

        if ((mask & 65536) != 0) {
            note = null;
        }

        // A blank intent passed through this overload is still dropped by the builder, whatever
        // the mask.
        logIntEvent(intent, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, id, stickyId, callerType, reason, note);
    }

    /**
     * code is required; the remaining strings are optional, and value is the one numeric entry,
     * stored as a double.
     */
    public static final void logDoubleEvent(@NotNull String code, @Nullable String dataType, @Nullable String offset, @Nullable String limit, @Nullable String startDate, @Nullable String endDate, @Nullable String remoteUserId, @Nullable String filters, @Nullable String format, @Nullable String location, @Nullable String language, @Nullable String timezone, @Nullable String provider, @Nullable String geo, @Nullable Double value) {
        Intrinsics.checkNotNullParameter(code, Strings.resolve(""));
        Bundle bundle = new Bundle();
        bundle.putString(Strings.resolve(""), code);
        if (dataType != null) {
            bundle.putString(Strings.resolve(""), dataType);
        }

        if (offset != null) {
            bundle.putString(Strings.resolve(""), offset);
        }

        if (limit != null) {
            bundle.putString(Strings.resolve(""), limit);
        }

        if (startDate != null) {
            bundle.putString(Strings.resolve(""), startDate);
        }

        if (endDate != null) {
            bundle.putString(Strings.resolve(""), endDate);
        }

        if (remoteUserId != null) {
            bundle.putString(Strings.resolve(""), remoteUserId);
        }

        if (filters != null) {
            bundle.putString(Strings.resolve(""), filters);
        }

        if (format != null) {
            bundle.putString(Strings.resolve(""), format);
        }

        if (location != null) {
            bundle.putString(Strings.resolve(""), location);
        }

        if (language != null) {
            bundle.putString(Strings.resolve(""), language);
        }

        if (timezone != null) {
            bundle.putString(Strings.resolve(""), timezone);
        }

        if (provider != null) {
            bundle.putString(Strings.resolve(""), provider);
        }

        if (geo != null) {
            bundle.putString(Strings.resolve(""), geo);
        }

        // Unboxing follows the null check so a missing value adds nothing instead of throwing.
        if (value != null) {
            double doubleValue = value.doubleValue();
            bundle.putDouble(Strings.resolve(""), doubleValue);
        }

        // Handed off with this builder's code.
        dispatchEvent(84024437, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logDoubleEvent(String code, String dataType, String offset, String limit, String startDate, String endDate, String remoteUserId, String filters, String format, String location, String language, String timezone, String provider, String geo, Double value, int mask, Object marker) {
        // code has no bit; dataType is bit 2 and value, the last parameter, is bit 16384.
        if ((mask & 2) != 0) {
            dataType = null;
        }

        if ((mask & 4) != 0) {
            offset = null;
        }

        if ((mask & 8) != 0) {
            limit = null;
        }

        if ((mask & 16) != 0) {
            startDate = null;
        }

        if ((mask & 32) != 0) {
            endDate = null;
        }

        if ((mask & 64) != 0) {
            remoteUserId = null;
        }

        if ((mask & 128) != 0) {
            filters = null;
        }

        if ((mask & 256) != 0) {
            format = null;
        }

        if ((mask & 512) != 0) {
            location = null;
        }

        if ((mask & 1024) != 0) {
            language = null;
        }

        if ((mask & 2048) != 0) {
            timezone = null;
        }

        if ((mask & 4096) != 0) {
            provider = null;
        }

        if ((mask & 8192) != 0) {
            geo = null;
        }

        // The highest bit this overload checks is 16384, so any higher bits in mask have no effect
        // here.
        if ((mask & 16384) != 0) {
            value = null;
        }

        // Forwards the masked values in their original order.
        logDoubleEvent(code, dataType, offset, limit, startDate, endDate, remoteUserId, filters, format, location, language, timezone, provider, geo, value);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logTextEvent(String message, String text, String id, String targetId, String offset, String name, String token, String result, String signature, String address, String language, String title, String body, int mask, Object marker) {
        // message has no bit; bits 2 through 4096 clear text through body in parameter order.
        if ((mask & 2) != 0) {
            text = null;
        }

        if ((mask & 4) != 0) {
            id = null;
        }

        if ((mask & 8) != 0) {
            targetId = null;
        }

        if ((mask & 16) != 0) {
            offset = null;
        }

        if ((mask & 32) != 0) {
            name = null;
        }

        if ((mask & 64) != 0) {
            token = null;
        }

        if ((mask & 128) != 0) {
            result = null;
        }

        if ((mask & 256) != 0) {
            signature = null;
        }

        if ((mask & 512) != 0) {
            address = null;
        }

        if ((mask & 1024) != 0) {
            language = null;
        }

        if ((mask & 2048) != 0) {
            title = null;
        }

        if ((mask & 4096) != 0) {
            body = null;
        }

        // Calls the thirteen-argument form, which checks message for null.
        logTextEvent(message, text, id, targetId, offset, name, token, result, signature, address, language, title, body);
    }

    /**
     * message is checked and always stored; every other argument becomes an entry only when
     * non-null, and all entries here are strings.
     */
    public static final void logTextEvent(@NotNull String message, @Nullable String text, @Nullable String id, @Nullable String targetId, @Nullable String offset, @Nullable String name, @Nullable String token, @Nullable String result, @Nullable String signature, @Nullable String address, @Nullable String language, @Nullable String title, @Nullable String body) {
        Intrinsics.checkNotNullParameter(message, Strings.resolve(""));
        Bundle bundle = new Bundle();
        bundle.putString(Strings.resolve(""), message);
        if (text != null) {
            bundle.putString(Strings.resolve(""), text);
        }

        if (id != null) {
            bundle.putString(Strings.resolve(""), id);
        }

        if (targetId != null) {
            bundle.putString(Strings.resolve(""), targetId);
        }

        if (offset != null) {
            bundle.putString(Strings.resolve(""), offset);
        }

        if (name != null) {
            bundle.putString(Strings.resolve(""), name);
        }

        if (token != null) {
            bundle.putString(Strings.resolve(""), token);
        }

        if (result != null) {
            bundle.putString(Strings.resolve(""), result);
        }

        if (signature != null) {
            bundle.putString(Strings.resolve(""), signature);
        }

        if (address != null) {
            bundle.putString(Strings.resolve(""), address);
        }

        if (language != null) {
            bundle.putString(Strings.resolve(""), language);
        }

        if (title != null) {
            bundle.putString(Strings.resolve(""), title);
        }

        if (body != null) {
            bundle.putString(Strings.resolve(""), body);
        }

        // Dispatched with this builder's code.
        dispatchEvent(84025205, bundle);
    }

    /**
     * metricId is required; fourteen optional strings follow, and metadata is a Double stored with
     * putDouble despite its name.
     */
    public static final void logMetricsEvent(@NotNull String metricId, @Nullable String subject, @Nullable String result, @Nullable String key, @Nullable String resultType, @Nullable String value, @Nullable String timestamp, @Nullable String sourceId, @Nullable String category, @Nullable String detail, @Nullable String info, @Nullable String metric, @Nullable String label, @Nullable String period, @Nullable String unit, @Nullable Double metadata) {
        Intrinsics.checkNotNullParameter(metricId, Strings.resolve(""));
        Bundle bundle = new Bundle();
        bundle.putString(Strings.resolve(""), metricId);
        if (subject != null) {
            bundle.putString(Strings.resolve(""), subject);
        }

        if (result != null) {
            bundle.putString(Strings.resolve(""), result);
        }

        if (key != null) {
            bundle.putString(Strings.resolve(""), key);
        }

        if (resultType != null) {
            bundle.putString(Strings.resolve(""), resultType);
        }

        if (value != null) {
            bundle.putString(Strings.resolve(""), value);
        }

        if (timestamp != null) {
            bundle.putString(Strings.resolve(""), timestamp);
        }

        if (sourceId != null) {
            bundle.putString(Strings.resolve(""), sourceId);
        }

        if (category != null) {
            bundle.putString(Strings.resolve(""), category);
        }

        if (detail != null) {
            bundle.putString(Strings.resolve(""), detail);
        }

        if (info != null) {
            bundle.putString(Strings.resolve(""), info);
        }

        if (metric != null) {
            bundle.putString(Strings.resolve(""), metric);
        }

        if (label != null) {
            bundle.putString(Strings.resolve(""), label);
        }

        if (period != null) {
            bundle.putString(Strings.resolve(""), period);
        }

        if (unit != null) {
            bundle.putString(Strings.resolve(""), unit);
        }

        // Checked before unboxing; a null metadata adds no entry.
        if (metadata != null) {
            double doubleValue = metadata.doubleValue();
            bundle.putDouble(Strings.resolve(""), doubleValue);
        }

        // Handed to the callback with this builder's code.
        dispatchEvent(84024693, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logMetricsEvent(String metricId, String subject, String result, String key, String resultType, String value, String timestamp, String sourceId, String category, String detail, String info, String metric, String label, String period, String unit, Double metadata, int mask, Object marker) {
        // metricId has no bit; subject is bit 2 and metadata bit 32768.
        if ((mask & 2) != 0) {
            subject = null;
        }

        if ((mask & 4) != 0) {
            result = null;
        }

        if ((mask & 8) != 0) {
            key = null;
        }

        if ((mask & 16) != 0) {
            resultType = null;
        }

        if ((mask & 32) != 0) {
            value = null;
        }

        if ((mask & 64) != 0) {
            timestamp = null;
        }

        if ((mask & 128) != 0) {
            sourceId = null;
        }

        if ((mask & 256) != 0) {
            category = null;
        }

        if ((mask & 512) != 0) {
            detail = null;
        }

        if ((mask & 1024) != 0) {
            info = null;
        }

        if ((mask & 2048) != 0) {
            metric = null;
        }

        if ((mask & 4096) != 0) {
            label = null;
        }

        if ((mask & 8192) != 0) {
            period = null;
        }

        if ((mask & 16384) != 0) {
            unit = null;
        }

        // Bit 32768 is the highest checked here, covering the sixteenth parameter.
        if ((mask & 32768) != 0) {
            metadata = null;
        }

        // Passes the masked values straight through to the builder.
        logMetricsEvent(metricId, subject, result, key, resultType, value, timestamp, sourceId, category, detail, info, metric, label, period, unit, metadata);
    }

    /**
     * eventId is required; the optional arguments are written in a different order from their
     * parameter order, which does not change what the bundle holds.
     */
    public static final void logExtrasEvent(@NotNull String eventId, @Nullable String category, @Nullable String action, @Nullable String label, @Nullable String eventName, @Nullable String params, @Nullable String stacktrace, @Nullable String method, @Nullable String credentials) {
        Intrinsics.checkNotNullParameter(eventId, Strings.resolve(""));
        Bundle bundle = new Bundle();
        bundle.putString(Strings.resolve(""), eventId);
        // params is written first among the optional entries even though it is the fifth optional
        // parameter.
        if (params != null) {
            bundle.putString(Strings.resolve(""), params);
        }

        if (category != null) {
            bundle.putString(Strings.resolve(""), category);
        }

        if (eventName != null) {
            bundle.putString(Strings.resolve(""), eventName);
        }

        if (stacktrace != null) {
            bundle.putString(Strings.resolve(""), stacktrace);
        }

        if (method != null) {
            bundle.putString(Strings.resolve(""), method);
        }

        if (label != null) {
            bundle.putString(Strings.resolve(""), label);
        }

        if (action != null) {
            bundle.putString(Strings.resolve(""), action);
        }

        if (credentials != null) {
            bundle.putString(Strings.resolve(""), credentials);
        }

        // Dispatched with this builder's code.
        dispatchEvent(67251573, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logExtrasEvent(String eventId, String category, String action, String label, String eventName, String params, String stacktrace, String method, String credentials, int mask, Object marker) {
        // Bits follow parameter order, not the write order above: category 2, action 4, label 8,
        // eventName 16, params 32, stacktrace 64, method 128, credentials 256.
        if ((mask & 2) != 0) {
            category = null;
        }

        if ((mask & 4) != 0) {
            action = null;
        }

        if ((mask & 8) != 0) {
            label = null;
        }

        if ((mask & 16) != 0) {
            eventName = null;
        }

        // params is cleared by bit 32, its position in the parameter list.
        if ((mask & 32) != 0) {
            params = null;
        }

        if ((mask & 64) != 0) {
            stacktrace = null;
        }

        if ((mask & 128) != 0) {
            method = null;
        }

        if ((mask & 256) != 0) {
            credentials = null;
        }

        // Forwards to the nine-argument builder, which performs the required-argument check on
        // eventId.
        logExtrasEvent(eventId, category, action, label, eventName, params, stacktrace, method, credentials);
    }

    /**
     * Like logDetailedEvent, eventId is neither required nor checked, so its key is always
     * written, with a null value when eventId is null.
     */
    public static final void logBasicEvent(@Nullable String eventId, @Nullable String label, @Nullable String eventType, @Nullable String value, @Nullable String source, @Nullable String result, @Nullable String date, @Nullable String time, @Nullable String location, @Nullable String count, @Nullable String userId) {
        Bundle bundle = new Bundle();
        // Stored unconditionally; the optional entries below are skipped when null.
        bundle.putString(Strings.resolve(""), eventId);
        if (label != null) {
            bundle.putString(Strings.resolve(""), label);
        }

        if (eventType != null) {
            bundle.putString(Strings.resolve(""), eventType);
        }

        if (value != null) {
            bundle.putString(Strings.resolve(""), value);
        }

        if (source != null) {
            bundle.putString(Strings.resolve(""), source);
        }

        if (result != null) {
            bundle.putString(Strings.resolve(""), result);
        }

        if (date != null) {
            bundle.putString(Strings.resolve(""), date);
        }

        if (time != null) {
            bundle.putString(Strings.resolve(""), time);
        }

        if (location != null) {
            bundle.putString(Strings.resolve(""), location);
        }

        if (count != null) {
            bundle.putString(Strings.resolve(""), count);
        }

        if (userId != null) {
            bundle.putString(Strings.resolve(""), userId);
        }

        // Handed off with this builder's code.
        dispatchEvent(67287925, bundle);
    }

    // Each set bit of mask replaces the matching parameter with null.
    public static void logBasicEvent(String eventId, String label, String eventType, String value, String source, String result, String date, String time, String location, String count, String userId, int mask, Object marker) {
        // eventId has no bit; bits 2 through 1024 clear label through userId.
        if ((mask & 2) != 0) {
            label = null;
        }

        if ((mask & 4) != 0) {
            eventType = null;
        }

        if ((mask & 8) != 0) {
            value = null;
        }

        if ((mask & 16) != 0) {
            source = null;
        }

        if ((mask & 32) != 0) {
            result = null;
        }

        if ((mask & 64) != 0) {
            date = null;
        }

        if ((mask & 128) != 0) {
            time = null;
        }

        if ((mask & 256) != 0) {
            location = null;
        }

        if ((mask & 512) != 0) {
            count = null;
        }

        if ((mask & 1024) != 0) {
            userId = null;
        }

        // Forwards the masked values to the eleven-argument builder.
        logBasicEvent(eventId, label, eventType, value, source, result, date, time, location, count, userId);
    }

    /**
     * Sends the event through logLongEvent, mapping arguments by position, not by name: for
     * example typeId fills maxValue and reason fills userId.
     */
    public static final void logDetailsEvent(@NotNull String id, @Nullable String value, @Nullable String typeId, @Nullable String metadata, @Nullable String status, @Nullable String errorCode, @Nullable String operationName, @Nullable String variableName, @Nullable String data, @Nullable String errorDetail, @Nullable String message, @Nullable String target, @Nullable String name, @Nullable String reason) {
        Intrinsics.checkNotNullParameter(id, Strings.resolve(""));
        // Mask 114688 is 16384+32768+65536, clearing only tag, errorCode and reason, which are
        // already passed as null; every mapped argument keeps its value.
        logLongEvent(id, value, typeId, metadata, status, errorCode, operationName, variableName, data, errorDetail, message, target, name, reason, null, null, null, 114688, null);
    }

    /**
     * Records a tag with up to two strings through logLongEvent.
     */
    public static final void logTaggedEvent(@NotNull String tag, @Nullable String message, @Nullable String detail) {
        Intrinsics.checkNotNullParameter(tag, Strings.resolve(""));
        // Mask 131064 sets every bit from 8 through 65536 and leaves bits 2 and 4 clear, so
        // message and detail reach the value and maxValue slots and all later slots are cleared.
        logLongEvent(tag, message, detail, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }

    // Names the callers use for the masked forms above, matched by arguments and mask.
    public static void logScreenView$default(String eventId, String category, String action, String label, String eventName, String params, String stacktrace, String method, String credentials, int mask, Object marker) {
        // Forwards unchanged to the masked logExtrasEvent, so the mask bits mean exactly what they
        // mean there.
        logExtrasEvent(eventId, category, action, label, eventName, params, stacktrace, method, credentials, mask, marker);
    }

    /**
     * Same forwarding as the alias above, to the masked logExtrasEvent.
     */
    public static void logExtrasEventDefault(String eventId, String category, String action, String label, String eventName, String params, String stacktrace, String method, String credentials, int mask, Object marker) {
        logExtrasEvent(eventId, category, action, label, eventName, params, stacktrace, method, credentials, mask, marker);
    }

    /**
     * Also forwards to the masked logExtrasEvent with identical arguments.
     */
    public static void logEvent$default(String eventId, String category, String action, String label, String eventName, String params, String stacktrace, String method, String credentials, int mask, Object marker) {
        logExtrasEvent(eventId, category, action, label, eventName, params, stacktrace, method, credentials, mask, marker);
    }

    /**
     * Forwards to the masked logIntEvent, so a blank intent is still dropped.
     */
    public static void logAnalyticsEvent$default(String intent, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer id, String stickyId, String callerType, String reason, String note, int mask, Object marker) {
        logIntEvent(intent, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, id, stickyId, callerType, reason, note, mask, marker);
    }

    /**
     * Another alias of the masked logIntEvent with the same bit meanings.
     */
    public static void logFullEvent(String intent, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer id, String stickyId, String callerType, String reason, String note, int mask, Object marker) {
        logIntEvent(intent, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, id, stickyId, callerType, reason, note, mask, marker);
    }

    /**
     * Forwards to the masked logIntEvent unchanged.
     */
    public static void logIntEvent$default(String intent, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer id, String stickyId, String callerType, String reason, String note, int mask, Object marker) {
        logIntEvent(intent, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, id, stickyId, callerType, reason, note, mask, marker);
    }

    /**
     * Forwards to the masked logIntEvent; bit 4096 clears id and bits from 8192 upward clear the
     * last four strings.
     */
    public static void reportClick(String intent, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer id, String stickyId, String callerType, String reason, String note, int mask, Object marker) {
        logIntEvent(intent, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, id, stickyId, callerType, reason, note, mask, marker);
    }

    /**
     * Same forwarding to the masked logIntEvent.
     */
    public static void trackClick(String intent, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer id, String stickyId, String callerType, String reason, String note, int mask, Object marker) {
        logIntEvent(intent, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, id, stickyId, callerType, reason, note, mask, marker);
    }

    /**
     * Forwards to the masked logLongEvent; bit 16384 clears the tag value.
     */
    public static void trackResult(String itemType, String value, String maxValue, String abortedId, String actionId, String remoteId, String message, String screenName, String targetId, String status, String sourceId, String metadata, String planId, String userId, Long tag, String errorCode, String reason, int mask, Object marker) {
        logLongEvent(itemType, value, maxValue, abortedId, actionId, remoteId, message, screenName, targetId, status, sourceId, metadata, planId, userId, tag, errorCode, reason, mask, marker);
    }

    /**
     * Forwards to the masked logTextEvent, which clears bits 2 through 4096 before building.
     */
    public static void reportShow(String message, String text, String id, String targetId, String offset, String name, String token, String result, String signature, String address, String language, String title, String body, int mask, Object marker) {
        logTextEvent(message, text, id, targetId, offset, name, token, result, signature, address, language, title, body, mask, marker);
    }

    /**
     * Forwards to the masked logDetailedEvent, where eventId is kept even when null.
     */
    public static void trackView(String eventId, String userId, String offset, String category, String limit, String order, String startDate, String endDate, String token, String filters, String uid, String format, String file, int mask, Object marker) {
        logDetailedEvent(eventId, userId, offset, category, limit, order, startDate, endDate, token, filters, uid, format, file, mask, marker);
    }

    /**
     * Forwards to the masked logDoubleEvent; bit 16384 clears the numeric value.
     */
    public static void reportPay(String code, String dataType, String offset, String limit, String startDate, String endDate, String remoteUserId, String filters, String format, String location, String language, String timezone, String provider, String geo, Double value, int mask, Object marker) {
        logDoubleEvent(code, dataType, offset, limit, startDate, endDate, remoteUserId, filters, format, location, language, timezone, provider, geo, value, mask, marker);
    }

    /**
     * Same forwarding to the masked logDoubleEvent.
     */
    public static void trackEvent(String code, String dataType, String offset, String limit, String startDate, String endDate, String remoteUserId, String filters, String format, String location, String language, String timezone, String provider, String geo, Double value, int mask, Object marker) {
        logDoubleEvent(code, dataType, offset, limit, startDate, endDate, remoteUserId, filters, format, location, language, timezone, provider, geo, value, mask, marker);
    }

    /**
     * Forwards to the masked logBasicEvent, which clears bits 2 through 1024.
     */
    public static void trackAction(String eventId, String label, String eventType, String value, String source, String result, String date, String time, String location, String count, String userId, int mask, Object marker) {
        logBasicEvent(eventId, label, eventType, value, source, result, date, time, location, count, userId, mask, marker);
    }

    /**
     * Same forwarding to the masked logBasicEvent.
     */
    public static void trackPage(String eventId, String label, String eventType, String value, String source, String result, String date, String time, String location, String count, String userId, int mask, Object marker) {
        logBasicEvent(eventId, label, eventType, value, source, result, date, time, location, count, userId, mask, marker);
    }
}
