/*
 * Declares two game rules that the fire procedures read: a debug flag and an integer multiplier
 * for elemental damage.
 */
package net.obvibex.elemental_engine.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArthysElementalEngineModGameRules {
    /**
     * Defaults off; when on, both fire procedures broadcast debug lines.
     */
    public static final GameRules.Key<GameRules.BooleanValue> SHOW_AE_DEBUG =
        GameRules.m_46189_("showAEDebug", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
    /**
     * Defaults to 1; at 0 no ticked fire damage lands.
     */
    public static final GameRules.Key<GameRules.IntegerValue> ELEMENTAL_DAMAGE_SCALING =
        GameRules.m_46189_("elementalDamageScaling", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(1));
}
