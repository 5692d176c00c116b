// RecyclerView's own exceptionLabel, package-private there, handed on to callers outside its package.
package androidx.recyclerview.widget

fun RecyclerView.exceptionLabel(): String = exceptionLabel()
