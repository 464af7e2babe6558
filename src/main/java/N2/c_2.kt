package N2

/** androidx.work.impl.background.greedy.GreedyScheduler under R8's name. */
typealias c_2 = androidx.work.impl.background.greedy.GreedyScheduler
