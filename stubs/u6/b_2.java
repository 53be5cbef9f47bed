package u6;

// Stand-in for a loaded ad returned by CompositeAdapter.a().
public class b_2 {
}
