// Stand-in for Play's review component holder: b is the shared one, set once it is made.
package H2;

public class d_2 {
  public static s_2 b;
}
