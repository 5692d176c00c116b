// Stand-in for a usage event: its type and when it happened.
package Q2

class Event(val type: Int, val timestamp: Long)
