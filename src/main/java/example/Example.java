/*
 * Runs a command-line demo from a device id and a score. It derives an account id, then encodes
 * and decodes an access token and prints the score's rank and welcome text. Against Redis it
 * counts a call, stores the encoded token under the account id, reads it back and intersects two
 * sets. RedisManager must be initialized before any RedisCommon call. The finally block destroys
 * it even when a Redis call throws.
 */
package example;

import constants.EventCollection;
import constants.RankCollections;

import identity.Token;

import redis.RedisCommon;
import redis.RedisManager;

import util.AccountIdGenerator;

public class Example {

	public static void main(String[] args) {
		if (args.length < 2) {
			System.out.println("Usage: Example <deviceId> <score> [redisHost] [redisPort]");
			return;
		}
		// A non-numeric score throws NumberFormatException here, before any Redis connection is
		// opened.
		double score = Double.parseDouble(args[1]);
		String host = args.length > 2 ? args[2] : "localhost";
		int port = args.length > 3 ? Integer.parseInt(args[3]) : 6379;

		String accountId = AccountIdGenerator.createLevel1AccountId(args[0]);
		String encoded = Token.createAccessToken(accountId, "phone", "1.0", "android", "14", "1080x1920").encode();
		// Decoding the text just encoded shows that the printed fields survive the round trip.
		Token token = Token.decode(encoded);
		System.out.println("Account id: " + token.getAccountId());
		System.out.println("Token expires in: " + token.getExpiresIn() + " s");

		System.out.println("Rank: " + RankCollections.getRankByScore(score).getRank_en());
		System.out.println(EventCollection.WELCOME.getTitle_en() + ": " + EventCollection.WELCOME.getDescription_en(score));

		RedisManager.initialize(host, port);
		try {
			System.out.println("Calls this minute: " + RedisCommon.getCurrentRateFor("example", "main"));
			RedisCommon.putValue(accountId, encoded);
			System.out.println("Token stored: " + encoded.equals(RedisCommon.getValue(accountId)));
			RedisCommon.addValuesToSet("example-friends", "anna", "boris", "vera");
			RedisCommon.addValuesToSet("example-followers", "boris", "vera", "gleb");
			System.out.println("Friends who follow: " + RedisCommon.intersect("example-friends", "example-followers"));
		} finally {
			RedisManager.destroy();
		}
	}
}
