/*
 * Subclasses SessionRegistry with no members, only giving it a name here.
 */
package account;

import app.host.components.SessionRegistry;

public class DefaultActivityHost extends SessionRegistry {
}
