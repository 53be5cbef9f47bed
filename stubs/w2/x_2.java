package w2;

// Stand-in for a library value held by app.internal.coroutines.TaggedValue (tag 1).
public class x_2 {
}
