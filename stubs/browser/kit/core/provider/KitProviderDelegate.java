package browser.kit.core.provider;

import browser.BrowserProviderDelegate;

/**
 * Stand-in for the outside browser kit's content provider, which the app serves through
 * account.ProxyAdapterThree: the same small in-memory provider as the browser SDK stand-in.
 */
public class KitProviderDelegate extends BrowserProviderDelegate {
}
