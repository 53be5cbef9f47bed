package a5;

import y4.e_2;

// Stand-in for a Play services client whose service is an a5.a_2 proxy.
public abstract class d_2 extends e_2 {
}
