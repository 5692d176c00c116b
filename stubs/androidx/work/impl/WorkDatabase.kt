// WorkManager's WorkDatabase, standing where the library's own class would, so that it is the
// RoomDatabase under the name the app's code uses (D0.k_2). Its Room implementation, with the real
// schema, is WorkManager's own generated WorkDatabase_Impl.
package androidx.work.impl

abstract class WorkDatabase : D0.k_2()
