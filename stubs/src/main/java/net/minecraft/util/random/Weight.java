// Stand-in for Minecraft 1.20.1's Weight: the weight of a weighted entry.
package net.minecraft.util.random;

public class Weight {
    final int value;

    private Weight(int value) {
        this.value = value;
    }

    /** of */
    public static Weight m_146282_(int value) {
        return new Weight(value);
    }
}
