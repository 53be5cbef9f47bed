package q5;

// Stand-in for Play services' SuccessContinuation: q maps a result to a new task.
public interface g_2 {
    n_2 q(Object result);
}
