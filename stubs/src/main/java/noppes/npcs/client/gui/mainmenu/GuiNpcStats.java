// Stand-in for CustomNPCs' NPC stats page.
package noppes.npcs.client.gui.mainmenu;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.entity.data.DataStats;
import noppes.npcs.shared.client.gui.components.GuiBasic;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;
import noppes.npcs.shared.client.gui.components.GuiLabel;

public class GuiNpcStats extends GuiBasic {

    private DataStats stats;

    public GuiNpcStats(EntityNPCInterface npc) {
        this.stats = npc.stats;
        setBackground("menubg.png");
    }

    @Override
    public void method_25426() {
        super.method_25426();
        addLabel(new GuiLabel(0, "stats.meleeproperties", guiLeft + 5, guiTop + 15, null));
        // Only the melee edit button here, unlike the fuller real page.
        addButton(new GuiButtonNop(this, 0, guiLeft + 82, guiTop + 10, 56, 20, "selectServer.edit"));
    }

    @Override
    public void buttonEvent(GuiButtonNop button) {
        // The stand-in's own melee page is not there to open.
    }
}
