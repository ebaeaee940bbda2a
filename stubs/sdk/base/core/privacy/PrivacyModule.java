package sdk.base.core.privacy;

/** Stand-in for the base SDK's privacy-module marker: a part set up only after consent. */
public interface PrivacyModule {
}
