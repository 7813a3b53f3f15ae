/*
 * Adds a kingdom combat entry to the NPC stats screen. After the screen initialises, a label and
 * an edit button are added; clicking that button opens a SubGuiKingdomCombat sub-screen built from
 * the screen's stats field. Each step logs and swallows any failure so the stats screen itself
 * keeps working.
 */
package bin.cnpckingdom.mixin.client;

import bin.cnpckingdom.CnpcKingdom;
import bin.cnpckingdom.client.gui.SubGuiKingdomCombat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import noppes.npcs.client.gui.mainmenu.GuiNpcStats;
import noppes.npcs.entity.data.DataStats;
import noppes.npcs.shared.client.gui.components.GuiBasic;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;
import noppes.npcs.shared.client.gui.components.GuiLabel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在原版"属性"/"状态" GUI 上加一个小按钮打开天国战斗数值配置页。
 */
@Environment(EnvType.CLIENT)
@Mixin(value = GuiNpcStats.class, priority = 1001)
public abstract class GuiNpcStatsKingdomEntryMixin {

    /**
     * The click handler matches on this id alone, so no other button on the screen may use 260.
     */
    private static final int BUTTON_ID = 260;
    private static final int LABEL_ID = 261;

    @Shadow(remap = false)
    private DataStats stats;

    /**
     * Injected at RETURN so the screen's own setup, including guiLeft and guiTop, is done first.
     */
    @Inject(method = "method_25426", at = @At("RETURN"))
    private void cnpckingdom$addEntryButton(CallbackInfo ci) {
        try {
            GuiBasic gui = (GuiBasic) (Object) this;
            // For example, with guiTop 40 the row is at 116, and the label sits 5 pixels lower at
            // 121.
            int y = gui.guiTop + 10 + 66;
            gui.addLabel(new GuiLabel(LABEL_ID, "cnpckingdom.gui.title", gui.guiLeft + 275, y + 5, "cnpckingdom.hint.entry"));
            gui.addButton(new GuiButtonNop(gui, BUTTON_ID, gui.guiLeft + 355, y, 56, 20, "selectServer.edit"));
        } catch (Throwable error) {
            CnpcKingdom.LOG.error("[{}] 无法在属性页添加天国战斗入口按钮。", CnpcKingdom.NAME, error);
        }
    }

    @Inject(method = "buttonEvent", at = @At("HEAD"), remap = false)
    private void cnpckingdom$openConfigPage(GuiButtonNop button, CallbackInfo ci) {
        // This runs at the head of every click and cancels nothing, so the original handling still
        // follows.
        if (button.id != BUTTON_ID) {
            return;
        }
        try {
            GuiBasic gui = (GuiBasic) (Object) this;
            gui.setSubGui(new SubGuiKingdomCombat(stats));
        } catch (Throwable error) {
            CnpcKingdom.LOG.error("[{}] 无法打开天国战斗配置页。", CnpcKingdom.NAME, error);
        }
    }
}
