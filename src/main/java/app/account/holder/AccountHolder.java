/*
 * Holds one process-wide AccountPartApi that can be set only once: setApi atomically fills the
 * empty slot and throws an AssertionError on any later call.
 */
package app.account.holder;

import app.util.Strings;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

public class AccountHolder {
    public static final AtomicReference<AccountPartApi> api = new AtomicReference<>();

    public static void setApi(AccountPartApi api) {
        if (!AccountHolder.api.compareAndSet(null, api)) {
            throw new AssertionError(Strings.lookup("KARQIU0VHVA2CA=="));
        }
    }
}
