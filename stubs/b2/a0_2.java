package b2;

// Stand-in for Room's open-helper delegate: schema version and hashes, and the schema callbacks.
public abstract class a0_2 {
    public final int a;
    public final String b;
    public final String c;

    public a0_2(int version, String identityHash, String legacyHash) {
        this.a = version;
        this.b = identityHash;
        this.c = legacyHash;
    }

    public abstract void a(l2.a_2 db);

    public abstract void c(l2.a_2 db);

    public abstract void r(l2.a_2 db);

    public abstract void s(l2.a_2 db);

    public abstract void t(l2.a_2 db);

    public abstract void u(l2.a_2 db);

    public abstract app.internal.coroutines.y_2 v(l2.a_2 db);
}
