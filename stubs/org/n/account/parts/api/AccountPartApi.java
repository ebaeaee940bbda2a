package org.n.account.parts.api;

/** Stand-in for the account SDK's parts API, which the app keeps in AccountHolder. */
public interface AccountPartApi {
}
