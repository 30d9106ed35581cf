/*
 * Serves as a TLS HostnameVerifier. A true answer accepts the handshake for hostname; false makes
 * the connection fail.
 */
package com.weldenia.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

// Делегирует проверку имени хоста в NetworkModule.
public final class WeldeniaHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return NetworkModule.verifyHostname(hostname, session);
    }
}
