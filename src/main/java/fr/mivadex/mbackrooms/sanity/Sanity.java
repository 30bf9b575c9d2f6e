package fr.mivadex.mbackrooms.sanity;

/**
 * A player's sanity, 100 when new. Every change goes through setSanity, which keeps the value
 * between 0 and 100.
 */
public class Sanity implements ISanity {

    private int sanity = 100;

    @Override
    public int getSanity() {
        return sanity;
    }

    @Override
    public void setSanity(int sanityValue) {
        this.sanity = Math.max(0, Math.min(100, sanityValue));
    }

    @Override
    public void addSanity(int amount) {
        setSanity(sanity + amount);
    }

    @Override
    public void removeSanity(int amount) {
        setSanity(sanity - amount);
    }
}
