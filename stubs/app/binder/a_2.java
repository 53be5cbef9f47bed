package app.binder;

// Stand-in for a remote (binder) interface that binder.RemoteInterfaceProxy implements.
public interface a_2 {
}
