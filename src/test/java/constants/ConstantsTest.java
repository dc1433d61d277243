/*
 * Unit tests for the constant lookups. They check the rank chosen for a score and that scores of
 * 101 and -1 throw. They also check how events word their descriptions, the share message found by
 * event code, and the table-id prefix of each social network.
 */
package constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstantsTest {

	@Test
	public void rankByScore() {
		assertEquals("Participant", RankCollections.getRankByScore(25).getRank_en());
		assertEquals("Участник", RankCollections.getRankByScore(25).getRank_ru());
		// 10.9 still gives Content_Consumer while 11 gives Observer, so the rank boundary lies
		// between them.
		assertEquals(RankCollections.Content_Consumer, RankCollections.getRankByScore(10.9));
		assertEquals(RankCollections.Observer, RankCollections.getRankByScore(11));
	}

	@Test(expected = IllegalArgumentException.class)
	public void scoreAboveHundredHasNoRank() {
		RankCollections.getRankByScore(101);
	}

	@Test(expected = IllegalArgumentException.class)
	public void negativeScoreHasNoRank() {
		RankCollections.getRankByScore(-1);
	}

	@Test
	public void eventDescriptions() {
		// 42.7 is expected to appear as 42, so descriptions drop the fraction rather than round
		// it.
		assertEquals("Your score is 42", EventCollection.WELCOME.getDescription_en(42.7));
		assertEquals("Ваша влиятельность 42", EventCollection.WELCOME.getDescription_ru(42.7));
		assertEquals("Observer", EventCollection.NEW_RANK_PLUS.getDescriptionWithoutScores_en("Observer"));
	}

	@Test
	public void shareMessageByEventCode() {
		MessageCollection message = MessageCollection.findByEventCode("happyUsing");
		assertEquals(MessageCollection.USING_APP_AND_HAPPY, message);
		assertTrue(message.getMessage_en().startsWith("My Social DNA is %s out of 100"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownEventCode() {
		MessageCollection.findByEventCode("unknown");
	}

	@Test
	public void socialNetworkPrefixes() {
		assertEquals("fb", SocialNetworks.Facebook.getTableIdPrefix());
		assertEquals("vk", SocialNetworks.Vkontakte.getTableIdPrefix());
	}

	@Test(expected = IllegalStateException.class)
	public void socialDnaHasNoPrefix() {
		// SocialDNA is expected to have no table-id prefix, and asking for one throws
		// IllegalStateException.
		SocialNetworks.SocialDNA.getTableIdPrefix();
	}
}
