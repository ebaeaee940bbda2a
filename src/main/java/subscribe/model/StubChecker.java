package subscribe.model;

/**
 * Callers of isAvailable must expect an exception where a boolean would be returned.
 */
public final class StubChecker {
    // Not implemented: always throws a NullPointerException.
    public final boolean isAvailable() {
        throw null;
    }
}
