/*
 * Holds one order from a page of results: ids, a numeric status, the amount, timestamp and expiry
 * as longs, and three currency-related strings. It cannot change after construction, and only the
 * id, channel, amount, timestamp and currency have getters.
 */
package com.data;

/** One VIP order of a page from VipApi.fetchOrders (built in VipApi.parseOrder). */
public final class VipOrder {
    private final String orderId;
    private final String channelId;
    private final int statusCode;
    private final long amount;
    private final long timestamp;
    private final long expire;
    private final String currency;
    private final String discountAmount;
    private final String payCurrency;

    /**
     * The amount is a long but discountAmount is a String, so any arithmetic across the two needs
     * a parse first.
     */
    public VipOrder(String orderId, String channelId, int statusCode, long amount, long timestamp, long expire, String currency, String discountAmount, String payCurrency) {
        this.orderId = orderId;
        this.channelId = channelId;
        this.statusCode = statusCode;
        this.amount = amount;
        this.timestamp = timestamp;
        this.expire = expire;
        this.currency = currency;
        this.discountAmount = discountAmount;
        this.payCurrency = payCurrency;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
