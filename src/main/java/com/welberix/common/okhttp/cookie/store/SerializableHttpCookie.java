/*
 * Wraps an OkHttp Cookie so it can be stored with Java serialization. Both cookie fields are
 * transient, so the cookie's data is written by hand. writeObject emits name, value, expiry,
 * domain, path and four flags in a fixed order. readObject reads them back in that same order and
 * rebuilds the cookie into clientCookie.
 */
package com.welberix.common.okhttp.cookie.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Being transient, this is null in a deserialized instance, where only clientCookie is set.
     */
    private transient final Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Prefers the cookie rebuilt during deserialization and otherwise returns the one given to the
     * constructor.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * The order of these writes must match the reads in readObject exactly, or fields come back
     * shifted and mistyped.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();


        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);

        // Expiry is applied only to persistent cookies, so a session cookie keeps the builder's
        // default.
        if (persistent) builder.expiresAt(expiresAt);

        // A host-only cookie is rebuilt with hostOnlyDomain, so it again matches that exact host
        // and not its subdomains.
        if (hostOnly)
            builder.hostOnlyDomain(domain);
        else
            builder.domain(domain);

        builder.path(path);

        if (secure) builder.secure();
        if (httpOnly) builder.httpOnly();

        clientCookie = builder.build();

    }
}
