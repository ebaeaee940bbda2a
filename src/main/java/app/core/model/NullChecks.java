package app.core.model;

/** The row that tells an empty works list apart from a signed-out one. */
public final class NullChecks {
}
