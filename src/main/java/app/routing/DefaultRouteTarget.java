package app.routing;

import app.messaging.Message;

/**
 * Route target marker type.
 */
public final class DefaultRouteTarget implements Message {
}
