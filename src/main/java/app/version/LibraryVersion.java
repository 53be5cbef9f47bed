/*
 * Immutable pair of a library name and a non-null version; equality and hashing cover both
 * strings, and toString prints both fields.
 */
package app.version;

import g8.n_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        // Should n_2.q return, throw null still raises a NullPointerException, so no instance
        // holds a null version.
        n_2.q("Null version");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the multiplier 1000003, so equal name and version give equal
        // hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return u1.a_2.m(sb, this.version, "}");
    }
}
