/*
 * Subclasses ComponentHost without overrides, adding only a name in this package.
 */
package account;

import app.host.components.ComponentHost;

public class DefaultComponentHost extends ComponentHost {
}
