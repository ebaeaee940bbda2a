/*
 * Parses a reply into a Stats object for fetchStats. A JSONObject reply fills total, used and
 * remaining from three resolved keys, and optInt gives 0 for a missing or non-numeric value. Any
 * other reply yields a Stats with nothing set.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.image.model.Stats;
import app.util.Strings;

import org.json.JSONObject;

public final class StatsParser extends Lambda<Stats> implements Function1<Object, Stats> {
    public static final StatsParser INSTANCE = new StatsParser();

    public StatsParser() {
        super(1);
    }

    @Override
    public final Stats invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, Strings.resolve(""));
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
