package o7;

// Stand-in for a crash reporter's app settings.
public class a_2 {
}
