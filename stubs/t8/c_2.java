package t8;

// Stand-in for Kotlin's ContinuationImpl: chained to the caller's continuation, m resumes it.
public abstract class c_2 {
    public final c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object m(Object result);
}
