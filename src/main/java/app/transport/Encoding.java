/*
 * Value type naming an encoding: name is required, equality and hash depend on it alone, and
 * toString renders it inside Encoding{name="..."}.
 */
package app.transport;

import helpers.Logger2;

public final class Encoding {
    public final String name;

    public Encoding(String str) {

        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // Uses the same name that equals compares, so equal encodings always share a hash.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return Logger2.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
