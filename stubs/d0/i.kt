// Stand-in for a Firebase component type.
package d0

class i
