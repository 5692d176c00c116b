// Stand-in for Firebase's global library version registrar; b is its one shared instance, set once made.
package L3;

public class c_2 {
  public static volatile c_2 b;
}
