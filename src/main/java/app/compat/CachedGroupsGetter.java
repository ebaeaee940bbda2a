package app.compat;

import com.data.VipGoodsGroup;

import java.util.List;

public final class CachedGroupsGetter extends UM.UHUMX.XVVMM.VH_2<List<? extends VipGoodsGroup>>
        implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, List<? extends VipGoodsGroup>> {
    public static final CachedGroupsGetter INSTANCE = new CachedGroupsGetter();
    @Override
    public final List<VipGoodsGroup> invoke(Object json) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json, app.util.Strings.resolve("CB4="));
        VipApi.setGroupCache(VipApi.groupCacheFrom(VipApi.instance, json));
        return (List<VipGoodsGroup>) VipApi.getGroupCache().get(VipApi.instance.readPrefsKeyValue());
    }
    public CachedGroupsGetter() {
        super(1);
    }
}
