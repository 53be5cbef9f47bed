package t9;

// Stand-in for a coroutine completion handle: d completes it with a value.
public class c_2 {
    private boolean completed;
    private Object value;

    public void d(Object value) {
        this.value = value;
        this.completed = true;
    }
}
