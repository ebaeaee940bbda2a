/*
 * Builds a DelegatingContentProvider around a new BrowserProviderDelegate and adds nothing else.
 */
package account;

import app.provider.DelegatingContentProvider;

import browser.BrowserProviderDelegate;

public final class ProxyAdapterTwo extends DelegatingContentProvider {
    public ProxyAdapterTwo() {
        super(new BrowserProviderDelegate());
    }
}
