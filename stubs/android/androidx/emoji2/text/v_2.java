// Stand-in for AndroidX emoji2's emoji metadata (AAR-only library): `c` holds the emoji's flag bits.
package androidx.emoji2.text;

public class v_2 {
    public int c;
}
