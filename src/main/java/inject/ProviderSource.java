package inject;

import javax.inject.Provider;

/**
 * Provider subtype that ScopedProvider both implements and wraps, adding no members.
 */
public interface ProviderSource extends Provider { }
