/*
 * Turns a response into the goods groups for the current stored key: it rebuilds the shared VipApi
 * group cache from the response, then looks up the entry keyed by VipApi.readPrefsKeyValue(),
 * which is null when no group has that id.
 */
package app.compat;

import com.data.VipGoodsGroup;

import java.util.List;

public final class CachedGroupsGetter extends kotlin.jvm.internal.Lambda<List<VipGoodsGroup>>
        implements kotlin.jvm.functions.Function1<Object, List<VipGoodsGroup>> {
    public static final CachedGroupsGetter INSTANCE = new CachedGroupsGetter();
    @Override
    public final List<VipGoodsGroup> invoke(Object json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, app.util.Strings.resolve("CB4="));
        VipApi.setGroupCache(VipApi.groupCacheFrom(VipApi.instance, json));
        return (List<VipGoodsGroup>) VipApi.getGroupCache().get(VipApi.instance.readPrefsKeyValue());
    }
    public CachedGroupsGetter() {
        super(1);
    }
}
