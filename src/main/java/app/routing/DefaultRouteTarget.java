package app.routing;

import app.support.Message2;

/**
 * Route target marker type.
 */
public final class DefaultRouteTarget implements Message2 {
}
