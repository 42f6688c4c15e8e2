/*
 * Runs the bookmark store through one life cycle on a fresh Robolectric database: empty, then two
 * additions, a lookup, listing in insertion order, and deletion. Deleting a number that is no
 * longer stored reports false rather than throwing.
 */
package com.drarotra.medicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

	@Test
	public void bookmarkTableAddsChecksAndDeletes() {
		DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
		assertFalse(db.DbHaveData());
		// The lookup answers with the strings "exist" or "notexist", not a boolean, so callers
		// compare text.
		assertEquals("notexist", db.Check_Disease_in_Db("7"));

		assertTrue(db.AddDiseaseToDb("7"));
		assertTrue(db.AddDiseaseToDb("12"));
		assertTrue(db.DbHaveData());
		assertEquals("exist", db.Check_Disease_in_Db("7"));
		// Numbers come back in the order they were added, 7 before 12, not sorted.
		assertEquals(Arrays.asList("7", "12"), db.getAllDiseasesFromDb());

		assertTrue(db.DeleteDiseaseFromDb("7"));
		assertEquals("notexist", db.Check_Disease_in_Db("7"));
		assertFalse(db.DeleteDiseaseFromDb("7"));
		assertEquals(Arrays.asList("12"), db.getAllDiseasesFromDb());
		db.close();
	}
}
