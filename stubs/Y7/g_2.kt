// Stand-in for a Firebase component type.
package Y7

class g_2
