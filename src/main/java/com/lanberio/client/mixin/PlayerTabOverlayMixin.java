/*
 * Mixin into the vanilla tab list. When showTabPing is on, it appends each player's latency as
 * colored text after their name and widens the ping column to make room. Colors come from
 * PingHudClient.getPingColor, so the tab list uses the same thresholds and colors as the HUD.
 */
package com.lanberio.client.mixin;

import com.lanberio.PingHud;
import com.lanberio.PingHudConfig;
import com.lanberio.client.PingHudClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerTabOverlay.class)
public class PlayerTabOverlayMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    // Widens the ping column so the appended text fits
    @ModifyConstant(method = "extractRenderState", constant = @Constant(intValue = 13))
    private int modifyPingAreaWidth(int original) {
        // Adds 23 to every int constant 13 in extractRenderState while showTabPing is on, so 13
        // becomes 36. Otherwise the value is left unchanged.
        return PingHudConfig.get().showTabPing ? original + 23 : original;
    }

    /**
     * Runs after decorateName returns and replaces its result. The injection must be cancellable
     * to call setReturnValue.
     */
    @Inject(method = "decorateName", at = @At("RETURN"), cancellable = true)
    private void appendPingToName(PlayerInfo playerInfo, MutableComponent name, CallbackInfoReturnable<Component> cir) {
        if (!PingHudConfig.get().showTabPing) return;
        try {
            int ping = playerInfo.getLatency();
            // A negative latency is shown as a gray " N/A". Otherwise the alpha byte is stripped
            // for the text style, so 120 ms shows " 120ms" in colorOk.
            int color = ping < 0 ? 0xAAAAAA : PingHudClient.getPingColor(ping) & 0xFFFFFF;
            String pingText = ping < 0 ? " N/A" : " " + ping + "ms";

            // Appends to a copy of the returned name, which leaves the original component
            // untouched.
            Component result = cir.getReturnValue().copy()
                    .append(Component.literal(pingText).withStyle(s -> s.withColor(color)));
            cir.setReturnValue(result);
        } catch (Exception e) {
            PingHud.LOGGER.warn("[PingHud] decorateName error: " + e);
        }
    }
}
