/*
 * Static helpers over Redis, each borrowing one pooled connection from RedisManager, running a
 * single command and handing the connection back in finally so it returns to the pool even when
 * the command throws. RedisManager.initialize must have run first; otherwise the
 * IllegalStateException from getJedis is caught like any other failure and rethrown as
 * RedisException. Failure messages carry the call's arguments, and null replies become 0 or an
 * empty set, so the counting and set queries never hand callers a null.
 */
package redis;

import exceptions.internal.RedisException;

import java.util.HashSet;
import java.util.Set;

import org.joda.time.LocalDateTime;

import redis.clients.jedis.Jedis;

public class RedisCommon {

	/**
	 * Counts calls per application and method in the current minute: INCR creates the key at 1 or
	 * adds one to it, so the return value is this call's position within that minute.
	 */
	public static long getCurrentRateFor(String application, String methodName) {

		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();

			// Counter key per application, method and minute of the hour
			StringBuilder stringBuilder = new StringBuilder(application);
			stringBuilder.append("-");
			stringBuilder.append(methodName);
			stringBuilder.append("-");
			// The minute comes from the local clock, so for application "shop" and method "pay" at
			// 10:37 the key is "shop-pay-37".
			stringBuilder.append(Integer.toString(new LocalDateTime().getMinuteOfHour()));

			String key = stringBuilder.toString();

			Long current = jedis.incr(key);
			// Every call resets the expiry to 60 seconds, so a key lives until a minute after its
			// last increment and is gone long before the same minute name comes round again the
			// next hour.
			jedis.expire(key, 60);

			if (current != null) {
				return current;
			}

			return 0;

		} catch (Throwable e) {
			throw new RedisException(e.getMessage(), e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static void putValue(String key, String value) {
		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();
			jedis.set(key, value);
		} catch (Throwable e) {
			throw new RedisException(e.getMessage() + "args: key : " + key + " value : " + value, e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static String getValue(String key) {
		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();
			return jedis.get(key);
		} catch (Throwable e) {
			throw new RedisException(e.getMessage() + "args: key : " + key, e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static void removeObjectByKey(String key) {
		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();
			jedis.del(key);
		} catch (Throwable e) {
			throw new RedisException(e.getMessage() + "args: key : " + key, e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static void addValuesToSet(String setName, String... values) {
		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();
			jedis.sadd(setName, values);
		} catch (Throwable e) {
			// Only the number of values goes into the message, not the values themselves.
			throw new RedisException(e.getMessage() + "args: setName : " + setName + " values: "
					+ (values != null ? values.length : "null"), e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static void removeValuesFromSet(String setName, String... values) {
		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();
			jedis.srem(setName, values);
		} catch (Throwable e) {
			throw new RedisException(e.getMessage() + "args: setName : " + setName + " values: "
					+ (values != null ? values.length : "null"), e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static long sizeOfSet(String setName) {
		Jedis jedis = null;
		try {
			jedis = RedisManager.getJedis();
			Long size = jedis.scard(setName);
			if (size == null) {
				return 0;
			} else {
				return size;
			}
		} catch (Throwable e) {
			throw new RedisException(e.getMessage() + "args: setName : " + setName, e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}
	}

	public static Set<String> intersect(String baseSetName, String setName) {
		Jedis jedis = null;
		
		try {
			jedis = RedisManager.getJedis();
			Set<String> intersect = jedis.sinter(baseSetName, setName);
			// SINTER treats a missing key as an empty set, so a missing set gives an empty result.
			if (intersect == null) {
				return new HashSet<String>();
			} else {
				return intersect;
			}
		} catch (Throwable e) {
			throw new RedisException(e.getMessage() + "args: baseSetName : " + baseSetName + " setName: " + setName, e);
		} finally {
			if (jedis != null) {
				RedisManager.returnJedis(jedis);
			}
		}

	}

}
