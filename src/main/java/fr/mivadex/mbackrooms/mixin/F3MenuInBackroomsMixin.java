/*
 * Rewrites the F3 debug overlay while ModLevelGetter.isClientInBackrooms reports the client in the
 * Backrooms. Both injections run when the vanilla list builders return, and they swap the result
 * through setReturnValue, so the vanilla lists are built first and then dropped. The right-hand
 * list becomes empty and the left-hand one becomes a fixed 18-line block. Outside the Backrooms,
 * or while f_91074_ is null, neither list is changed.
 */
package fr.mivadex.mbackrooms.mixin;

import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public class F3MenuInBackroomsMixin {

    // 1. On injecte dans la méthode qui génère la liste de DROITE
    @Inject(method = "getSystemInformation", at = @At("RETURN"), cancellable = true)
    private void backroomsMixin_clearRightSide(CallbackInfoReturnable<List<String>> cir) {
        Minecraft mc = Minecraft.m_91087_();

        // The null check comes first because isClientInBackrooms and every later read take
        // f_91074_; with no value there, the vanilla list is kept.
        if (mc.f_91074_ != null && ModLevelGetter.isClientInBackrooms(mc.f_91074_)) {
            // On retourne simplement une liste vide pour supprimer toutes les informations de droite.
            cir.setReturnValue(new ArrayList<>());
        }
    }

    // 2. On injecte dans la méthode qui génère la liste de GAUCHE
    @Inject(method = "getGameInformation", at = @At("RETURN"), cancellable = true)
    private void backroomsMixin_injectLeftSide(CallbackInfoReturnable<List<String>> cir) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ != null && ModLevelGetter.isClientInBackrooms(mc.f_91074_)) {

            // A fresh list replaces the vanilla one, so no normal game line remains. Its order is
            // the display order: five art lines, the header, a separator and blank spacers, then
            // the six value lines.
            List<String> customInfo = new ArrayList<>();

            // --- ASCII ART ---
            customInfo.add(ChatFormatting.YELLOW + "    __  ___  ____      __  ___     ");
            customInfo.add(ChatFormatting.YELLOW + "   /  |/   / / __  )    /  |/   /     ");
            customInfo.add(ChatFormatting.YELLOW + "  / /|_/ / / __  |    / /|_/ /     ");
            customInfo.add(ChatFormatting.YELLOW + " / /  / / / /_/ /  / /  / /     ");
            customInfo.add(ChatFormatting.YELLOW + "/_/ /_(_)_____(_)_/  /_(_)     ");

            customInfo.add("");

            // --- NOTRE EN-TÊTE PERSONNALISÉ ---
            // On ajoute l'identifiant du mod.
            customInfo.add(ChatFormatting.GRAY + "M.B.M. Terminal v2.0.0");

            customInfo.add(""); // Espace

            // Vos informations dynamiques
            customInfo.add("-------------------"); customInfo.add("");
            customInfo.add(""); customInfo.add("");

            customInfo.add("FPS: " + mc.m_260875_());

            double x = mc.f_91074_.m_20185_();
            double y = mc.f_91074_.m_20186_();
            double z = mc.f_91074_.m_20189_();
            // Each coordinate is rounded to two decimals, so 12.3456 shows as 12.35.
            customInfo.add(String.format("Position: %.2f, %.2f, %.2f", x, y, z));

            customInfo.add("Orientation: " + mc.f_91074_.m_6350_().m_122433_());

            int light = mc.f_91074_.m_9236_().m_45524_(mc.f_91074_.m_20183_(), 0);
            customInfo.add("Light Level: " + light);

            String biomeName = mc.f_91074_.m_9236_().m_204166_(mc.f_91074_.m_20183_()).m_203543_().get().m_135782_().toString();
            customInfo.add("Biome: " + biomeName);

            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            long usedMemory = totalMemory - freeMemory;
            // Used memory is allocated minus free, and both are converted from bytes to whole
            // megabytes. For example, 2147483648 allocated with 536870912 free shows as 1536/2048
            // MB.
            customInfo.add(String.format("RAM: %.0f/%.0f MB", usedMemory / 1024.0 / 1024.0, totalMemory / 1024.0 / 1024.0));

            cir.setReturnValue(customInfo);
        }
    }
}
