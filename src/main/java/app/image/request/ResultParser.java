package app.image.request;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;

import app.util.Strings;

public final class ResultParser extends VH_2<ApiRequests.Message2> implements NUII1_2<Object, ApiRequests.Message2> {
    public static final ResultParser INSTANCE = new ResultParser();

    public ResultParser() {
        super(1);
    }

    @Override
    public final ApiRequests.Message2 invoke(Object obj) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(obj, Strings.resolve(""));
        return ApiRequests.parseResult(ApiRequests.instance, obj);
    }
}
