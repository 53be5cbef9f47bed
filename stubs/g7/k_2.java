package g7;

// Stand-in for a crash reporter's owner object: e its controller.
public class k_2 {
    public m_2 e;
}
