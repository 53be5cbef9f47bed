package z9;

// Stand-in for a serial descriptor: e its element names, j(index) an element's descriptor, b its name.
public class m_2 {
    private final String name;
    public final String[] e;
    private final m_2[] elements;

    public m_2(String name, String[] e, m_2[] elements) {
        this.name = name;
        this.e = e;
        this.elements = elements;
    }

    public m_2 j(int index) {
        return elements[index];
    }

    public String b() {
        return name;
    }
}
