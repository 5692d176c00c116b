// Stand-in for a Firebase component made of two others.
package V3

data class i(@JvmField val a: m_2, @JvmField val b: m_2)
