// Stand-in for Forge's IConditionBuilder: helpers for recipe conditions (none used).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
