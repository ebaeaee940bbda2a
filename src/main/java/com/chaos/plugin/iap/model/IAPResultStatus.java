/*
 * Lists the five purchase outcomes, each pairing a numeric code with a text key that getValue and
 * getKey read back.
 */
package com.chaos.plugin.iap.model;

/** Outcome of an in-app purchase call, as the page reads it (code and info). */
public enum IAPResultStatus {
    /**
     * Codes run 0 to 4 in declaration order, so for every constant ordinal() equals getValue().
     */
    SUCCESS(0, "success"), FAIL(1, "fail"), CANCEL(2, "cancel"), NOT_SUPPORT(3, "not_support"), NOT_INSTALL(4, "not_install");

    private final int value;
    private final String key;

    IAPResultStatus(int value, String key) {
        this.value = value;
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
