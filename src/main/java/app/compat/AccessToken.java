/*
 * Immutable holder for an access token, an enabled flag, an expiry value and a refresh token,
 * whose equality, hash and text form are all built from the same four fields.
 */
package app.compat;

import app.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class AccessToken {

    public final String accessToken;
    public final boolean enabled;
    public final long expiresAt;
    public final String refreshToken;

    /**
     * Both token strings are null-checked before assignment, so a null token fails here and
     * hashCode can later call hashCode on them without its own null check.
     */
    public AccessToken(String accessToken, boolean enabled, long expiresAt, String refreshToken) {
        Intrinsics.checkNotNull(accessToken, Strings.decode(""));
        Intrinsics.checkNotNull(refreshToken, Strings.decode(""));

        this.accessToken = accessToken;
        this.enabled = enabled;
        this.expiresAt = expiresAt;
        this.refreshToken = refreshToken;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccessToken)) return false;

        AccessToken that = (AccessToken) o;

        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) return false;
        if (this.enabled != that.enabled) return false;
        if (this.expiresAt != that.expiresAt) return false;
        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal tokens hash alike; the long
        // is folded by XORing its high and low halves, so an expiresAt of 1 contributes 1 at that
        // step.
        int result = accessToken.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + Long.valueOf(expiresAt).hashCode();
        result = 31 * result + refreshToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(Strings.decode(""));
        sb.append(accessToken);

        sb.append(Strings.decode(""));
        sb.append(enabled);

        sb.append(Strings.decode(""));
        sb.append(expiresAt);

        sb.append(Strings.decode(""));
        sb.append(refreshToken);

        sb.append("");
        return sb.toString();
    }
}
