package y4;

// Stand-in for a Play services client: t returns its connected service.
public abstract class e_2 {
    public abstract Object t();
}
