package browser;

import vendor.sdk.provider.SdkProviderDelegate;

/**
 * Stand-in for the outside browser SDK's content provider, which the app serves through
 * account.ProxyAdapterTwo: the same small in-memory provider as the other SDK stand-in.
 */
public class BrowserProviderDelegate extends SdkProviderDelegate {
}
