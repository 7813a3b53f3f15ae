// Stand-in for CustomNPCs' GuiTextFieldNop: a text field; when editing ends, a number field falls back to
// its default if the text is no number and is kept within its bounds, then the GUI's listener is told.
package noppes.npcs.shared.client.gui.components;

import noppes.npcs.shared.client.gui.listeners.ITextfieldListener;

public class GuiTextFieldNop {

    private static GuiTextFieldNop focused;

    public final int id;
    public boolean numbersOnly;
    public boolean floatsOnly;
    private final GuiBasic parent;
    private String text;
    private double min = Integer.MIN_VALUE;
    private double max = Integer.MAX_VALUE;
    private double def;

    public GuiTextFieldNop(int id, GuiBasic parent, int x, int y, int width, int height, String text) {
        this.id = id;
        this.parent = parent;
        this.text = text;
    }

    public void setMinMaxDefault(int min, int max, int def) {
        this.min = min;
        this.max = max;
        this.def = def;
    }

    public void setMinMaxDefault(float min, float max, float def) {
        this.min = min;
        this.max = max;
        this.def = def;
    }

    /** setText(text) */
    public void method_1852(String text) {
        this.text = text;
    }

    /** setFocused(focused): starts editing this field, ending the edit of any other. */
    public void method_25365(boolean focus) {
        if (focus && focused != this) {
            unfocus();
            focused = this;
        } else if (!focus && focused == this) {
            unfocus();
        }
    }

    public int getInteger() {
        return Integer.parseInt(text);
    }

    public float getFloat() {
        return Float.parseFloat(text);
    }

    /** Ends editing of the focused field. */
    public static void unfocus() {
        GuiTextFieldNop field = focused;
        if (field == null) {
            return;
        }
        focused = null;
        if (field.numbersOnly || field.floatsOnly) {
            double value;
            try {
                value = Math.max(field.min, Math.min(field.max, Double.parseDouble(field.text)));
            } catch (NumberFormatException notANumber) {
                value = field.def;
            }
            field.text = field.numbersOnly ? Integer.toString((int) value) : Float.toString((float) value);
        }
        if (field.parent instanceof ITextfieldListener listener) {
            listener.unFocused(field);
        }
    }
}
