package x4;

// Stand-in for Play services' RemoteCall: accept runs the call on a client and completes a source.
public interface h_2 {
    void accept(Object client, Object source);
}
