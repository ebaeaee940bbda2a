package app.common.config.api;

/** Stand-in for the maker's account bridge: the configuration it is given. */
public interface Config {
}
