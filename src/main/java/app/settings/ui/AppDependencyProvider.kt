/*
 * Builds one of six app objects on demand, choosing the branch from the id fixed at construction,
 * so each dependency needs its own provider instance. Most branches pull further dependencies out
 * of other providers on the graph and construct a new object on each get call. The database branch
 * opens the Room database with its migrations and, if building throws, builds it again with
 * destructive fallback.
 */
package app.settings.ui

import androidx.room.Room
import app.cache.stats.CacheEvictor
import app.cache.stats.CacheStatsTracker
import app.media2.MainViewModel
import app.ui.UiHelpers
import app.ui3.RecycleBin
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
import f4.c_2

/** Hands out the dependency picked by [id], built from [graph]. */
class AppDependencyProvider(
    val graph: DependencyGraph,
    val id: Int,
) : c_2<Any> {
    /**
     * Ids 0 to 5 are valid, and any other id throws AssertionError carrying that id. A null
     * context, application or DAO raises NullPointerException instead of returning null.
     */
    override fun `get`(): Any {
        return when (id) {
            0 -> {
                val app = UiHelpers.findApplication(graph.mainViewModel.context)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                val recycleBin = graph.recycleBin.get()
                val notificationRepository = graph.notificationRepository.get()
                MainViewModel(app, recycleBin, notificationRepository)
            }

            1 -> RecycleBin(
                graph.mainViewModel.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            )
            2 -> CacheStatsTracker(graph.myDatabaseDao.get())
            3 -> graph.appDatabase.get().recycleBinDao()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            4 -> {
                val context = graph.mainViewModel.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                // Any Exception from the first build, not only a migration failure, sends control
                // to the second builder.
                try {
                    val builder = Room
                        .databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "DuplicateCleanerRoomDb"
                        )
                    builder.addMigrations(*AppDatabase.Companion.MIGRATIONS)
                    builder.build()
                } catch (isSubtypeUnsafe: Exception) {
                    // Without the migrations, a database from version 1 is dropped and rebuilt
                    val builder2 = Room
                        .databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "DuplicateCleanerRoomDb"
                        )
                    // IntArray(1) { 0b1 } yields an array holding just 1.
                    builder2.fallbackToDestructiveMigrationFrom(*IntArray(1) { 0b1 })
                    builder2.build()
                }
            }

            // Gets the same DAO provider as id 2 but wraps it in a CacheEvictor.
            5 -> CacheEvictor(graph.myDatabaseDao.get())
            else -> throw AssertionError(id)
        }
    }
}
