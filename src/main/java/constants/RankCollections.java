/*
 * Maps a score to a named rank in English and Russian, each rank owning an inclusive band of ten
 * whole points between 0 and 100. getRankByScore checks the bands in declaration order and returns
 * the first one that holds the score.
 */
package constants;

public enum RankCollections {
    Content_Consumer("Content Consumer", "Скромный Слушатель", 0, 10),
    Observer("Observer", "Наблюдатель", 11, 20),
    Participant("Participant", "Участник" , 21, 30),
    Activist("Activist", "Активист" , 31, 40),
    Narrator("Narrator", "Повествователь" , 41, 50),
    Orator("Orator", "Оратор" , 51, 60),
    Public_Figure("Public Figure", "Публичная Персона" , 61, 70),
    Newsmaker("Newsmaker", "Ньюсмейкер" , 71, 80),
    Thought_Leader("Thought Leader", "Лидер Мнений" , 81, 90),
    Mind_Ruler("Mind Ruler", "Властитель Дум" , 91, 100),
    NONE("None", "None" , 0, 0);
    
    
    private String rank_ru;
    private String rank_en;
    private int startPeriod;
    private int endPeriod;

    RankCollections(String rank_en, String rank_ru, int startPeriod, int endPeriod) {
    	this.rank_en = rank_en;
        this.rank_ru = rank_ru;
        this.startPeriod = startPeriod;
        this.endPeriod = endPeriod;
    }
    
    public String getRank_ru() {
        return rank_ru;
    }
    
    public String getRank_en() {
        return rank_en;
    }
    

    /**
     * Both bounds are inclusive and the score is truncated first, so 10.9 counts as 10 and stays
     * Content_Consumer rather than Observer.
     */
    public boolean isValidFor(double score) {
        return ((int) score >= startPeriod && (int) score <= endPeriod);
    }

    public static RankCollections getRankByScore(double score) {
    	boolean isRankEnabled = true;
    	if (!isRankEnabled) {
    		return RankCollections.NONE;
    	} else {
	        // Order matters here: NONE's 0–0 band overlaps Content_Consumer, which wins for 0
	        // because it comes first. A truncated score outside 0–100, such as 101 or -1, matches
	        // no band and throws.
	        for (RankCollections eachRankCollection : RankCollections.values()) {
	            if (eachRankCollection.isValidFor(score)) {
	                return eachRankCollection;
	            }
	        }
	        throw new IllegalArgumentException("Wrong score");
    	}
    }
}
