package m6;

// Stand-in for a library object holding w, its Context.
public class a0_2 {
    public Object w;
}
