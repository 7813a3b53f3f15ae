/*
 * A paged client-side editor for NPC combat settings, which are read from and written to the NPC's
 * stats object through the INpcCombatSettings interface. Each time the screen is initialised, it
 * adds a page selector and a done button, then builds one of three pages of eight rows. Each row
 * is a label plus either a yes/no button or a numeric text field, seeded from the current setting.
 * Edits go straight back to the settings object: text fields are written when they lose focus in
 * unFocused, and toggles are written on click in buttonEvent. The widget id is shared by a row's
 * label and control and is the only key that routes each event to its setter.
 */
package bin.cnpckingdom.client.gui;

import bin.cnpckingdom.api.INpcCombatSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import noppes.npcs.entity.data.DataStats;
import noppes.npcs.shared.client.gui.components.GuiBasic;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;
import noppes.npcs.shared.client.gui.components.GuiButtonYesNo;
import noppes.npcs.shared.client.gui.components.GuiLabel;
import noppes.npcs.shared.client.gui.components.GuiTextFieldNop;
import noppes.npcs.shared.client.gui.listeners.ITextfieldListener;

@Environment(EnvType.CLIENT)
public class SubGuiKingdomCombat extends GuiBasic implements ITextfieldListener {

    /**
     * Each label and its control share one id, and both handlers switch on that id. Ids must
     * therefore stay unique across all pages, or one row's events would reach another row's
     * setter.
     */
    private static final int ID_ENABLED = 200;
    private static final int ID_AI_LEVEL = 201;
    private static final int ID_BLOCK = 202;
    private static final int ID_PERFECT_BLOCK = 203;
    private static final int ID_DODGE = 204;
    private static final int ID_ATTACK_DESIRE = 205;
    private static final int ID_COMBO_LEVEL = 206;
    private static final int ID_COMBO_PLAN = 207;
    private static final int ID_FOLLOW_UP = 208;
    private static final int ID_MAX_FOLLOW_UPS = 209;
    private static final int ID_TOUGHNESS = 210;
    private static final int ID_STAMINA_MAX = 211;
    private static final int ID_STAMINA_REGEN = 212;
    private static final int ID_STARTUP_SLOWDOWN = 213;
    private static final int ID_KEEP_DISTANCE = 220;
    private static final int ID_SPACING = 221;
    private static final int ID_FORWARD_COOLDOWN = 222;
    private static final int ID_DIR_CHANGE = 223;
    private static final int ID_POST_DIR_CHANGE = 224;
    private static final int ID_REFERENCE_DELAY = 230;
    private static final int ID_KNOCKBACK_PER_POINT = 231;
    private static final int ID_EXTRA_REACH = 232;
    private static final int ID_UNARMED_BLOCK = 240;
    private static final int ID_TIGHTEN_RHYTHM = 241;
    private static final int ID_PROTECT_EQUIPMENT = 242;
    private static final int ID_REAL_RANGED = 243;
    private static final int ID_PAGE = 250;
    private static final int ID_DONE = 251;

    /**
     * Index of the page being shown: 0 is behaviour, 1 is spacing and 2 is mapping; any other
     * value falls to the behaviour page in the init switch. It also seeds the page button's
     * starting position.
     */
    private int page;

    private final INpcCombatSettings settings;

    /**
     * The first row sits 30 px below guiTop and rows are 21 px apart, so row 7 starts at guiTop +
     * 177 and its 20 px control ends at 197, inside the 226 px image.
     */
    private static final int FIRST_ROW_Y = 30;
    private static final int ROW_HEIGHT = 21;
    private static final int MAX_ROWS = 8;

    public SubGuiKingdomCombat(DataStats stats) {
        // The cast throws ClassCastException at construction if the stats object does not
        // implement INpcCombatSettings.
        this.settings = (INpcCombatSettings) stats;
        this.setBackground("menubg.png");
        this.imageWidth = 256;
        this.imageHeight = 226;
    }

    @Override
    public void method_25426() {
        // Runs when the screen is initialised and again from buttonEvent after a page switch, so
        // every widget for the current page is added here.
        super.method_25426();
        // Page selector cycling through the three settings pages.
        addButton(new GuiButtonNop(this, ID_PAGE, guiLeft + 5, guiTop + 4, 130, 20,
            new String[]{"cnpckingdom.page.behaviour", "cnpckingdom.page.spacing", "cnpckingdom.page.mapping"}, page));
        addButton(new GuiButtonNop(this, ID_DONE, guiLeft + 190, guiTop + 4, 60, 20, "gui.done"));
        // Only the widgets of the selected page are created, so the handlers receive events only
        // for ids on that page.
        switch (page) {
            case 1:
                initSpacingPage();
                break;
            case 2:
                initMappingPage();
                break;
            default:
                initBehaviourPage();
                break;
        }
    }

    /**
     * The AI level accepts 0 to 3 and the combo level accepts 0 to 99; every decimal row takes the
     * shared range from addDecimal.
     */
    private void initBehaviourPage() {
        addToggle(ID_ENABLED, "cnpckingdom.enabled", "cnpckingdom.hint.enabled", rowY(0), this.settings.cnpckingdom$isEnabled());
        addNumber(ID_AI_LEVEL, "cnpckingdom.aiLevel", "cnpckingdom.hint.aiLevel", rowY(1), this.settings.cnpckingdom$getAiLevel(), 0, 3);
        addDecimal(ID_BLOCK, "cnpckingdom.blockChance", "cnpckingdom.hint.blockChance", rowY(2), this.settings.cnpckingdom$getBlockChance());
        addDecimal(ID_PERFECT_BLOCK, "cnpckingdom.perfectBlockChance", "cnpckingdom.hint.perfectBlockChance", rowY(3), this.settings.cnpckingdom$getPerfectBlockChance());
        addDecimal(ID_ATTACK_DESIRE, "cnpckingdom.attackDesire", "cnpckingdom.hint.attackDesire", rowY(4), this.settings.cnpckingdom$getAttackDesire());
        addNumber(ID_COMBO_LEVEL, "cnpckingdom.comboLevel", "cnpckingdom.hint.comboLevel", rowY(5), this.settings.cnpckingdom$getComboLevel(), 0, 99);
        addDecimal(ID_COMBO_PLAN, "cnpckingdom.comboPlanChance", "cnpckingdom.hint.comboPlanChance", rowY(6), this.settings.cnpckingdom$getComboPlanChance());
        addDecimal(ID_FOLLOW_UP, "cnpckingdom.followUpChance", "cnpckingdom.hint.followUpChance", rowY(7), this.settings.cnpckingdom$getFollowUpChance());
    }

    /**
     * The forward step cooldown accepts 0 to 99999 and the maximum follow-ups accepts 0 to 999.
     */
    private void initSpacingPage() {
        addToggle(ID_KEEP_DISTANCE, "cnpckingdom.keepDistance", "cnpckingdom.hint.keepDistance", rowY(0), this.settings.cnpckingdom$isKeepDistance());
        addDecimal(ID_SPACING, "cnpckingdom.combatSpacing", "cnpckingdom.hint.combatSpacing", rowY(1), this.settings.cnpckingdom$getCombatSpacing());
        addNumber(ID_FORWARD_COOLDOWN, "cnpckingdom.forwardStepCooldown", "cnpckingdom.hint.forwardStepCooldown", rowY(2), this.settings.cnpckingdom$getForwardStepCooldown(), 0, 99999);
        addDecimal(ID_DODGE, "cnpckingdom.dodgeChance", "cnpckingdom.hint.dodgeChance", rowY(3), this.settings.cnpckingdom$getDodgeChance());
        addDecimal(ID_DIR_CHANGE, "cnpckingdom.directionChangeChance", "cnpckingdom.hint.directionChangeChance", rowY(4), this.settings.cnpckingdom$getDirectionChangeChance());
        addDecimal(ID_POST_DIR_CHANGE, "cnpckingdom.postAttackDirectionChangeChance", "cnpckingdom.hint.postAttackDirectionChangeChance", rowY(5), this.settings.cnpckingdom$getPostAttackDirectionChangeChance());
        addNumber(ID_MAX_FOLLOW_UPS, "cnpckingdom.maxFollowUps", "cnpckingdom.hint.maxFollowUps", rowY(6), this.settings.cnpckingdom$getMaxFollowUps(), 0, 999);
        addDecimal(ID_TOUGHNESS, "cnpckingdom.toughness", "cnpckingdom.hint.toughness", rowY(7), this.settings.cnpckingdom$getToughness());
    }

    /**
     * The reference delay is the only numeric field whose minimum is 1 rather than 0.
     */
    private void initMappingPage() {
        addDecimal(ID_STAMINA_MAX, "cnpckingdom.staminaMax", "cnpckingdom.hint.staminaMax", rowY(0), this.settings.cnpckingdom$getStaminaMax());
        addDecimal(ID_STAMINA_REGEN, "cnpckingdom.staminaRegen", "cnpckingdom.hint.staminaRegen", rowY(1), this.settings.cnpckingdom$getStaminaRegen());
        addDecimal(ID_STARTUP_SLOWDOWN, "cnpckingdom.startupSlowdown", "cnpckingdom.hint.startupSlowdown", rowY(2), this.settings.cnpckingdom$getStartupSlowdown());
        addNumber(ID_REFERENCE_DELAY, "cnpckingdom.referenceDelay", "cnpckingdom.hint.referenceDelay", rowY(3), this.settings.cnpckingdom$getReferenceDelay(), 1, 99999);
        addDecimal(ID_KNOCKBACK_PER_POINT, "cnpckingdom.knockbackPerPoint", "cnpckingdom.hint.knockbackPerPoint", rowY(4), this.settings.cnpckingdom$getKnockbackPerPoint());
        addDecimal(ID_EXTRA_REACH, "cnpckingdom.extraAttackReach", "cnpckingdom.hint.extraAttackReach", rowY(5), this.settings.cnpckingdom$getExtraAttackReach());
        addToggle(ID_REAL_RANGED, "cnpckingdom.realRangedFlow", "cnpckingdom.hint.realRangedFlow", rowY(6), this.settings.cnpckingdom$isRealRangedFlow());
        addToggle(ID_PROTECT_EQUIPMENT, "cnpckingdom.protectEquipment", "cnpckingdom.hint.protectEquipment", rowY(7), this.settings.cnpckingdom$isProtectEquipment());
    }

    @SuppressWarnings("unused")
    private void initCompatPage() {
        addToggle(ID_UNARMED_BLOCK, "cnpckingdom.allowUnarmedBlocking", "cnpckingdom.hint.allowUnarmedBlocking", rowY(0), this.settings.cnpckingdom$isAllowUnarmedBlocking());
        addToggle(ID_TIGHTEN_RHYTHM, "cnpckingdom.tightenAttackRhythm", "cnpckingdom.hint.tightenAttackRhythm", rowY(1), this.settings.cnpckingdom$isTightenAttackRhythm());
    }

    /**
     * Converts a row index to a screen y; for example, row 3 gives guiTop + 30 + 3 * 21 = guiTop +
     * 93.
     */
    private int rowY(int row) {
        return guiTop + FIRST_ROW_Y + row * ROW_HEIGHT;
    }

    /**
     * The label is drawn 5 px below the row top so its text sits level with the 20 px button, and
     * it carries the hint key. The button at guiLeft + 195 with width 50 ends at 245, inside the
     * 256 px width.
     */
    private void addToggle(int id, String labelKey, String hintKey, int y, boolean value) {
        addLabel(new GuiLabel(id, labelKey, guiLeft + 8, y + 5, hintKey));
        addButton(new GuiButtonYesNo(this, id, guiLeft + 195, y, 50, 20, value));
    }

    /**
     * The field starts with the value's decimal text and accepts only numbers. Its min, max and
     * default are set so that the current setting is the field's default.
     */
    private void addNumber(int id, String labelKey, String hintKey, int y, int value, int min, int max) {
        addLabel(new GuiLabel(id, labelKey, guiLeft + 8, y + 5, hintKey));
        addTextField(new GuiTextFieldNop(id, this, guiLeft + 180, y, 65, 18, "" + value));
        getTextField(id).numbersOnly = true;
        getTextField(id).setMinMaxDefault(min, max, value);
    }

    /**
     * Every decimal field shares the range 0 to 99999. Its text is the double's string form, so 1
     * shows as "1.0" and 0.25 as "0.25". The default is narrowed to float, so a double with more
     * precision than a float can hold is rounded in the default.
     */
    private void addDecimal(int id, String labelKey, String hintKey, int y, double value) {
        addLabel(new GuiLabel(id, labelKey, guiLeft + 8, y + 5, hintKey));
        addTextField(new GuiTextFieldNop(id, this, guiLeft + 180, y, 65, 18, "" + value));
        getTextField(id).floatsOnly = true;
        getTextField(id).setMinMaxDefault(0.0f, 99999.0f, (float) value);
    }

    /**
     * Text-field values reach the settings only here, when a field loses focus. Integer rows are
     * read with getInteger and decimal rows with getFloat, matching the field type that addNumber
     * or addDecimal gave each id.
     */
    @Override
    public void unFocused(GuiTextFieldNop textfield) {
        switch (textfield.id) {
            case ID_AI_LEVEL: settings.cnpckingdom$setAiLevel(textfield.getInteger()); break;
            case ID_BLOCK: settings.cnpckingdom$setBlockChance(textfield.getFloat()); break;
            case ID_PERFECT_BLOCK: settings.cnpckingdom$setPerfectBlockChance(textfield.getFloat()); break;
            case ID_DODGE: settings.cnpckingdom$setDodgeChance(textfield.getFloat()); break;
            case ID_ATTACK_DESIRE: settings.cnpckingdom$setAttackDesire(textfield.getFloat()); break;
            case ID_COMBO_LEVEL: settings.cnpckingdom$setComboLevel(textfield.getInteger()); break;
            case ID_COMBO_PLAN: settings.cnpckingdom$setComboPlanChance(textfield.getFloat()); break;
            case ID_FOLLOW_UP: settings.cnpckingdom$setFollowUpChance(textfield.getFloat()); break;
            case ID_MAX_FOLLOW_UPS: settings.cnpckingdom$setMaxFollowUps(textfield.getInteger()); break;
            case ID_TOUGHNESS: settings.cnpckingdom$setToughness(textfield.getFloat()); break;
            case ID_STAMINA_MAX: settings.cnpckingdom$setStaminaMax(textfield.getFloat()); break;
            case ID_STAMINA_REGEN: settings.cnpckingdom$setStaminaRegen(textfield.getFloat()); break;
            case ID_STARTUP_SLOWDOWN: settings.cnpckingdom$setStartupSlowdown(textfield.getFloat()); break;
            case ID_SPACING: settings.cnpckingdom$setCombatSpacing(textfield.getFloat()); break;
            case ID_FORWARD_COOLDOWN: settings.cnpckingdom$setForwardStepCooldown(textfield.getInteger()); break;
            case ID_DIR_CHANGE: settings.cnpckingdom$setDirectionChangeChance(textfield.getFloat()); break;
            case ID_POST_DIR_CHANGE: settings.cnpckingdom$setPostAttackDirectionChangeChance(textfield.getFloat()); break;
            case ID_REFERENCE_DELAY: settings.cnpckingdom$setReferenceDelay(textfield.getInteger()); break;
            case ID_KNOCKBACK_PER_POINT: settings.cnpckingdom$setKnockbackPerPoint(textfield.getFloat()); break;
            case ID_EXTRA_REACH: settings.cnpckingdom$setExtraAttackReach(textfield.getFloat()); break;
            // Toggle ids never belong to a text field, so they, and any unknown id, are ignored.
            default: break;
        }
    }

    /**
     * Toggles write their new state at once. The page and done buttons first clear text-field
     * focus, because unFocused is the only place text values are written back.
     */
    @Override
    public void buttonEvent(GuiButtonNop button) {
        switch (button.id) {
            // These casts hold because addToggle is the only method that creates buttons with
            // these ids, and it always creates a GuiButtonYesNo.
            case ID_ENABLED: settings.cnpckingdom$setEnabled(((GuiButtonYesNo) button).getBoolean()); break;
            case ID_KEEP_DISTANCE: settings.cnpckingdom$setKeepDistance(((GuiButtonYesNo) button).getBoolean()); break;
            case ID_UNARMED_BLOCK: settings.cnpckingdom$setAllowUnarmedBlocking(((GuiButtonYesNo) button).getBoolean()); break;
            case ID_TIGHTEN_RHYTHM: settings.cnpckingdom$setTightenAttackRhythm(((GuiButtonYesNo) button).getBoolean()); break;
            case ID_PROTECT_EQUIPMENT: settings.cnpckingdom$setProtectEquipment(((GuiButtonYesNo) button).getBoolean()); break;
            case ID_REAL_RANGED: settings.cnpckingdom$setRealRangedFlow(((GuiButtonYesNo) button).getBoolean()); break;
            case ID_PAGE:
                GuiTextFieldNop.unfocus();
                // The value is the page button's cycle index, which follows the order of its three
                // label keys: 0 is behaviour, 1 is spacing and 2 is mapping.
                page = button.getValue();
                // Rebuilding through the init hook lays out the newly selected page.
                method_25426();
                break;
            case ID_DONE:
                // Focus is cleared before closing so that the path through unFocused can still
                // receive the field being edited.
                GuiTextFieldNop.unfocus();
                close();
                break;
            default: break;
        }
    }
}
