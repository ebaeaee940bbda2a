/*
 * Resolves hosts through OkHttp's system DNS and rewraps any exception, runtime ones included, as
 * UnknownHostException with the same message.
 */
package app.net.http;

import app.util.Strings;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class SystemDns implements Dns {
    static {
        Strings.lookup("");
    }

    public SystemDns() {
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(host);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
