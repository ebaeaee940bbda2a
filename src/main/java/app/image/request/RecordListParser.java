package app.image.request;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;

import app.network.api.Future;
import app.mine.entity.Item;
import app.util.Strings;

public final class RecordListParser extends VH_2<Future<Item>> implements NUII1_2<Object, Future<Item>> {
    public static final RecordListParser INSTANCE = new RecordListParser();

    public RecordListParser() {
        super(1);
    }

    @Override
    public final Future<Item> invoke(Object obj) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(obj, Strings.resolve(""));
        return ApiRequests.parseRecords(ApiRequests.instance, obj);
    }
}
