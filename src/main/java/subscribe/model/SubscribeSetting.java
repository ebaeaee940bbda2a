/*
 * Value holder for an update time and an update order. Two instances are equal exactly when both
 * longs match, and hashCode and toString use the same two fields.
 */
package subscribe.model;

public final class SubscribeSetting {
    public long updateOrder;
    public long updateTime;

    public final long getUpdateTime() {
        return updateTime;
    }

    public final long getUpdateOrder() {
        return updateOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeSetting)) {
            return false;
        }
        SubscribeSetting other = (SubscribeSetting) o;
        if (updateTime != other.updateTime) {
            return false;
        }
        return updateOrder == other.updateOrder;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it mixes both fields; for example, updateTime 5 and
        // updateOrder 2 give 5 * 31 + 2 = 157.
        return Long.hashCode(updateTime) * 31 + Long.hashCode(updateOrder);
    }

    @Override
    public String toString() {
        return "SubscribeSettingSP(updateTime=" + updateTime + ", updateOrder=" + updateOrder + ")";
    }
}
