/*
 * A parser singleton that passes a non-null reply to ApiRequests.readRecords on the shared
 * instance, turning it into a Future of Item; fetchRecords supplies it to ApiClient.postEncrypted.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.network.api.Future;
import app.mine.entity.Item;
import app.util.Strings;

public final class RecordListParser extends Lambda<Future<Item>> implements Function1<Object, Future<Item>> {
    public static final RecordListParser INSTANCE = new RecordListParser();

    public RecordListParser() {
        super(1);
    }

    @Override
    public final Future<Item> invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, Strings.resolve(""));
        return ApiRequests.parseRecords(ApiRequests.instance, obj);
    }
}
