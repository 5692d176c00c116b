// Stand-in for a Firebase component type that V3.i combines.
package V3

class m_2(@JvmField val name: String)
