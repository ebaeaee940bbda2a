/*
 * A parser singleton that turns a non-null upload reply into an UploadResult through
 * ApiRequests.readResult; buildUpload passes it to ApiClient.uploadFile.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.Strings;

public final class ResultParser extends Lambda<ApiRequests.UploadResult> implements Function1<Object, ApiRequests.UploadResult> {
    public static final ResultParser INSTANCE = new ResultParser();

    public ResultParser() {
        super(1);
    }

    @Override
    public final ApiRequests.UploadResult invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, Strings.resolve(""));
        return ApiRequests.parseResult(ApiRequests.instance, obj);
    }
}
