// Stand-in for Minecraft 1.20.1's WeightedEntry: an entry picked by weight.
package net.minecraft.util.random;

public interface WeightedEntry {
    /** getWeight */
    Weight m_142631_();
}
