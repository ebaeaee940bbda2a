package app.image.request;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;

import app.image.model.Stats;
import app.util.Strings;

import org.json.JSONObject;

public final class StatsParser extends VH_2<Stats> implements NUII1_2<Object, Stats> {
    public static final StatsParser INSTANCE = new StatsParser();

    public StatsParser() {
        super(1);
    }

    @Override
    public final Stats invoke(Object obj) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(obj, Strings.resolve(""));
        Stats stats = new Stats();
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            stats.setTotal(jSONObject.optInt(Strings.resolve("")));
            stats.setUsed(jSONObject.optInt(Strings.resolve("")));
            stats.setRemaining(jSONObject.optInt(Strings.resolve("")));
        }
        return stats;
    }
}
