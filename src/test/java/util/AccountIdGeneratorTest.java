/*
 * Checks that the level-1 account id is 64 lowercase hex characters, the same for repeated calls
 * with one device id, and different for another device id.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AccountIdGeneratorTest {

	@Test
	public void sameDeviceGivesSameId() {
		String id = AccountIdGenerator.createLevel1AccountId("device-1");

		assertTrue(id, id.matches("[0-9a-f]{64}"));
		assertEquals(id, AccountIdGenerator.createLevel1AccountId("device-1"));
		assertNotEquals(id, AccountIdGenerator.createLevel1AccountId("device-2"));
	}
}
