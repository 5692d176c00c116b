// Stand-in for DivKit's parsing environment.
package b6

class f_2
