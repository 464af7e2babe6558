/*
 * Moves the group's copies after the third file (index 2) was deleted, once its list data was
 * built. It then checks that only the second copy got a bin row, that the first and third stay in
 * the group with hash a1b2, and that one file is reported freed.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Delete on a photo result screen where one preselected copy has left its folder since the scan:
 * it can't be copied to the recycle bin, so it is not counted as moved and stays in its group.
 */
@RunWith(RobolectricTestRunner::class)
class MoveToTrashFailureTest {
    @Test
    fun copyThatCannotBeMovedStaysInItsGroup() {
        val move = PhotoCopiesMove("a1b2", 2)
        val files = move.files

        assertEquals(listOf(files[1].path), move.binRows())
        assertEquals(listOf(files[0].path to "a1b2", files[2].path to "a1b2"), move.vm.photoItemList.flatMap { it.list }.map { it.path to it.hashValue })
        val freed = move.state.freedSize.value
        assertTrue(freed, freed.startsWith("1 "))
    }
}
