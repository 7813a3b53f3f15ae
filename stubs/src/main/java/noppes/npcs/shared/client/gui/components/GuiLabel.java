// Stand-in for CustomNPCs' GuiLabel: a translated text with a hover hint.
package noppes.npcs.shared.client.gui.components;

public class GuiLabel {

    public final int id;
    public final String label;
    public final String hover;

    public GuiLabel(int id, String label, int x, int y, String hover) {
        this.id = id;
        this.label = label;
        this.hover = hover;
    }
}
