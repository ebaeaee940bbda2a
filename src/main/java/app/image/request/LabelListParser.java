package app.image.request;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;

import app.network.api.Future;
import app.util.Strings;

public final class LabelListParser extends VH_2<Future<ApiRequests.Label>> implements NUII1_2<Object, Future<ApiRequests.Label>> {
    public static final LabelListParser INSTANCE = new LabelListParser();

    public LabelListParser() {
        super(1);
    }

    @Override
    public final Future<ApiRequests.Label> invoke(Object obj) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(obj, Strings.resolve(""));
        return ApiRequests.parseLabels(ApiRequests.instance, obj);
    }
}
