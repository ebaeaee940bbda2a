/*
 * A parser singleton that hands a non-null reply to ApiRequests.readLabels on the shared instance.
 * fetchLabels passes it to ApiClient.postEncrypted, and the result is an empty Future when the
 * reply has no label array.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.network.api.Future;
import app.util.Strings;

public final class LabelListParser extends Lambda<Future<ApiRequests.Label>> implements Function1<Object, Future<ApiRequests.Label>> {
    public static final LabelListParser INSTANCE = new LabelListParser();

    public LabelListParser() {
        super(1);
    }

    @Override
    public final Future<ApiRequests.Label> invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, Strings.resolve(""));
        return ApiRequests.parseLabels(ApiRequests.instance, obj);
    }
}
