/*
 * Reads a mob's combat AI state from the static STATES map in HumanoidCombatAiTicker by
 * reflection. get asks states for the map, and states asks resolveField for the Field, which is
 * looked up once under a lock and cached. Each failure along this path becomes a null result
 * instead of an exception.
 */
package bin.cnpckingdom.bridge;

import bin.cnpckingdom.CnpcKingdom;

import com.kingdomcomecombat.ai.HumanoidCombatAiState;
import com.kingdomcomecombat.ai.HumanoidCombatAiTicker;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1308;

public final class CombatAiStateAccess {

    /**
     * Cached reflective handle; it is null both before resolution and after a failed one, and
     * resolved tells these apart.
     */
    private static Field statesField;
    private static boolean resolved;

    private CombatAiStateAccess() {
    }

    public static HumanoidCombatAiState get(class_1308 mob) {
        if (mob == null) {
            return null;
        }
        Map<UUID, HumanoidCombatAiState> states = states();
        if (states == null) {
            return null;
        }
        try {
            // The map is keyed by the mob's method_5667() value; a RuntimeException from the
            // lookup also yields null.
            return states.get(mob.method_5667());
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<UUID, HumanoidCombatAiState> states() {
        Field field = resolveField();
        if (field == null) {
            return null;
        }
        try {
            Object value = field.get(null);
            // A null or non-Map field value gives null; the cast below does not check the map's
            // generic key and value types.
            if (!(value instanceof Map<?, ?> map)) {
                return null;
            }
            return (Map<UUID, HumanoidCombatAiState>) map;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return null;
        }
    }

    // Looks up the private static STATES map once; later calls reuse the result, even a failed one.
    private static synchronized Field resolveField() {
        if (resolved) {
            return statesField;
        }
        // Set before the attempt, so a failed lookup is never retried and its error is logged only
        // once.
        resolved = true;
        try {
            Field field = HumanoidCombatAiTicker.class.getDeclaredField("STATES");
            field.setAccessible(true);
            statesField = field;
        } catch (ReflectiveOperationException | RuntimeException error) {
            CnpcKingdom.LOG.error("[{}] 无法访问天国战斗的 HumanoidCombatAiTicker.STATES（{}），攻击节奏与距离拉扯优化将不生效。",
                    CnpcKingdom.NAME, error.toString());
            statesField = null;
        }
        return statesField;
    }
}
