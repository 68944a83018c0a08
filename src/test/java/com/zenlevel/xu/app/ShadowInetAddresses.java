package com.zenlevel.xu.app;

import android.net.InetAddresses;

import java.net.InetAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers InetAddresses.isNumericAddress with a name lookup, so "localhost" counts as a numeric
 * address there; a device takes only an IPv4 or IPv6 literal. The OSS client asks it to tell an IP endpoint (path
 * style, needs a Host header setting) from a host name (the bucket's own domain), so the tests answer as a device
 * (robolectric.properties names this shadow for every test).
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        if (address.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return true;
        }
        try {
            // an IPv6 literal is parsed without a lookup
            return address.indexOf(':') >= 0 && InetAddress.getByName(address) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
