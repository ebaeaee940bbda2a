/*
 * Loads lists of pages for a parent code, either from a cached copy in internal storage or from
 * the network through ApiClient. getPages chooses the source; a remote request gets its parameters
 * from RequestParamsWriter and hands the body to PageParseBlock, which calls cachePages for the
 * first page and parsePageList for every response. The cached JSON is kept in a file named from
 * PAGE_KEY_FORMAT, and its save time in shared preferences under a key from TIMESTAMP_KEY_FORMAT,
 * both formatted with the parent code, so isCacheFresh reads exactly the time that cachePages
 * writes.
 */
package app.image.request;

import app.common.keys.ConfigKeys;
import app.image.model.PageItem;
import app.image.model.ResourceEntry;
import app.network.api.ApiClient;
import app.network.api.ApiException;
import app.network.api.Future;
import app.device.StorageUtils;
import app.util.Strings;

import app.common.AppContextHolder;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageRepository {
    public static final PageRepository INSTANCE;

    public static final String PATH_PREFIX;
    public static final String PAGE_KEY_FORMAT;
    public static final String TIMESTAMP_KEY_FORMAT;
    /**
     * Holds the preferences as a lazy value, so the static initializer does not open them or touch
     * the app context.
     */
    public static final Lazy PREFS;

    static {
        Strings.resolve("");
        PAGE_KEY_FORMAT = Strings.resolve("");
        Strings.resolve("");
        TIMESTAMP_KEY_FORMAT = Strings.resolve("");
        Strings.resolve("");
        Strings.resolve("");
        Strings.resolve("");
        PATH_PREFIX = Strings.resolve("");
        Strings.resolve("");
        Strings.resolve("");
        INSTANCE = new PageRepository();
        PREFS = LazyKt.lazy(PrefsProvider.INSTANCE);
    }

    /**
     * The first call runs PrefsProvider; later calls reuse the same preferences object.
     */
    public final SharedPreferences getPrefs() {
        Object value = PREFS.getValue();
        return (SharedPreferences) value;
    }

    // Joins the configured base address and the path, adding the separator when it is missing.
    public final String withBaseUrl(String path) {
        String config = ConfigKeys.INSTANCE.getConfigC();
        if (!StringsKt.endsWith(config, Strings.resolve(""), false)) {
            config = new StringBuilder(String.valueOf(config)).append(Strings.resolve("")).toString();
        }
        return new StringBuilder(String.valueOf(config)).append(path).toString();
    }

    // Fills in the default arguments selected by the bit mask.
    public static Future getPagesDefault(PageRepository pageRepository, int parentCode, long since, int pageSize, boolean forceRefresh, int mask, Object marker) throws ApiException {
        // Bit 2 resets since, bit 4 pageSize and bit 8 forceRefresh; parentCode has no default.
        // Example: mask 6 calls getPages(parentCode, 0, 10, forceRefresh).
        if ((mask & 2) != 0) {
            since = 0L;
        }
        if ((mask & 4) != 0) {
            pageSize = 10;
        }
        if ((mask & 8) != 0) {
            forceRefresh = false;
        }
        return pageRepository.getPages(parentCode, since, pageSize, forceRefresh);
    }

    /**
     * Static bridge that PageParseBlock uses to reach cachePages and parsePageList.
     */
    public static final void storePages(PageRepository pageRepository, JSONObject json, int parentCode) {
        pageRepository.cachePages(json, parentCode);
    }

    public static final Future parsePages(PageRepository pageRepository, Object response) {
        return pageRepository.parsePageList(response);
    }

    // The first page is served from the cache while it is fresh and readable, everything else is requested.
    public final Future<PageItem> getPages(int parentCode, long since, int pageSize, boolean forceRefresh) throws ApiException {
        try {
            // Any one of these sends the request: a forced refresh, a save time an hour old or
            // more, or a page after the first. Example: since 0, no force, saved 20 minutes ago,
            // so the cache is tried.
            if (forceRefresh || !isCacheFresh(parentCode) || since != 0) {
                return fetchPagesRemote(since, pageSize, parentCode);
            }
            Future<PageItem> cached = readPageCache(parentCode);
            // A missing, blank or unparsable cache file gives null, and the request is then sent
            // with the same arguments.
            return cached != null ? cached : fetchPagesRemote(since, pageSize, parentCode);
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable unchanged; its return type only lets this throw
            // statement compile.
            throw rethrow(thrown);
        }
    }

    // A cache entry counts as fresh for one hour after it was saved.
    public final boolean isCacheFresh(int parentCode) {
        String timeFormat = TIMESTAMP_KEY_FORMAT;
        Object[] parentObj = new Object[1];
        parentObj[0] = String.valueOf(parentCode);
        Object[] args = parentObj;
        String timeKey = String.format(timeFormat, Arrays.copyOf(args, args.length));
        SharedPreferences prefs = getPrefs();
        // A missing timestamp reads as 0, so the difference equals the current epoch time and the
        // cache counts as stale.
        long lastSaved = prefs.getLong(timeKey, 0L);
        // 3600000 ms is 60 × 60 × 1000; a saved time later than the clock gives a negative
        // difference and also counts as fresh.
        if (System.currentTimeMillis() - lastSaved < 3600000L) {
            return true;
        }
        return false;
    }

    public final Future<PageItem> readPageCache(int parentCode) {
        Future<PageItem> future;
        // Same format and parent code that cachePages writes under, so both reach the same file.
        String key = String.format(PAGE_KEY_FORMAT, new Object[]{String.valueOf(parentCode)});
        // Reads at most 10 MB of cached data.
        String json = StorageUtils.readInternalFile(AppContextHolder.getAppContext(), key, 10485760L);
        boolean isEmpty;
        // A null or whitespace-only result returns null, which sends getPages to the network.
        if (json == null || StringsKt.isBlank(json)) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            future = parsePageList(obj);
        } catch (Exception e) {
            future = null;
        }
        return future;
    }

    /**
     * Saves the body only when its page array is present and non-empty, then stores the save time;
     * if writeInternalFile reports failure, no time is stored, so isCacheFresh does not count an
     * unwritten file as fresh.
     */
    public final void cachePages(JSONObject json, int parentCode) {
        int len;
        int i;
        JSONArray array = json.optJSONArray(Strings.resolve(""));
        if (array == null) {
            len = 0;
        } else {
            len = array.length();
        }
        String key = String.format(PAGE_KEY_FORMAT, new Object[]{String.valueOf(parentCode)});
        // i acts as a flag where 1 means nothing to save; a missing array gives len 0 and an early
        // return, leaving any older file and timestamp in place.
        if (len <= 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            return;
        }
        if (!StorageUtils.writeInternalFile(AppContextHolder.getAppContext(), json.toString(), key)) {
            return;
        }
        String timeFormat = TIMESTAMP_KEY_FORMAT;
        Object[] parentObj = new Object[1];
        parentObj[0] = String.valueOf(parentCode);
        Object[] args = parentObj;
        String timeKey = String.format(timeFormat, Arrays.copyOf(args, args.length));
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        SharedPreferences.Editor editor = getPrefs().edit().putLong(timeKey, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Builds one PageItem per element of the response's page array, with a ResourceEntry for each
     * object in that element's resource list. The total is the full array length, and an element
     * that is not an object still adds a PageItem with code 0, an empty name and null texts.
     */
    public final Future<PageItem> parsePageList(Object response) {
        ArrayList list;
        int count;
        Future<PageItem> parsed = new Future<>();
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            JSONArray array = obj.optJSONArray(Strings.resolve(""));
            list = new ArrayList();
            int len = 0;
            if (array == null) {
                count = 0;
            } else {
                count = array.length();
            }
            parsed.setTotal(count);
            // Each field reads element i again with optJSONObject, so a non-object element leaves
            // every field at its initial value.
            for (int i = 0; i < count; i = i + 1) {
                JSONArray resourceList = null;
                if (array != null) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        resourceList = item.optJSONArray(Strings.resolve(""));
                    }
                }
                int parentCode = 0;
                if (array != null) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        parentCode = item.optInt(Strings.resolve(""));
                    }
                }
                String parentName = "";
                if (array != null) {
                    JSONObject parentObj = array.optJSONObject(i);
                    if (parentObj != null) {
                        String name = parentObj.optString(Strings.resolve(""));
                        if (name != null) {
                            parentName = name;
                        }
                    }
                }
                PageItem pageItem = new PageItem();
                pageItem.setCode(parentCode);
                pageItem.setName(parentName);
                String title = null;
                if (array != null) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        title = item.optString(Strings.resolve(""));
                    }
                }
                pageItem.setTitle(title);
                String description = null;
                if (array != null) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        description = item.optString(Strings.resolve(""));
                    }
                }
                pageItem.setDescription(description);
                String extra = null;
                if (array != null) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        extra = item.optString(Strings.resolve(""));
                    }
                }
                pageItem.setExtra(extra);
                if (resourceList != null) {
                    if (resourceList == null) {
                        len = 0;
                    } else {
                        len = resourceList.length();
                    }
                    for (int j = 0; j < len; j = j + 1) {
                        JSONObject resource = resourceList.optJSONObject(j);
                        if (resource != null) {
                            // Each entry gets the code and name of its page; list members that are
                            // not objects are skipped.
                            ResourceEntry entry = new ResourceEntry(resource, parentCode, parentName);
                            pageItem.getEntries().add(entry);
                        }
                    }
                }
                list.add(pageItem);
            }
            parsed.setData(list, obj);
        }
        return parsed;
    }

    public final Future<PageItem> fetchPagesRemote(long since, int pageSize, int parentCode) throws ApiException {
        // The request goes to the base address plus PATH_PREFIX; RequestParamsWriter fills in the
        // paging arguments and PageParseBlock turns the body into the result.
        return ApiClient.request(withBaseUrl(PATH_PREFIX), new RequestParamsWriter(pageSize, since, parentCode), new PageParseBlock(since, parentCode));
    }

    // Lets checked exceptions pass through without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
