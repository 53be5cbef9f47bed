package n5;

// Stand-in for the measurement SDK's state: F its clock.
public class n1 {
    public Object F;
}
