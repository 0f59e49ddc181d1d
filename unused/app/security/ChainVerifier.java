/*
 * Verifies a hostname's certificate chain, returning a list or throwing
 * SSLPeerUnverifiedException.
 */
package app.security;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ChainVerifier {
    public abstract List verifyChain(String hostname, List unverifiedChain) throws SSLPeerUnverifiedException;
}
