package g7;

import java.util.concurrent.Executor;

// Stand-in for a crash reporter's controller: m sends reports, e.a is its background executor.
public class m_2 {
    public Reports m;
    public Worker e;

    /** Sends the cached reports; the stand-in holds none, so the task is complete at once. */
    public static q5.n_2 a(m_2 controller) {
        return new q5.n_2(null);
    }

    /** Sends the reports of a session on an executor. */
    public interface Reports {
        q5.n_2 j(String sessionId, Executor executor);
    }

    /** The background worker: a is its executor. */
    public static final class Worker {
        public final Executor a;

        public Worker(Executor a) {
            this.a = a;
        }
    }
}
