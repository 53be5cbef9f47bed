package b4;

// Stand-in for a library object whose C records elapsed times.
public class g_2 {
    public Recorder C;

    /** Records elapsed times by id. */
    public interface Recorder {
        void e(int id, long elapsedMillis, Object a, Object b, String label);

        void b(int id, long elapsedMillis);
    }
}
