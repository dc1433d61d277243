/*
 * Holds share-post texts, each found by an event code and carrying a Russian and an English
 * message with two %s slots, plus share links for three platforms. Callers resolve a constant with
 * findByEventCode and then read the message and links through plain getters. Filling the slots is
 * left to the caller.
 */
package constants;

//Utility Enum
@SuppressWarnings("UnusedDeclaration")
public enum MessageCollection {
    USING_APP_AND_HAPPY     ("happyUsing",
    		// %s1-score
            "Мой рейтинг %s из 100, %s в приложении DNA.DO. Узнай свой рейтинг и сравни с друзьями.",
            "My Social DNA is %s out of 100, %s in the DNA.DO app. Find out your own rating and compare with friends.",
            "https://share.example/page.html",
            "https://share.example/page.html",
            "https://share.example/page.html");
    
    private String eventCode;
    private String message_ru;
    private String message_en;
    private String fbUrl;
    private String vkUrl;
    private String iTunesUrl;

    public String getEventCode() {
        return eventCode;
    }

    public String getMessage_ru() {
        return message_ru;
    }

    public String getMessage_en() {
		return message_en;
	}

    public String getFbUrl() {
        return fbUrl;
    }

    public String getVkUrl() {
        return vkUrl;
    }

    public String getiTunesUrl() {
        return iTunesUrl;
    }

    /**
     * The Russian message comes before the English one here, the reverse of EventCollection's
     * English-first constructor.
     */
    MessageCollection(String eventCode, String message_ru, String message_en, String fbUrl,
                      String vkUrl, String iTunesUrl) {
        this.eventCode = eventCode;
        this.message_ru = message_ru;
        this.message_en = message_en;
        this.fbUrl = fbUrl;
        this.vkUrl = vkUrl;
        this.iTunesUrl = iTunesUrl;
    }

    /**
     * Only the code "happyUsing" matches. Any other code throws IllegalArgumentException, and a
     * null code throws NullPointerException from the equals call.
     */
    public static MessageCollection findByEventCode(String eventCode) {
        if (eventCode.equals(USING_APP_AND_HAPPY.getEventCode())) return USING_APP_AND_HAPPY;
        throw new IllegalArgumentException("Wrong eventCode");
    }
}
