/*
 * Tags each network with a short prefix that getTableIdPrefix returns, except that SocialDNA's
 * "dna" prefix makes it throw IllegalStateException.
 */
package constants;

public enum SocialNetworks {
    Facebook("fb"), Vkontakte("vk"), SocialDNA("dna");

    private final String tableIdPrefix;

    SocialNetworks(String tableIdPrefix) {
        this.tableIdPrefix = tableIdPrefix;
    }

    public String getTableIdPrefix() {
        if (tableIdPrefix.equals("dna")) {
            throw new IllegalStateException("Not implemented for DNA Account");
        } else {
            return tableIdPrefix;
        }
    }
}
