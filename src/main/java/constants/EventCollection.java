/*
 * Holds fixed notification texts for score, rank, network and friend events, each in English and
 * Russian as a title, a description template with one %s slot, and a hint. Callers pick a constant
 * and read its text through language-specific getters. The description getters fill the slot
 * either with a score cut to a whole number or with a rank string, so one template can serve both
 * kinds of event.
 */
package constants;

@SuppressWarnings({"UnusedDeclaration"})
public enum EventCollection {
	WELCOME("Welcome", "Your score is %s",
			"Добро пожаловать", "Ваша влиятельность %s",
			"Keep working on your influence and increase your score.",
			"Продолжайте наращивать свое влияние и увеличивать свои очки."),

	INCREASE_OWN_SCORE("Your Influence score has increased", "+ %s",
			"Ваша влиятельность увеличилась", "+ %s",
			"Share the good news with your friends:",
			"Поделитесь хорошей новостью с друзьями:"),

	DECREASE_OWN_SCORE("Your Influence score has decreased","- %s",
			"Ваша влиятельность уменьшилась","- %s",
    		"Please keep checking in and be active on your social networks for your Social DNA score to go up.",
    		"Будьте активным в ваших социальных сетях, чтобы увеличить свои очки в Social DNA."),

    CONNECT_SOCIAL_NETWORK("You have added a social network", "+ %s",
    		"Добавлена социальная сеть", "+ %s",
    		"You have added a social network.",
    		"Добавлена социальная сеть."),

    DISCONNECT_SOCIAL_NETWORK("You have disconnected a social network", "- %s",
    		"Социальная сеть была отключена", "- %s",
    		"You have disconnected a social network.",
    		"Социальная сеть была отключена."),

    SOCIAL_NETWORK_NOT_ACTIVE("Social network is not active", "%s",
    		"Социальная сеть не активна", "%s",
    		"Social network is not active.",
    		"Социальная сеть не активна."),

    NEW_RANK_PLUS("You have achieved a new rank", "%s",
    		"Вы получили новое звание", "%s",
    		"You have achieved a new rank.",
    		"Вы получили новое звание."),
    
    NEW_RANK_MINUS("You have achieved a new rank", "%s",
    		"Вы получили новое звание", "%s",
    		"You have achieved a new rank.",
    		"Вы получили новое звание."),

    FRIEND_HAS_JOINED("Your friend has joined", "%s",
    		"Ваш друг присоединился к сети", "%s",
    		"Your friend has joined.",
    		"Ваш друг присоединился к сети.");
    
	
	
	
	// Set once by the constructor and never reassigned, so each constant's texts stay fixed for
	// the life of the program.
	private String title_en;
	private String description_en;
	private String title_ru;
	private String description_ru;
	private String hint_en;
	private String hint_ru;

	// Arguments come in pairs for each kind of text, English first and then Russian: title,
	// description template, hint.
	EventCollection(String title_en, String description_en,
			String title_ru, String description_ru,
			String hint_en, String hint_ru) {
		this.title_en = title_en;
		this.description_en = description_en;
		this.title_ru = title_ru;
		this.description_ru = description_ru;
		this.hint_en = hint_en;
		this.hint_ru = hint_ru;
	}
	
	public String getTitle_en() {
		return title_en;
	}
	
	// Casting to int drops the fraction toward zero before formatting, so 12.7 with
	// INCREASE_OWN_SCORE gives "+ 12", and -3.9 puts -3 in the slot.
	public String getDescription_en(double finalScore) {
		if (finalScore < 0) {
			return String.format(description_en, (int) finalScore);
		} else {
			return String.format(description_en, (int) finalScore);
		}
	}
	
	// Puts the given string into the same template without any number conversion, so NEW_RANK_PLUS
	// with "Observer" yields just "Observer".
	public String getDescriptionWithoutScores_en(String rank) {
		return String.format(description_en, rank);
	}
	
	public String getTitle_ru() {
		return title_ru;
	}
	
	// Truncates the score the same way as the English variant, but applies it to the Russian
	// template.
	public String getDescription_ru(double finalScore) {
		if (finalScore < 0) {
			return String.format(description_ru, (int) finalScore);
		} else {
			return String.format(description_ru, (int) finalScore);
		}
	}
	
	public String getDescriptionWithoutScores_ru(String rank) {
		return String.format(description_ru, rank);
	}
	
	public String getHint_en() {
		return hint_en;
	}
	
	public String getHint_ru() {
		return hint_ru;
	}
}
