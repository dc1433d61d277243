/*
 * Owns the single static Jedis pool that RedisCommon borrows from: initialize builds it once for a
 * host and port, getJedis hands out connections, returnJedis gives them back, and destroy shuts
 * the pool down.
 */
package redis;

import exceptions.internal.RedisException;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisManager {

	private static JedisPool jedisPool;

	public static void initialize(String host, int port) {
		if (jedisPool != null) {
			throw new IllegalStateException("Jedis already initialized");
		}

		jedisPool = new JedisPool(new JedisPoolConfig(), host, port);

	}

	public static Jedis getJedis() {
		if (jedisPool == null) {
			throw new IllegalStateException("Jedis is not initialized");
		}
		return jedisPool.getResource();
	}

	public static void returnJedis(Jedis jedis) {
		// close() hands a broken connection back as broken, so the pool drops it
		jedis.close();
	}

	public static void destroy() {
		jedisPool.destroy();
	}

	/**
	 * FLUSHDB deletes every key in the selected database, including all rate counters and sets.
	 */
	public static void clearRedis() {
		Jedis jedis = null;
		try {
			jedis = getJedis();
			jedis.flushDB();
		} catch (Throwable e) {
			throw new RedisException(e.getMessage(), e);
		} finally {
			if (jedis != null) {
				returnJedis(jedis);
			}
		}
	}

}
