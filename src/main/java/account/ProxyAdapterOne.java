/*
 * Builds a DelegatingContentProvider around a new SdkProviderDelegate and adds nothing else.
 */
package account;

import app.provider.DelegatingContentProvider;

import vendor.sdk.provider.SdkProviderDelegate;

public final class ProxyAdapterOne extends DelegatingContentProvider {
    public ProxyAdapterOne() {
        super(new SdkProviderDelegate());
    }
}
