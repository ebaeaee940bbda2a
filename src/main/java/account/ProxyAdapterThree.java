/*
 * Builds a DelegatingContentProvider around a new KitProviderDelegate, with no other members or
 * overrides.
 */
package account;

import app.provider.DelegatingContentProvider;

import browser.kit.core.provider.KitProviderDelegate;

public final class ProxyAdapterThree extends DelegatingContentProvider {
    public ProxyAdapterThree() {
        super(new KitProviderDelegate());
    }
}
