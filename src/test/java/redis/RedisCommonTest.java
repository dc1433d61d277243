/*
 * Integration tests for RedisCommon and RedisManager against a live server. The manager is
 * initialized once for the class. After all tests it is destroyed, and a further read must fail
 * with a RedisException that names the key. Keys carry a per-run prefix, and the tests cover rate
 * counting, plain values, sets, recovery from a killed connection and clearing the database.
 */
package redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import exceptions.internal.RedisException;

import java.util.Collections;

import org.joda.time.LocalDateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

// Needs a Redis server on localhost:6379, as .ci/run starts it
public class RedisCommonTest {
	/**
	 * System.nanoTime makes the prefix differ between runs, so keys and rate counters left by an
	 * earlier run are not read again.
	 */
	private static final String prefix = "test-" + System.nanoTime() + "-";

	@BeforeClass
	public static void initialize() {
		RedisManager.initialize("localhost", 6379);
	}

	@AfterClass
	public static void callsFailOnceTheConnectionIsGone() {
		RedisManager.destroy();
		try {
			RedisCommon.getValue(prefix + "key");
			fail("no RedisException");
		} catch (RedisException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(prefix + "key"));
		}
	}

	@Test(expected = IllegalStateException.class)
	public void secondInitializeIsRefused() {
		// initialize has already run in initialize(), so a second call must throw
		// IllegalStateException.
		RedisManager.initialize("localhost", 6379);
	}

	@Test
	public void rateCountsCallsOfTheMinute() throws InterruptedException {
		// Waits out the last two seconds of a minute so the three calls below fall in one minute
		// and share one counter.
		while (new LocalDateTime().getSecondOfMinute() > 57) {
			Thread.sleep(500);
		}
		// The first call returns 1, so the count includes the call itself; "logout" starts its own
		// count at 1.
		assertEquals(1, RedisCommon.getCurrentRateFor(prefix + "app", "login"));
		assertEquals(2, RedisCommon.getCurrentRateFor(prefix + "app", "login"));
		assertEquals(1, RedisCommon.getCurrentRateFor(prefix + "app", "logout"));
	}

	@Test
	public void valueByKey() {
		RedisCommon.putValue(prefix + "key", "value");
		assertEquals("value", RedisCommon.getValue(prefix + "key"));
		RedisCommon.removeObjectByKey(prefix + "key");
		assertNull(RedisCommon.getValue(prefix + "key"));
	}

	@Test
	public void sets() {
		RedisCommon.addValuesToSet(prefix + "a", "1", "2", "3");
		RedisCommon.addValuesToSet(prefix + "b", "3", "4");
		assertEquals(3, RedisCommon.sizeOfSet(prefix + "a"));
		assertEquals(Collections.singleton("3"), RedisCommon.intersect(prefix + "a", prefix + "b"));
		RedisCommon.removeValuesFromSet(prefix + "a", "1", "2");
		assertEquals(1, RedisCommon.sizeOfSet(prefix + "a"));
	}

	@Test
	public void aBrokenConnectionIsNotReused() {
		Jedis broken = RedisManager.getJedis();
		Jedis other = RedisManager.getJedis();
		// The server closes the connection whose local port matches broken's socket, so broken is
		// dead while the pool still holds it as lent out.
		other.clientKill("127.0.0.1:" + broken.getClient().getSocket().getLocalPort());
		RedisManager.returnJedis(other);
		try {
			broken.ping();
			fail("the killed connection still answers");
		} catch (RuntimeException expected) {
		} finally {
			RedisManager.returnJedis(broken);
		}
		// After the dead connection is returned, a normal put and get must still work.
		RedisCommon.putValue(prefix + "after", "value");
		assertEquals("value", RedisCommon.getValue(prefix + "after"));
	}

	@Test
	public void clearRedisEmptiesTheDatabase() {
		RedisCommon.putValue(prefix + "other", "value");
		// dbSize of 0 afterwards means clearRedis empties the whole database, including keys
		// without this run's prefix.
		RedisManager.clearRedis();
		Jedis jedis = RedisManager.getJedis();
		try {
			assertEquals(Long.valueOf(0), jedis.dbSize());
		} finally {
			RedisManager.returnJedis(jedis);
		}
	}
}
