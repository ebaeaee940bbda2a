/*
 * Subclasses ServiceHost with no added members or overrides.
 */
package account;

import app.host.components.ServiceHost;

public class DefaultServiceHost extends ServiceHost {
}
